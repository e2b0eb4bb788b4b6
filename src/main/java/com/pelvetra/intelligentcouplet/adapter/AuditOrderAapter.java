/*
 * Binds each audit task into an item_audit_order row. The classify code is looked up in
 * SimpleOrderAdapter's shared map to get the label, and the text fields fill the title, standards
 * and handler lines. isExecuted picks both the status text and its color. The call icon is
 * registered as a child click target, so the hosting screen handles it through the quick adapter's
 * child-click callback.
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
 * 工单审核任务列表Adapter
 */

public class AuditOrderAapter extends BaseQuickAdapter<AuditOrderResp.TaskListBean, BaseViewHolder> {


    public AuditOrderAapter(@Nullable List<AuditOrderResp.TaskListBean> data) {
        super(R.layout.item_audit_order, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AuditOrderResp.TaskListBean item) {
        // A classify code that is missing from the map yields null, which is passed to setText as
        // is.
        String taskclassify=SimpleOrderAdapter.map.get(item.getTaskClassify());

        //标题类别
        helper.setText(R.id.tv_label, taskclassify);
        //标题文字内容
        helper.setText(R.id.tv_title, item.getItems());
        //item状态
        String str="";
        // Only 1 reads as done; 0 and any other value show as not done.
        if (item.getIsExecuted() == 0) {
            str="未完成";
        } else if (item.getIsExecuted() == 1) {
            str="已完成";
        } else{
            str="未完成";
        }
        helper.setText(R.id.tv_status,str);

        //描述
        helper.setText(R.id.tv_content1,"检查标准: "+item.getCheckStandard());
        helper.setText(R.id.tv_content2,"效果标准: "+item.getEffectStandard());
        //任务人
        helper.setText(R.id.tv_content3,"任务人: "+item.getHandlerName());

        // Prefixing with an empty string makes setText receive a string whatever the score's type,
        // instead of treating a number as a resource id.
        helper.setText(R.id.tv_fraction,""+item.getScore());

        TextView tv = helper.getView(R.id.tv_status);

        // The color split differs from the text split: 0 gets the audit status color, while 1 and
        // every other value get the label color.
        int color;
        if (item.getIsExecuted() == 0) {
            color=mContext.getResources().getColor(R.color.audit_order_item_status);
        }  else if (item.getIsExecuted() == 1){
            color=mContext.getResources().getColor(R.color.comnon_label_tv_bg);
        } else{
            color=mContext.getResources().getColor(R.color.comnon_label_tv_bg);
        }
        tv.setTextColor(color);

        //通话按钮
        helper.addOnClickListener(R.id.image_call);


    }
}
