/*
 * Shows each audit detail entry as one row of item_audit_order_details, with the field description
 * as heading and the field value as content.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsResp;

import java.util.List;

/**
 * 工单审核详情界面Adapter
 */

public class AuditOrderDetailsAapter extends BaseQuickAdapter<OrderAuditTaskDetailsResp, BaseViewHolder> {


    public AuditOrderDetailsAapter(@Nullable List<OrderAuditTaskDetailsResp> data) {
        super(R.layout.item_audit_order_details, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderAuditTaskDetailsResp item) {
       // TextUtils.concat appends the " :" separator and returns a CharSequence, so any spans in
       // the description are kept.
       helper.setText(R.id.tv_title, TextUtils.concat(item.getFieldDes()," :"));
        helper.setText(R.id.tv_content,item.getFieldValue());
    }
}
