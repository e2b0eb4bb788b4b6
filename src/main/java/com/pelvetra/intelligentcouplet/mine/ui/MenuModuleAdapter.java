/*
 * Renders a list of menu modules in which each row holds its own nested RecyclerView showing that
 * module's child items through MenuItemAdapter. A nested list is built the first time its row view
 * is bound, and later bindings of the same recycled view only swap its data. The click listener is
 * handed to each nested adapter when it is created, so setItemClickListener has to be called
 * before rows are first bound. The last row also gets a bottom margin that other rows clear.
 */
package com.pelvetra.intelligentcouplet.mine.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;

import java.util.List;

public class MenuModuleAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * Passed to each nested MenuItemAdapter, so clicks on child items reach the caller instead of
     * this module list.
     */
    private OnItemClickListener itemClickListener;

    public MenuModuleAdapter(Context mContext, int layoutResId, List<PowerItemModel> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMenuModule(holder, (PowerItemModel) item);
    }

    protected void bindMenuModule(BaseViewHolder holder, PowerItemModel data) {

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A null layout manager marks a row view that has never been set up; a recycled view that
        // has been set up keeps its manager and adapter, so only the data changes.
        if (recyclerView.getLayoutManager() == null) {
            MenuItemAdapter iconAdapter = new MenuItemAdapter(context, R.layout.mine_fragment_menu_item, data.getChildren());
            // Both scroll directions are turned off so the nested list never scrolls by itself and
            // is moved only by its parent list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // The listener is read once here; calling setItemClickListener later does not reach
            // nested adapters that were already built.
            iconAdapter.setOnItemClickListener(itemClickListener);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(iconAdapter);
        } else {
            // The cast holds because the first branch is the only place that installs an adapter
            // on this view.
            MenuItemAdapter iconAdapter = (MenuItemAdapter) recyclerView.getAdapter();
            iconAdapter.setNewData(data.getChildren());
        }
        // The row sits directly in a RecyclerView, so its layout params are
        // RecyclerView.LayoutParams and can carry a margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Only the last module gets the 20dp bottom margin. With 4 modules, position 3 gets 20dp
        // and positions 0 to 2 get 0. Every other row is reset to 0 because a recycled view may
        // still carry the margin from an earlier binding at the last position.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            layoutParams.bottomMargin = ConvertUtils.dp2px(20.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
