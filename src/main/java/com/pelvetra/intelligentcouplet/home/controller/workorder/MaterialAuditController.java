package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.home.presenter.workorder.HandlePresenter;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionMaterialAuditReq;

/**
 * Material audit of a waiting-for-material order: the order's materials with their stock (event
 * 4198) and the audit as action 10 (reply event 4192).
 */
public class MaterialAuditController {
    private final HandlePresenter actions;

    public MaterialAuditController(Context context) {
        actions = new HandlePresenter(context);
    }

    public void loadMaterials(int workId, int actionType) {
        actions.checkStock(workId, actionType);
    }

    public void submitAudit(int actionId, int workId, OrderActionMaterialAuditReq req) {
        actions.submitAction(actionId, workId, req);
    }
}
