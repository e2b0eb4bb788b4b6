package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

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
            EventBusHelper.getInstance().post(EventMessage.create(4409, null));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().loginInfo.getToken());
        map.put("workId", workId);
        map.put("actionType", actionType);
        map.put("opinion", desc);
        map.put("isAgree", isAgree);
        ApiManager.getInstance().getApiService().specialAudit(map).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                EventBusHelper.getInstance().post(EventMessage.create(4409, result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(4409, null));
            }
        });
    }
}
