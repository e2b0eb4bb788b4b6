/*
 * Loads one page of the logged-in user's points records and posts the outcome as a
 * LOAD_INTEGRAL_INFO event, carrying the response on success and null on failure. The request
 * carries user id, token, lastid as dataId, the app-wide page size and type.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoReq;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoSetResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class IntegralInfoController extends BaseController {
    public IntegralInfoController(Context context) {
        super(context);
    }

    /**
     * 获取积分信息列表
     */
    public void getIntegralInfoList(int type,int lastid){
        // Without loginInfo none of the fields are set, but the request is still sent.
        IntegralInfoReq integralInfoReq = new IntegralInfoReq();
        if(MyApplication.getInstance().loginInfo != null){
            integralInfoReq.setUserid(MyApplication.getInstance().loginInfo.getId());
            integralInfoReq.setToken(MyApplication.getInstance().loginInfo.getToken());
            integralInfoReq.setDataId(lastid);
            integralInfoReq.setPageSize(MyApplication.getInstance().pageSize);
            integralInfoReq.setType(type);
        }
        Call<HttpResult<IntegralInfoSetResp>> call = ApiManage.getInstance().getApiService().getIntegralInfo(integralInfoReq);
        call.enqueue(new HttpResultCallback<IntegralInfoSetResp>() {
            @Override
            public void onSuccess(HttpResult<IntegralInfoSetResp> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_INTEGRAL_INFO,result));
            }

            @Override
            public void onError(Throwable e) {
                // Failure posts null without logging the error, so listeners must null-check the
                // payload.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_INTEGRAL_INFO,null));
            }
        });
    }
}
