/*
 * Lists days, each row showing its date and a nested list of that day's orders, which
 * DetailOrderAdapter renders.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.DetailInfoBean;

public class DetailDaylAdapter extends BaseQuickAdapter<DetailInfoBean, BaseViewHolder> {

    public DetailDaylAdapter() {
        super(R.layout.item_work_order_expound_info_content);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailInfoBean detailInfoBean) {
        bindDay(baseViewHolder, detailInfoBean);
    }

    protected void bindDay(BaseViewHolder helper, DetailInfoBean item) {
        helper.setText(R.id.tv_date, item.getDayPeriod());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DetailOrderAdapter detailOrderAdapter;
        // A recycled row already carries a DetailOrderAdapter, which is reused; only a fresh row
        // gets a new one. setNewData then replaces the nested rows with this day's details, while
        // the layout manager is replaced on every bind.
        if (recyclerView.getAdapter() == null) {
            detailOrderAdapter = new DetailOrderAdapter();
            recyclerView.setAdapter(detailOrderAdapter);
        }else {
            detailOrderAdapter = (DetailOrderAdapter) recyclerView.getAdapter();
        }
        detailOrderAdapter.setNewData(item.getDayDetail());
    }
}
