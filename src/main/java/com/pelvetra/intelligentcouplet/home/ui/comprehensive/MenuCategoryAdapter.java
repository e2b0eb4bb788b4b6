/*
 * Shows each menu category as a titled row with a nested, non-scrolling five-column grid of its
 * child entries, drawn by MenuAdapter. A nested grid is built the first time its holder is bound,
 * and later binds only swap in the new children.
 */
package com.pelvetra.intelligentcouplet.home.ui.comprehensive;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;

import java.util.List;

public class MenuCategoryAdapter extends BaseQuickAdapter<PowerItemModel, BaseViewHolder> {

	private Context context;
	private OnItemClickListener itemClickListener;
	public MenuCategoryAdapter(Context context, int layoutResId, List<PowerItemModel> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, PowerItemModel item) {
		bindItem(helper, item);
	}

	protected void bindItem(BaseViewHolder holder, PowerItemModel item) {
		holder.setText(R.id.name, item.getName());
		RecyclerView recyclerView = holder.getView(R.id.recyclerView);
		// A missing layout manager means this holder's nested list has not been set up yet;
		// otherwise the existing MenuAdapter is reused.
		if (recyclerView.getLayoutManager() == null) {
			MenuAdapter adapter = new MenuAdapter(context, R.layout.fragment_comprehensive_menu_item, item.getChildren());
			// Turns off scrolling in both directions so the grid lays out all its cells and leaves
			// scrolling to the outer list.
			GridLayoutManager layoutManager = new GridLayoutManager(context, 5){
				@Override
				public boolean canScrollHorizontally() {
					return false;
				}
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			};
			// Reads the listener only at creation. setItemClickListener must therefore be called
			// before rows are first bound, or earlier grids keep the old value.
			adapter.setOnItemClickListener(itemClickListener);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
		} else {
			// The cast relies on the first branch having installed a MenuAdapter on this holder.
			MenuAdapter adapter = (MenuAdapter) recyclerView.getAdapter();
			adapter.setNewData(item.getChildren());
		}
	}

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
