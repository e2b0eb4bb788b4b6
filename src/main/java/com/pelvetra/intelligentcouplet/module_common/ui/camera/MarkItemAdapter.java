/*
 * Fills each list row from a MarkData.MarkItem: convert, called by BaseQuickAdapter for each row,
 * delegates to bindItem, which writes the item's name and value into the title and value views and
 * stores the item as the row view's tag.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.camera;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.bean.watermark.MarkData;

import java.util.List;

/**
 * 标注项
 *
 */
public class MarkItemAdapter extends BaseQuickAdapter<MarkData.MarkItem, BaseViewHolder> {

    private Context context;

    public MarkItemAdapter(Context context, int layoutResId,List<MarkData.MarkItem> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MarkData.MarkItem markItem) {
            bindItem(baseViewHolder,markItem);
    }

    protected void bindItem(BaseViewHolder holder, MarkData.MarkItem item) {
        // The tag lets code holding only the row view get back its item.
        holder.itemView.setTag(item);
        holder.setText(R.id.title,item.getName());
        holder.setText(R.id.value,item.getValue());
    }

}
