/*
 * Shows a list of people in a popup at the bottom of the screen and reports the tapped person to a
 * listener. The constructor builds the adapter, the divider and the popup once. show() swaps in a
 * new data list on each call, and the click handler indexes into that same list, so click
 * positions match the adapter's rows.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.PersonBean;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;

import java.util.List;

/**
 * 选择指派人员
 *
 */

public class SelectManPopup {
    BaseRecyclerAdapter<PersonBean> mAdapter;
    /**
     * Set by show() and read by the click handler; it is the same list that is handed to the
     * adapter.
     */
    List<PersonBean> mDatas;
    Context mContext;
    RecyclerView recyclerView;
    BasePopupWindow popupWindow;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SelectManPopup(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.send_single_pop, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.man_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseRecyclerAdapter<PersonBean>(context, R.layout.item_list_popupwindow_1) {
            @Override
            public void convert(BaseRecyclerHolder holder, PersonBean item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.nameTv, item.getUsername());
                    TextView statusTv = ((TextView) holder.getView(R.id.statusTv));
                    int status = item.getWorkStatus();
                    statusTv.setText(status==1? "空闲":"服务中");
                    if (statusTv != null) {
                        // Status 1 selects the first text and colour, and every other value,
                        // including 0 and negative values, falls through to the second pair.
                        if (status == 1) {
                            statusTv.setText("空闲");
                            statusTv.setTextColor(mContext.getResources().getColor(R.color.my_team_person_no_bussiness_status_tv_color));
                        } else {
                            statusTv.setText("服务中");
                            statusTv.setTextColor(mContext.getResources().getColor(R.color.my_team_person_bussiness_status_tv_color));

                        }
                    }
                    holder.setText(R.id.orderNumTv, item.getWorkingNum());
                    holder.setText(R.id.telephoneTv, item.getTelephone());
                }
            }
        };

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Dismisses first, so the popup is already closed when the listener runs, and it
                // closes even when no listener is set.
                dismiss();
                // The size check keeps the get below from running on an empty list, and the
                // position comes from the adapter, which holds this same list.
                if (listener!=null && mDatas!=null && mDatas.size()>0){
                    PersonBean userBean = mDatas.get(position);
                    listener.callBack(userBean);
                }
            }
        });

        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(), 0, 2, mContext.getResources().getColor(R.color.divide_gray_color)));//添加画线

        recyclerView.setAdapter(mAdapter);
        popupWindow = new BasePopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
    }

    public void show(View view, List<PersonBean> datas) {
        // Does nothing while the popup is already showing. A null or empty list also leaves the
        // popup closed and keeps the old adapter data, although mDatas is still replaced.
        if (popupWindow != null && !popupWindow.isShowing()) {
            mDatas = datas;
            if (mDatas!=null && mDatas.size()>0){
                mAdapter.changeDataSource(mDatas);
                // Placed in the window of the given view, at the bottom centre with no offset.
                popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }
    }

    public void dismiss() {
        // Only dismisses when the popup is showing, so repeated calls have no effect.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemClickListener{
        void callBack(PersonBean entity);
    }
}
