package com.pelvetra.intelligentcouplet.home.mvp.sign;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.Map;

/**
 * Sign in and out at a project: the status today (event 4113) and the sign itself, answered as
 * 4105 for a sign-in (type 1) and 4112 for a sign-out (type 2); the HttpResult, null on failure
 * or without login (after the older controller/SignController).
 */
public class SignPresenter extends BaseController {
    public static final int EVENT_SIGN_STATUS = MsgConstant.SIGN_STATUS;
    public static final int EVENT_SIGN_IN = MsgConstant.SIGN_IN;
    public static final int EVENT_SIGN_OUT = MsgConstant.SIGN_OUT;

    public SignPresenter(Context context) {
        super(context);
    }

    public void requestSignStatus(int projectId) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(EVENT_SIGN_STATUS, null));
            return;
        }
        Map<String, Object> body = HomeRequests.body();
        body.put("itemid", projectId);
        HomeRequests.post(HomeRequests.api().homeSignStatus(body), EVENT_SIGN_STATUS);
    }

    /** lal: "longitude,latitude" of the user; actionType 1 signs in, 2 signs out. */
    public void commitSign(int projectId, int actionType, String lal, String address) {
        int code = actionType == 1 ? EVENT_SIGN_IN : EVENT_SIGN_OUT;
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(code, null));
            return;
        }
        Map<String, Object> body = HomeRequests.body();
        body.put("type", actionType);
        body.put("lal", lal);
        body.put("address", address);
        body.put("itemid", projectId);
        body.put("areaId", ProjectSelection.INSTANCE.getAreaId());
        HomeRequests.post(HomeRequests.api().homeSign(body), code);
    }
}
