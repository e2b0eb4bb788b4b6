package com.pelvetra.intelligentcouplet.home.presenter.order;

import android.content.Context;

import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditDetailPresenter;

import java.util.List;

/** One check-and-accept task: its detail (4454) and the verdict (4451). */
public class CheckAcceptDetailPresenter extends OrderAuditDetailPresenter {

    public CheckAcceptDetailPresenter(Context context) {
        super(context);
    }

    public void loadDetail(int id) {
        requestOrderAuditDetails(id);
    }

    public void submitResult(int id, boolean qualified, boolean createNewOrder, List<String> fileList, String desc) {
        submitAudit(id, qualified, createNewOrder, fileList, desc);
    }
}
