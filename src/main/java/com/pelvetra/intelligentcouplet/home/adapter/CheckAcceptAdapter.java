/*
 * Shows each inspection task with its name and an acceptance state. convert casts each item to
 * AuditOrderResp.TaskListBean, and bindCheckItem picks the state text and colour from the executed
 * and passed flags.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;

import java.util.List;

public class CheckAcceptAdapter extends BaseQuickAdapter {
    public CheckAcceptAdapter(List data) {
        super(R.layout.item_checkaccept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        AuditOrderResp.TaskListBean auditOrderCheck = (AuditOrderResp.TaskListBean) item;
        bindCheckItem(helper, auditOrderCheck);
    }

    protected void bindCheckItem(BaseViewHolder holder, AuditOrderResp.TaskListBean checkBean) {
        holder.setText(R.id.tv_itemname, checkBean.getItems());
        TextView tvState = holder.getView(R.id.tv_state);
        int color;
        String state;
        // Three outcomes: executed 1 and passed gives the qualified text in the label colour;
        // executed 1 and not passed gives the failed text; any other executed value gives the
        // unfinished text. Both of the last two use the audit status colour.
        if (checkBean.getIsExecuted() == 1) {
            if (checkBean.getIsPassed()) {
                color = mContext.getResources().getColor(R.color.comnon_label_tv_bg);
                state = "合格";
            } else {
                color = mContext.getResources().getColor(R.color.audit_order_item_status);
                state = "不合格";
            }
        } else {
            color = mContext.getResources().getColor(R.color.audit_order_item_status);
            state = "未完成";
        }
        tvState.setText(state);
        tvState.setTextColor(color);
    }
}
