package com.pelvetra.intelligentcouplet.message.navigator;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageActivity;

/**
 * Opens what a message points to (a work order, a simple order list, a web page), from a
 * notification (isFromNoti: a new task) or from a list.
 */
public class MessageNavigator {

    private MessageNavigator() {
    }

    public static void navigate(Context context, boolean isFromNoti, MessageBean bean) {
        MessageActivity.msgJump(context, isFromNoti, bean);
    }
}
