package com.pelvetra.intelligentcouplet.message.ui.list;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** The layout and the binding of one row type of MessageListAdapter. */
public interface ItemDelegate {

    int getItemType();

    int getLayoutId();

    void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data);
}
