/*
 * Binds each acceptance task into item_checkaccept, showing the item name and a state whose text
 * and color come from two flags. isExecuted must equal 1 before isPassed is consulted at all.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.AuditOrderResp;

import java.util.List;

/**
 * 验收检修
 */

public class CheckAcceptAdapter extends BaseQuickAdapter<AuditOrderResp.TaskListBean, BaseViewHolder> {

    public CheckAcceptAdapter(@Nullable List<AuditOrderResp.TaskListBean> data) {
        super(R.layout.item_checkaccept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditOrderResp.TaskListBean item) {
        helper.setText(R.id.tv_itemname, item.getItems());

        TextView tv_state = helper.getView(R.id.tv_state);
        // Unfinished and failed tasks share the audit status color, and only passed tasks use the
        // label color. Example: isExecuted 0 with isPassed true still shows the not-completed
        // text.
        int stateColor = 0;
        String state = "";
        //状态，是否完成
        if (item.getIsExecuted() ==1) {
            //是否合格
            if (item.getIsPassed()) {
                state = "合格";
                stateColor = mContext.getResources().getColor(R.color.comnon_label_tv_bg);

            }else{
                state = "不合格";
                stateColor = mContext.getResources().getColor(R.color.audit_order_item_status);
            }

        }else{
            stateColor = mContext.getResources().getColor(R.color.audit_order_item_status);
            state = "未完成";
        }
        tv_state.setText(state);
        tv_state.setTextColor(stateColor);

    }
}
