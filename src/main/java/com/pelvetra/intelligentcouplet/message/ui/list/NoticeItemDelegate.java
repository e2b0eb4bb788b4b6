package com.pelvetra.intelligentcouplet.message.ui.list;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.message.model.MessageEntity;

import java.util.List;

/** A notice subscription (公告订阅): the notice's source as the title. */
public class NoticeItemDelegate extends TextItemDelegate {

    public NoticeItemDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemType() {
        return MessageEntity.TYPE_NOTICE;
    }

    @Override
    public void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        super.bind(helper, item, data);
        MessageBean bean = ((MessageEntity) item).getMessage();
        helper.setText(R.id.title, "公告订阅 · " + (TextUtils.isEmpty(bean.getSource()) ? "暂无数据" : bean.getSource()));
    }
}
