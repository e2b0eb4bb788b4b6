/*
 * Binds job order menu tabs, showing each name with its order count in parentheses, e.g. name
 * "Pending" and count 4 give "Pending(4)".
 */
package com.pelvetra.intelligentcouplet.home.ui.engineer;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.model.bean.JobOrderMenuBean;

import java.util.List;

public class JobOrderMenuAdatper extends BaseQuickAdapter<JobOrderMenuBean, BaseViewHolder> {

	private Context context;
	public JobOrderMenuAdatper(Context context, int layoutResId, List<JobOrderMenuBean> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, JobOrderMenuBean item) {
		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder holder, JobOrderMenuBean item) {
		// Stores the bean on the row view so that code holding the view can find it.
		holder.itemView.setTag(item);
		TextView name = holder.getView(R.id.name);
		name.setText(item.getName() + "(" + item.getOrderCount() +")");
		// Both branches set the selected state, the typeface and the bar, so a reused view keeps
		// no styling from a previous item. A true flag makes the bar visible, and false sets it to
		// GONE.
		if(item.isSelect()){
			name.setSelected(true);
			name.setTypeface(Typeface.DEFAULT_BOLD);
			holder.setGone(R.id.bar, true);
		} else {
			name.setSelected(false);
			name.setTypeface(Typeface.DEFAULT);
			holder.setGone(R.id.bar, false);
		}
	}
}
