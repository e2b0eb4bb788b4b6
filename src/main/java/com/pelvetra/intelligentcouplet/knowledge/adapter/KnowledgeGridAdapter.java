/*
 * Renders knowledge categories as grid cells. Each cell takes the top-level tag's name and icon,
 * and resolveTitle swaps in a fixed label for a handful of tag ids.
 */
package com.pelvetra.intelligentcouplet.knowledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeType;

import java.util.List;

public class KnowledgeGridAdapter extends BaseQuickAdapter<KnowledgeType, BaseViewHolder> {

    public KnowledgeGridAdapter(List<KnowledgeType> data) {
        super(R.layout.item_knowledge_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KnowledgeType item) {
        convertType(holder, item);
    }

    protected void convertType(BaseViewHolder holder, KnowledgeType item) {
        String title = resolveTitle(item.getKnlKnowledgeSupTag().getId(),
                item.getKnlKnowledgeSupTag().getName());
        holder.setText(R.id.text, title);
        // getUrl() is passed as a drawable resource id, so it must name a valid resource in this
        // app.
        holder.setImageResource(R.id.image, item.getKnlKnowledgeSupTag().getUrl());
    }

    private String resolveTitle(int type, String originTitle) {
        String title = originTitle;
        // Five ids (18, 1, 5, 8, 15) map to fixed labels. Any other id, such as 3, falls through
        // the switch and keeps originTitle unchanged.
        switch (type) {
            case 18:
                title = "每日碧读";
                break;
            case 1:
                title = "问题解答";
                break;
            case 5:
                title = "操作手册";
                break;
            case 8:
                title = "SOP学习";
                break;
            case 15:
                title = "公告/发文";
                break;
        }

        return title;
    }

}
