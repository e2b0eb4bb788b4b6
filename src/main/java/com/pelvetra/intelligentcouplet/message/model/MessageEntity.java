package com.pelvetra.intelligentcouplet.message.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;

/**
 * A message as a row of a menu page (MessageListAdapter): a notice subscription (showType 20), a
 * message with a link (a page path or link parameters), one with a picture (the sender's head
 * picture), else plain text.
 */
public class MessageEntity implements MultiItemEntity {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_LINK = 3;
    public static final int TYPE_NOTICE = 4;

    private final MessageBean message;

    public MessageEntity(MessageBean message) {
        this.message = message;
    }

    public MessageBean getMessage() {
        return message;
    }

    @Override
    public int getItemType() {
        if (message.getShowType() == 20) {
            return TYPE_NOTICE;
        }
        if (!TextUtils.isEmpty(message.getMessagePath()) || !TextUtils.isEmpty(message.getUrlParas())) {
            return TYPE_LINK;
        }
        if (!TextUtils.isEmpty(message.getHeadUrl())) {
            return TYPE_IMAGE;
        }
        return TYPE_TEXT;
    }
}
