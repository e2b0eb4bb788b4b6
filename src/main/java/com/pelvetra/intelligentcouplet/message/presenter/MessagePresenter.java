package com.pelvetra.intelligentcouplet.message.presenter;

import android.app.Activity;

/**
 * The message tab's requests: the unread counts with the latest message of each kind (4390) and
 * marking a kind read (4400, or 4629 for all kinds), after which the tab asks for the counts again.
 */
public class MessagePresenter {

    private final MessageCountHelper helper;

    public MessagePresenter(Activity activity) {
        helper = new MessageCountHelper(activity);
    }

    public void queryUnreadMessages(int type) {
        helper.loadUnreadCount(type);
    }

    /** type 0 marks every kind read. */
    public void markAsRead(int type) {
        helper.readAll(type);
    }
}
