/*
 * Fills each row of the audit order list from an AuditOrderResp.TaskListBean. convert casts the
 * raw item and passes it to bindTask, which writes the category label, title, status, three
 * standards lines and the score, colours the status, and registers the call icon for child clicks.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;

import java.util.List;

public class AuditOrderAapter extends BaseQuickAdapter {

    public AuditOrderAapter(List data) {
        super(R.layout.item_audit_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so each item must be a TaskListBean or this cast throws
        // ClassCastException.
        AuditOrderResp.TaskListBean listBean = (AuditOrderResp.TaskListBean) item;
        bindTask(helper, listBean);
    }
    protected void bindTask(BaseViewHolder holder, AuditOrderResp.TaskListBean task) {
        // The category label comes from the statusLabels map in SimpleOrderAdapter, keyed by the
        // task's classify value.
        holder.setText(R.id.tv_label, SimpleOrderAdapter.statusLabels.get(task.getTaskClassify()));
        holder.setText(R.id.tv_title, task.getItems());
        // Only an executed value of 1 shows the completed text; 0 and any other value show the
        // unfinished text.
        holder.setText(R.id.tv_status, task.getIsExecuted() == 0 ? "未完成"
                : (task.getIsExecuted() == 1 ? "已完成" : "未完成"));
        holder.setText(R.id.tv_content1, "检查标准: "+task.getCheckStandard());
        holder.setText(R.id.tv_content2, "效果标准: "+task.getEffectStandard());
        holder.setText(R.id.tv_content3, "任务人: "+task.getHandlerName());
        // Appending "" turns the int score into a String, so the CharSequence overload of setText
        // is used; an int would be read as a string resource id. The colour set just below follows
        // the same rule: 0 and any other value other than 1 get different colour resources.
        holder.setText(R.id.tv_fraction, task.getScore()+"");
        ((TextView)holder.getView(R.id.tv_status)).setTextColor(task.getIsExecuted() == 0
                ? mContext.getResources().getColor(R.color.audit_order_item_status)
                : (task.getIsExecuted() == 1
                ? mContext.getResources().getColor(R.color.comnon_label_tv_bg)
                : mContext.getResources().getColor(R.color.comnon_label_tv_bg)));
        // Taps on the call icon reach the adapter's item-child click listener, not the row click
        // listener.
        holder.addOnClickListener(R.id.image_call);
    }

}
