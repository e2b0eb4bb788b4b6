package com.pelvetra.intelligentcouplet.home.widget.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of people under an anchor view; picking one tells the listener and closes it.
 */
public class PersonPicker {

    /** Told of the person picked. */
    public interface OnPersonSelectListener {
        void onPersonSelected(PersonBean person);
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final BaseQuickAdapter<PersonBean, BaseViewHolder> adapter;
    private OnPersonSelectListener listener;

    public PersonPicker(Activity activity) {
        this.activity = activity;
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setBackgroundColor(Color.WHITE);
        adapter = new BaseQuickAdapter<PersonBean, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<PersonBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, PersonBean item) {
                helper.setText(android.R.id.text1, item.getUsername());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                PersonBean person = adapter.getItem(position);
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onPersonSelected(person);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnItemClickListener(OnPersonSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the people under anchor. */
    public void showPersonList(View anchor, List<PersonBean> persons) {
        adapter.setNewData(persons == null ? new ArrayList<PersonBean>() : new ArrayList<>(persons));
        if (!activity.isFinishing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
