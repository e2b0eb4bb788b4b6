package com.pelvetra.intelligentcouplet.message;

import static com.pelvetra.intelligentcouplet.message.StandInLogin.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageItemFragment;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageListActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixedFragmentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The message list's menu pages: a filter narrows the tab's messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageFilterTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInLogin.startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unreadFilterNarrowsTheList() throws Exception {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        MessageItemFragment first = (MessageItemFragment) ((FixedFragmentAdapter) pager.getAdapter()).getItem(0);
        waitUntil(() -> first.getView() != null && rows(first) == 5);

        activity.findViewById(R.id.filter_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.filter_list);
        waitUntil(() -> options.findViewHolderForAdapterPosition(1) != null);
        TextView unread = options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name);
        assertEquals("未读", unread.getText().toString());
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();

        waitUntil(() -> rows(first) == 3);
    }

    private static int rows(MessageItemFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
