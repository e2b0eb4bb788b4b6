/*
 * Submits profile edits and password changes. Each method takes a ready-built request bean from
 * the caller, which must already carry any token, because no login info is read here. Each reports
 * the reply through the Dispatcher under its own MsgConstant key, and null stands for failure.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ModifyPersonalReq;
import com.pelvetra.intelligentcouplet.bean.ModifyPwdReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class ModifyPersonalInfoController extends BaseController {
    public ModifyPersonalInfoController(Context baseContext) {
        super(baseContext);
    }

    public void ModifyUserInfo(ModifyPersonalReq req) {
        // A null request is reported at once as a null-payload MODIFY_USER_INFO event, the same as
        // a network error, so the listener handles a single failure path.
        if (req == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_USER_INFO, null));
            return;
        }

        // The service's getUserInfo call is the one used to save the edits.
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().getUserInfo(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_USER_INFO, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_USER_INFO, null));
            }
        });

    }

    /**
     * Mirrors ModifyUserInfo for passwords: a null req and a failed call both post MODIFY_PASSWORD
     * with null, and a reply posts the HttpResult.
     */
    public void ModifyPwd(ModifyPwdReq req) {
        if (req == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_PASSWORD, null));
            return;
        }

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().modifyPassword(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_PASSWORD, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_PASSWORD, null));
            }
        });

    }


}
