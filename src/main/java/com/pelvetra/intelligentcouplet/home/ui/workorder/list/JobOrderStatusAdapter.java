package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.model.bean.OrderStatusBean2;

import java.util.List;

/**
 * Rows for order statuses. Each row view carries its OrderStatusBean2 as tag, and its selected look
 * follows isSelect, so changed flags appear only after rebinding.
 */
public class JobOrderStatusAdapter extends BaseQuickAdapter {

    private Context context;

    public JobOrderStatusAdapter(Context context, int layoutResId, List<OrderStatusBean2> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (OrderStatusBean2) item);
    }

    protected void bindItem(BaseViewHolder holder, OrderStatusBean2 item) {
        holder.itemView.setTag(item);
        holder.setText(R.id.name, item.getName());
        holder.itemView.setSelected(item.isSelect());
    }
}
