/*
 * Binds each order statistic into a row of two texts: its name as the title and its count as the
 * value.
 */
package com.pelvetra.intelligentcouplet.home.ui.engineer;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.bean.statistics.OrderStatistics;

import java.util.List;

public class OrderStatisticsAdapter extends BaseQuickAdapter<OrderStatistics, BaseViewHolder> {

	private Context context;
	public OrderStatisticsAdapter(Context context, int layoutResId, List<OrderStatistics> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, OrderStatistics item) {
		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder holder, OrderStatistics data) {
		holder.setText(R.id.title, data.getName());
		// Converts the count to a String, because passing the int directly would call the overload
		// that treats it as a string resource id.
		holder.setText(R.id.value, String.valueOf(data.getCount()));
	}
}
