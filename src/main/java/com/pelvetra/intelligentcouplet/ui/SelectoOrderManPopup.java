/*
 * Bottom popup listing team members, each with name and phone, for the user to pick one. The
 * constructor builds the RecyclerView, adapter and window once. show(view, datas) loads the list
 * and opens the window at the bottom center. Tapping a row dismisses the window and passes the
 * item at that position in mDatas to the OnItemClickListener.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;

import java.util.List;

public class SelectoOrderManPopup {
    RecyclerView recyclerView;
    Context mContext;
    BasePopupWindow popupWindow;
    BaseRecyclerAdapter<OrderBeanResp.TeamListBean> mAdapter;
    /**
     * The list last given to show; clicks are resolved by position against it, and it matches the
     * adapter's rows because both come from the same call.
     */
    List<OrderBeanResp.TeamListBean> mDatas;

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SelectoOrderManPopup(Context context) {
        mContext = context;

        // Inflated with no parent; the view becomes the window's content at the end of the
        // constructor.
        View contentView = LayoutInflater.from(context).inflate(R.layout
                .send_single_pop, null);
        recyclerView = ((RecyclerView) contentView.findViewById(R.id.man_recycleView));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BaseRecyclerAdapter<OrderBeanResp.TeamListBean>(context,
                R.layout.item_list_popupwindow_1) {
            @Override
            public void convert(BaseRecyclerHolder holder, OrderBeanResp.TeamListBean
                    item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.nameTv, item.getUserName());
                    holder.getView(R.id.statusTv);
                    holder.setText(R.id.telephoneTv, item.getTelephone());
                    // INVISIBLE rather than GONE keeps the right section's space, so every row
                    // keeps the same layout.
                    holder.getView(R.id.right_two_rlt).setVisibility(View.INVISIBLE);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The window closes before the listener runs. The listener is called only when
                // mDatas is non-empty.
                dismiss();
                if (listener != null && mDatas != null && mDatas.size() > 0) {
                    OrderBeanResp.TeamListBean teamListBean = mDatas.get(position);
                    listener.callBack(teamListBean);
                }
            }
        });
        recyclerView.addItemDecoration(new RecycleViewDivider(
                MyApplication.getContext(), LinearLayoutManager.HORIZONTAL, 2, mContext.getResources().getColor
                (R.color.divide_gray_color)));
        recyclerView.setAdapter(mAdapter);
        popupWindow = new BasePopupWindow(context);
        popupWindow.setContentView(contentView);
        // A focusable PopupWindow takes input focus, so the row taps and the back key go to it.
        popupWindow.setFocusable(true);
    }

    public void show(View view, List<OrderBeanResp.TeamListBean> datas) {
        // Calls made while the window is open are ignored, so the list cannot change under an open
        // popup.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        mDatas = datas;
        // With a null or empty list nothing is shown, although mDatas has still been replaced.
        if (mDatas != null && mDatas.size() > 0) {
            mAdapter.changeDataSource(mDatas);
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Can be called at any time; it does nothing when the window is not showing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemClickListener {
        void callBack(OrderBeanResp.TeamListBean item);
    }
}
