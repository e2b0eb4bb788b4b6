package com.pelvetra.intelligentcouplet.module_common.base;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pelvetra.intelligentcouplet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    private final BaseRecyclerAdapter<String> adapter =
            new BaseRecyclerAdapter<String>(RuntimeEnvironment.getApplication(), R.layout.item_owner_info) {
                @Override
                public void convert(BaseViewHolder2 holder, String s, int position, boolean checkable) {
                    holder.setText(R.id.key_tv, s);
                }
            };

    private TextView emptyText() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        return holder.itemView.findViewById(R.id.err_tv);
    }

    @Test
    public void showsOneEmptyRowUntilDataArrivesThenTheNoMatchText() {
        assertEquals(1, adapter.getItemCount());

        adapter.setItems(new ArrayList<String>());
        assertEquals(1, adapter.getItemCount());
        assertEquals("暂无符合条件的数据，请更换条件再试", emptyText().getText().toString());

        adapter.setItems(Arrays.asList("a", "b"));
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void listEditedFromGetDataAndPassedBackKeepsItsRows() {
        adapter.setItems(Arrays.asList("a", "b"));
        List<String> data = adapter.getData();
        data.add("c");
        adapter.setItems(data);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
    }
}
