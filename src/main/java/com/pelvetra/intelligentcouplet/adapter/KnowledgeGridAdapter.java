/*
 * Fills each grid cell with the name and icon of a knowledge type's parent tag.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.KnowledgeType;

import java.util.List;

/**
 * 助手知识分类网格
 */

public class KnowledgeGridAdapter extends BaseQuickAdapter<KnowledgeType, BaseViewHolder> {

    public KnowledgeGridAdapter(@Nullable List<KnowledgeType> data) {
        super(R.layout.item_knowledge_grid, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KnowledgeType item) {
        helper.setText(R.id.text,item.getKnlKnowledgeSupTag().getName());
        // The value from getUrl is used as a drawable resource id, so it must hold a local
        // resource id; a null parent tag makes either line throw.
        helper.setImageResource(R.id.image, item.getKnlKnowledgeSupTag().getUrl());
    }
}
