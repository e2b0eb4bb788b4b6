package com.pelvetra.intelligentcouplet.home.presenter.order;

import android.content.Context;

import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditPresenter;

import java.util.List;

/** The check-and-accept list of a simple order: its tasks (under the code asked) and completion (4452). */
public class CheckAcceptOrderPresenter extends OrderAuditPresenter {

    public CheckAcceptOrderPresenter(Context context) {
        super(context);
    }

    public void loadTaskList(int taskType, int orderId, String keyword, int eventCode) {
        queryTasks(taskType, orderId, keyword, eventCode);
    }

    public void completeCheck(int orderId, String desc, List<String> attachmentList) {
        completeOrder(orderId, desc, attachmentList);
    }
}
