package com.pelvetra.intelligentcouplet.message.ui.list;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.model.MessageEntity;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

import java.util.List;

/** A message with the sender's picture. */
public class ImageItemDelegate extends TextItemDelegate {

    public ImageItemDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType() {
        return MessageEntity.TYPE_IMAGE;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        super.bind(helper, item, data);
        helper.setGone(R.id.image, true);
        ImageLoader.loadImage(activity, ((MessageEntity) item).getMessage().getHeadUrl(),
                (ImageView) helper.getView(R.id.image), R.drawable.head_default);
    }
}
