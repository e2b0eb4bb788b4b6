/*
 * Fills each menu grid cell with the entry's name, an optional count badge and an icon loaded from
 * the entry's URL, with a default logo resource.
 */
package com.pelvetra.intelligentcouplet.home.ui.comprehensive;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<PowerItemModel, BaseViewHolder> {

	private Context context;
	public MenuAdapter(Context context, int layoutResId, List<PowerItemModel> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, PowerItemModel item) {
		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder holder, PowerItemModel item) {
		// Puts the model on the row view so that code holding only the view can read the entry.
		holder.itemView.setTag(item);
		holder.setText(R.id.name, item.getName());

		TextView count = holder.getView(R.id.count);
		// Hides the badge on every bind because holders are reused, and an earlier entry may have
		// left it visible.
		count.setVisibility(View.GONE);
		if(item.showIconCount()) {
			// The badge needs both showIconCount() and a positive count. A count of 0 stays
			// hidden; a count of 3 shows "3".
			if(item.getCount() > 0) {
				count.setText(String.valueOf(item.getCount()));
				count.setVisibility(View.VISIBLE);
			}
		}

		ImageView icon = holder.getView(R.id.icon);
		ImageLoader.loadImage(context, item.getIconUrl(), icon, R.drawable.common_default_logo_icon);
	}
}
