package com.pelvetra.intelligentcouplet.message.ui.list;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.model.MessageEntity;

import java.util.List;

/** A message that opens a page: shows the "查看详情" line. */
public class LinkItemDelegate extends TextItemDelegate {

    public LinkItemDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType() {
        return MessageEntity.TYPE_LINK;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        super.bind(helper, item, data);
        helper.setGone(R.id.link, true);
    }
}
