/*
 * Shows one label-and-value pair per row for audit task details. convert casts each item to
 * OrderAuditTaskDetailsResp and bindDetail writes the field description with " :" appended as the
 * title and the field value as the content.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsResp;

import java.util.List;

public class AuditOrderDetailsAapter extends BaseQuickAdapter {
    public AuditOrderDetailsAapter(List data) {
        super(R.layout.item_audit_order_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderAuditTaskDetailsResp auditOrderDetail = (OrderAuditTaskDetailsResp) item;
        bindDetail(helper, auditOrderDetail);
    }

    protected void bindDetail(BaseViewHolder holder, OrderAuditTaskDetailsResp detailsResp) {
        // TextUtils.concat joins the label and suffix into a CharSequence; for example "Area"
        // becomes "Area :".
        holder.setText(R.id.tv_title, TextUtils.concat(detailsResp.getFieldDes(), " :"));
        holder.setText(R.id.tv_content, detailsResp.getFieldValue());
    }
}
