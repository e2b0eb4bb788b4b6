/*
 * Sends account registration and password reset requests and reports each outcome as a Dispatcher
 * event rather than a return value. Each method builds a RegisterReq from an account, a
 * verification code and an MD5-hashed password, then enqueues it through the shared ApiManage
 * service. Listeners wait for REGISTER_USER or RETSET_PASSWORD; a null payload on that event means
 * the call failed.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.RegisterReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.MD5Util;

import retrofit2.Call;

public class RegistController extends BaseController {

    public RegistController(Context context) {
        super(context);
    }

    /**
     * 注册（app用户）
     */
    public void registerOrRePwd(String name, String pwd, String code, final int action) {

        // action is used twice: it is sent as the client type and, in the callbacks, it picks the
        // event, so 1 posts REGISTER_USER and any other value posts RETSET_PASSWORD.
        RegisterReq registerReq = new RegisterReq();
        registerReq.setClienttype(action);
        registerReq.setAccount(name);
        registerReq.setCode(code);
        try {
            // If hashing throws, the trace is printed and the request is still sent, without
            // setPassword having been called.
            String pws = MD5Util.md5(pwd);
            registerReq.setPassword(pws);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().register(registerReq);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                // The null check only copies the reference, so data always equals httpResult, and
                // listeners must still handle a null payload.
                HttpResult<Object> data = null;
                if(httpResult != null){
                    data = httpResult;
                }
                if (action == 1) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.REGISTER_USER, data));
                } else {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.RETSET_PASSWORD, data));
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error posts the same event that success would, with null data; for example,
                // action 1 failing posts REGISTER_USER with null.
                if (action == 1) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.REGISTER_USER, null));
                } else {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.RETSET_PASSWORD, null));
                }
            }
        });
    }

    public void findPassword(int clienttype, String account, String pwd, String code) {

        // Builds the same request shape as registerOrRePwd but sends it to the findPassword
        // endpoint, with clienttype passed straight through and not tied to the event choice.
        RegisterReq registerReq = new RegisterReq();
        registerReq.setClienttype(clienttype);
        registerReq.setAccount(account);
        registerReq.setCode(code);
        try {
            String pws = MD5Util.md5(pwd);
            registerReq.setPassword(pws);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().findPassword(registerReq);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                HttpResult<Object> data = null;
                if(httpResult != null){
                    data = httpResult;
                }
                // Success and failure both post RETSET_PASSWORD whatever the clienttype, so
                // listeners on registerOrRePwd's reset path also receive this result.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.RETSET_PASSWORD, data));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.RETSET_PASSWORD, null));
            }
        });
    }

}
