/*
 * Requests server content for one post type and posts the result as SERVER_CONTENT through the
 * Dispatcher, with null data when the call fails.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ServerContentReq;
import com.pelvetra.intelligentcouplet.bean.ServerContentResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class ServerContentController extends BaseListController {
    public ServerContentController(Context context) {
        super(context);
    }

    public void getServerContent(int postTypeId) {
        ServerContentReq proprietorReq = new ServerContentReq();
        // User id and token are added only when someone is logged in; otherwise the request still
        // goes out carrying only postTypeId.
        if (MyApplication.getInstance().loginInfo != null) {
            proprietorReq.setUserId(MyApplication.getInstance().loginInfo.getId());
            proprietorReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }

        proprietorReq.setPostTypeId(postTypeId);
        Call<HttpResult<ServerContentResp>> call = ApiManage.getInstance().getApiService().getServerContent(proprietorReq);
        call.enqueue(new HttpResultCallback<ServerContentResp>() {
            @Override
            public void onSuccess(HttpResult<ServerContentResp> httpResult) {
                // data always ends up equal to httpResult, because the check filters nothing, so
                // listeners must handle null.
                HttpResult<ServerContentResp> data = null;
                if (httpResult != null) {
                    data = httpResult;
                }

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SERVER_CONTENT, data));
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is not passed on, and only the null payload tells listeners that
                // the call failed.
                HttpResult<ServerContentResp> data = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SERVER_CONTENT, data));
            }
        });
    }
}
