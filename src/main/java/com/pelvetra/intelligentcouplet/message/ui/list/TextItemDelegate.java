package com.pelvetra.intelligentcouplet.message.ui.list;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.message.model.MessageEntity;

import java.util.List;

/** A plain message: source, text, time, and the unread mark. */
public class TextItemDelegate implements ItemDelegate {

    protected final Activity activity;

    public TextItemDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemType() {
        return MessageEntity.TYPE_TEXT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_list_item;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        MessageBean bean = ((MessageEntity) item).getMessage();
        helper.setText(R.id.title, TextUtils.isEmpty(bean.getSource()) ? "暂无数据" : bean.getSource())
                .setText(R.id.content, bean.getMessage())
                .setText(R.id.time, bean.getCreateTime())
                .setGone(R.id.iv_read_state, bean.getReadStatus() == 0)
                .setGone(R.id.image, false)
                .setGone(R.id.link, false);
    }
}
