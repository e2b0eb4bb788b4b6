/*
 * Renders one row per DayDetailBean for the nested list inside DetailDaylAdapter, showing order
 * number with audit time, the problem and the work hours.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.DayDetailBean;

public class DetailOrderAdapter extends BaseQuickAdapter<DayDetailBean, BaseViewHolder> {

    public DetailOrderAdapter() {
        super(R.layout.item_detail_order);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DayDetailBean dayDetailBean) {
        bindOrder(baseViewHolder, dayDetailBean);
    }

    /**
     * Values are shown exactly as the getters return them, with two spaces between order number
     * and audit time.
     */
    protected void bindOrder(BaseViewHolder helper, DayDetailBean item) {
        //工单号和审核时间
        helper.setText(R.id.tv_no_and_time, item.getWorkingOrderNum() + "  " + item.getOrderAuitTime());
        //维修问题
        helper.setText(R.id.problem_tv, item.getProblem());
        //工时
        helper.setText(R.id.workHourTv, item.getWorkHour());

        // The divider is hidden only on the last data row. Every other
        // row shows it.
        helper.setGone(R.id.line, helper.getAdapterPosition() == getData().size() - 1 ? false : true);
    }
}
