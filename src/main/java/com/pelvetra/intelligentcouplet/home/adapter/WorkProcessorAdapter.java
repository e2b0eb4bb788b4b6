/*
 * Shows each work order processor as a row with the user's name and telephone number.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderProcessorBean;

public class WorkProcessorAdapter extends BaseQuickAdapter<WorkOrderProcessorBean, BaseViewHolder> {

    /**
     * Only the row layout is given, so the adapter starts with an empty list and its data must be
     * supplied later.
     */
    public WorkProcessorAdapter() {
        super(R.layout.item_work_processor);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WorkOrderProcessorBean bean) {
        viewHolder.setText(R.id.tv_name, bean.getImisUserName())
                .setText(R.id.tv_phone, bean.getTelephone());
    }
}
