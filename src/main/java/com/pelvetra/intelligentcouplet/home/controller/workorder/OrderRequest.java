package com.pelvetra.intelligentcouplet.home.controller.workorder;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Request bodies of the work-order calls (the login's token and user id, then the caller's
 * fields), and the callback that posts a reply as an event for the screen that asked.
 */
public final class OrderRequest {
    private OrderRequest() {
    }

    /** A body with token and userid, then the given name/value pairs (null values left out). */
    public static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        MyApplication app = MyApplication.getInstance();
        LoginInfo loginInfo = app == null ? null : app.loginInfo;
        if (loginInfo != null) {
            map.put("token", loginInfo.getToken());
            map.put("userid", loginInfo.getId());
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    /** Posts the reply (or null on failure) under code, for the screen with uuid (may be null). */
    public static <T> ApiCallback<T> post(final int code, final String uuid) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(HttpResult<T> result) {
                EventBusHelper.getInstance().post(EventMessage.create(code, result, uuid));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(code, (HttpResult<T>) null, uuid));
            }
        };
    }
}
