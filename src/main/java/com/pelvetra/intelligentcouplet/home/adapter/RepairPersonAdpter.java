/*
 * Lists repair staff, one row each, writing the account name and telephone of each
 * RepairPersonBean into the row.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.RepairPersonBean;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

public class RepairPersonAdpter extends StatusQuickAdapter {


    public RepairPersonAdpter() {
        super(R.layout.item_repair_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be RepairPersonBean, or the raw cast throws ClassCastException.
        RepairPersonBean repairPerson = (RepairPersonBean) item;
        bindRepairPerson(helper, repairPerson);
    }

    protected void bindRepairPerson(BaseViewHolder holder, RepairPersonBean repairPerson) {
        holder.setText(R.id.repair_name, repairPerson.getAccountName());
        holder.setText(R.id.repair_phone, repairPerson.getTelephone());

    }


}
