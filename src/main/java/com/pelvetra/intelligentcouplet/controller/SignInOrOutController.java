/*
 * Asks the server for the current user's sign-in status on one project and posts SIGN_STATUS
 * through the Dispatcher; SignController builds on this class. A missing login, a failed call and
 * a null success result all reach listeners as SIGN_STATUS with null data.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.QuerySignStatusReq;
import com.pelvetra.intelligentcouplet.bean.SignStatus;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import retrofit2.Call;

public class SignInOrOutController extends BaseController {
    public SignInOrOutController(Context context) {
        super(context);
    }

    /**
     * 获取签到的状态
     */
    public void querySignStatus(int projectId) {

        QuerySignStatusReq requestBody = new QuerySignStatusReq();
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_STATUS, null));
            return;
        }

        // User id and token come from the login checked just above, and projectId is sent as
        // itemid.
        requestBody.setUserid(MyApplication.getInstance().loginInfo.getId());
        requestBody.setToken(MyApplication.getInstance().loginInfo.getToken());
        requestBody.setItemid(projectId);

        Call<HttpResult<SignStatus>> call = ApiManage.getInstance().getApiService().getSignStatus(requestBody);
        call.enqueue(new HttpResultCallback<SignStatus>() {
            @Override
            public void onSuccess(HttpResult<SignStatus> httpResult) {

                HttpResult<SignStatus> data = null;
                if(httpResult != null){
                    data = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_STATUS, data));
                // The debug log runs after the post, so listeners are notified before it prints.
                LogUtils.d("签到 SIGN_STATUS");
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<SignStatus> data = null;
                // The error message is logged but not passed on, so listeners see only the null
                // payload.
                LogUtils.d("签到 SIGN_STATUS" + e.getLocalizedMessage());
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SIGN_STATUS, data));
            }
        });
    }
}
