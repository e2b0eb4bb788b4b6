package com.pelvetra.intelligentcouplet.main.presenter.helper;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;

import retrofit2.Call;

/**
 * The presenters' reply handling: a request's HttpResult (any status) goes out on the event bus
 * under the screen's code, a failed request as null; a login result is routed by its status.
 */
public class HttpResultHandler {

    public static <T> void post(Call<HttpResult<T>> call, final int code) {
        post(call, code, null);
    }

    /** As above, the message tagged (EventMessage.getTag) with the request it answers. */
    public static <T> void post(Call<HttpResult<T>> call, final int code, final String tag) {
        call.enqueue(new ApiCallback<T>() {
            @Override
            public void onSuccess(HttpResult<T> result) {
                EventBusHelper.getInstance().post(EventMessage.create(code, result, tag));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(code, null, tag));
            }
        });
    }

    /**
     * Routes a login reply to the screen its status calls for (BaseActivity.jumpVcByStatus); no
     * reply or no user data shows the server's message or a failure toast.
     */
    @SuppressWarnings("unchecked")
    public static void handle(BaseActivity activity, HttpResult result, int loginMode) {
        if (result == null) {
            activity.showToast("登录失败!");
            return;
        }
        if (result.data == null) {
            activity.showToast(result.msg);
            return;
        }
        activity.jumpVcByStatus((HttpResult<LoginInfo>) result, loginMode);
    }
}
