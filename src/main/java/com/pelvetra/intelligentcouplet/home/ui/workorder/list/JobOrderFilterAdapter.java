/*
 * Binds FilterItem rows: each row shows the item's name, carries the item as its view tag, and
 * draws as selected when isSelect is true, so a changed flag shows only after rebinding.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.model.bean.FilterItem;

import java.util.List;

public class JobOrderFilterAdapter extends BaseQuickAdapter {

    private Context context;

    public JobOrderFilterAdapter(Context context, int layoutResId, List<FilterItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every item is a FilterItem, as the constructor's list type requires.
        bindItem(helper, (FilterItem) item);
    }

    protected void bindItem(BaseViewHolder holder, FilterItem item) {
        holder.itemView.setTag(item);
        holder.setText(R.id.name, item.getName());
        holder.itemView.setSelected(item.isSelect());
    }
}
