/*
 * Fetches and updates the user's personal settings over the network. Each public method builds a
 * PersonalSettingsReq, attaches the session token from the application's login info when there is
 * one, enqueues a Retrofit call and reports the outcome through the Dispatcher singleton. No
 * method returns data. Callers listen for GET_STATE, UPDATE_SYSSTATE or UPDATE_SOUNDSTATE events,
 * whose payload is the HttpResult on success and null on error, so a listener must treat a null
 * payload as failure.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonalSettingsReq;
import com.pelvetra.intelligentcouplet.bean.PersonalSettingsResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class PersonalSettingsController extends BaseController {


    public PersonalSettingsController(Context ctx) {
        super(ctx);
    }

    /**
     * 获取个人设置
     */
    public void getState() {
        PersonalSettingsReq req = new PersonalSettingsReq();
        // Without login info the request still goes out, just with no token set; the call is not
        // skipped.
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        Call<HttpResult<PersonalSettingsResp>> call = ApiManage.getInstance().getApiService().getState(req);
        // enqueue is asynchronous, so getState returns before any event is posted; the callback is
        // the only path back to listeners.
        call.enqueue(new HttpResultCallback<PersonalSettingsResp>() {
            @Override
            public void onSuccess(HttpResult<PersonalSettingsResp> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_STATE, result != null ? result : null));
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped; a null payload under the same message code is the only
                // failure signal listeners get.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_STATE, null));
            }
        });
    }

    /**
     * 更新系统消息状态
     */
    public void updateSysState(int sysState) {
        PersonalSettingsReq req = new PersonalSettingsReq();
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // The integer goes to the server unchecked; which values are accepted is decided there,
        // not here.
        req.setSysState(sysState);
        Call<HttpResult<PersonalSettingsResp>> call = ApiManage.getInstance().getApiService().updateSysState(req);
        call.enqueue(new HttpResultCallback<PersonalSettingsResp>() {
            @Override
            public void onSuccess(HttpResult<PersonalSettingsResp> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPDATE_SYSSTATE, result != null ? result : null));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPDATE_SYSSTATE, null));
            }
        });
    }

    /**
     * 更新声音状态
     */
    public void updateSoundState(int soundState) {
        PersonalSettingsReq req = new PersonalSettingsReq();
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // Only this field and the token are set. The result comes back under UPDATE_SOUNDSTATE
        // rather than UPDATE_SYSSTATE, which lets listeners tell the two toggles apart.
        req.setSoundState(soundState);

        Call<HttpResult<PersonalSettingsResp>> call = ApiManage.getInstance().getApiService().updateSoundState(req);
        call.enqueue(new HttpResultCallback<PersonalSettingsResp>() {
            @Override
            public void onSuccess(HttpResult<PersonalSettingsResp> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPDATE_SOUNDSTATE, result != null ? result : null));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UPDATE_SOUNDSTATE, null));
            }
        });
    }


}
