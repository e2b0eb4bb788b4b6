/*
 * Shows one row per participant with a percentage and the money it stands for; row 0 is a pool
 * holding the percentage not yet handed out. The plus and minus buttons on the other rows move one
 * point at a time between the pool and that row, so the sum of all percentages stays the same.
 * Each move refreshes every row.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.profit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.ManArrBean;

public class ProfitDistributionAdapter extends BaseQuickAdapter<ManArrBean, BaseViewHolder> {

    /**
     * The amount the percentages are applied to; the activity passes the usable remuneration here.
     */
    private double totalRemuneration;

    public ProfitDistributionAdapter(double totalRemuneration) {
        super(R.layout.item_profit_distribution);
        this.totalRemuneration = totalRemuneration;
        // Example: with the pool at 30 and a row at 20, add gives pool 29 and row 21, while minus
        // gives pool 31 and row 19. Add stops at an empty pool and minus stops at a row of 0, so
        // no value goes below zero.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // the first item holds the proportion not yet handed out
                int value = getItem(0).getPayProportion();
                ManArrBean item = getItem(position);
                switch (view.getId()) {
                    case R.id.addBtn:
                        if (value != 0) {
                            value--;
                            item.setPayProportion(item.getPayProportion() + 1);
                        }
                        break;
                    case R.id.minusBtn:
                        if (item.getPayProportion() != 0) {
                            value++;
                            item.setPayProportion(item.getPayProportion() - 1);
                        }
                        break;
                }
                // The pool is written back even when nothing moved; `value` differs from it only
                // after a move.
                getItem(0).setPayProportion(value);
                // A full refresh is needed because the pool row and the add-enabled state of every
                // row depend on the pool value.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ManArrBean item) {
        // Registering both buttons as child clicks is what routes their taps to the listener set
        // in the constructor.
        helper.setText(R.id.tv_name,item.getUserName()).addOnClickListener(R.id.addBtn).addOnClickListener(R.id.minusBtn);
        View addBtn = helper.getView(R.id.addBtn);
        View minusBtn = helper.getView(R.id.minusBtn);
        // Row 0 is the pool, so its buttons are hidden and it can't be edited directly.
        addBtn.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        minusBtn.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        addBtn.setEnabled(getItem(0).getPayProportion() != 0 );
        minusBtn.setEnabled(item.getPayProportion() != 0);

        int payProportion = item.getPayProportion();
        item.setPayProportion(payProportion);
        helper.setText(R.id.tv_proportion, item.getPayProportion() + "%");
        // Money for the row: 100.0 at 25 gives 100.0 / 100 * 25, shown as 25.00.
        helper.setText(R.id.tv_money,String.format("%.2f",totalRemuneration / 100 * payProportion));
    }

}
