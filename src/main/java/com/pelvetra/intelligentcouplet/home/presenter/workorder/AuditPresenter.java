package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Audit of a special order (workingOrder/specialAudit): agree or not, with an opinion; the reply
 * is posted as event 4409.
 */
public class AuditPresenter {
    private final Context context;

    public AuditPresenter(Context context) {
        this.context = context;
    }

    public void submitAudit(int workId, int actionType, String desc, int isAgree) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SPECIAL_ORDER_AUDITING_INFO, null));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().loginInfo.getToken());
        map.put("workId", workId);
        map.put("actionType", actionType);
        map.put("opinion", desc);
        map.put("isAgree", isAgree);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().specialAudit(map), MsgConstant.SPECIAL_ORDER_AUDITING_INFO);
    }
}
