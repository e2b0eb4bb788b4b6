/*
 * Binds tab items to rows. Each row shows the item's value, or its tips text when the value is
 * empty. The item's selected state sets the row's selected flag and decides whether the bar view
 * is shown.
 */
package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.bean.TabItem;

import java.util.List;

public class SelectAreaTabAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder> {

    public SelectAreaTabAdapter(Context context, int layoutResId, List<TabItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TabItem item) {
        convertTab(holder, item);
    }

    private Context context;

    protected void convertTab(BaseViewHolder holder, TabItem item) {

        holder.itemView.setTag(item);

        String title = item.getValue();

        // Empty here covers both null and "", because TextUtils.isEmpty treats them alike.
        holder.setText(R.id.title, TextUtils.isEmpty(title) ? item.getTips() : title);

        holder.itemView.setSelected(item.isSelect());

        holder.setGone(R.id.bar, item.isSelect());
    }


}
