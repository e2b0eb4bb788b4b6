/*
 * Sends a new profile picture URL for the logged-in user and reports the server reply as a
 * MODIFY_USER_PIC event through the Dispatcher, with null on error.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.UserPicReq;
import com.pelvetra.intelligentcouplet.bean.UserPicResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.List;

import retrofit2.Call;

public class ModifyHeadController extends BaseController {
    public ModifyHeadController(Context baseContext) {
        super(baseContext);
    }

    /**
     * Only the first entry of listPath is sent, and listFiliter is not read. loginInfo must be set
     * before calling, because its id and token are read with no check.
     */
    public void ModifyUserPic(List<String> listPath, List<String> listFiliter) {
        UserPicReq req = new UserPicReq();
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // A null listPath means no request and no event. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (listPath != null) {
            req.setPicUrl(listPath.get(0));
            Call<HttpResult<UserPicResp>> call = ApiManage.getInstance().getApiService().getUserPic(req);
            call.enqueue(new HttpResultCallback<UserPicResp>(){

                @Override
                public void onSuccess(HttpResult<UserPicResp> httpResult) {

                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_USER_PIC, httpResult != null ? httpResult : null));

                }

                @Override
                public void onError(Throwable error) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MODIFY_USER_PIC, null));
                }
            });
        }
    }
}
