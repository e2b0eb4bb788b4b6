/*
 * Loads the order list for the current project within a time range and of a given type, and posts
 * the reply as a LOAD_ORDERLISTRESP_LIST event through the Dispatcher, with null on error.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderListReq;
import com.pelvetra.intelligentcouplet.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MyOrderController extends BaseListController {

    public MyOrderController(Context baseContext) {
        super(baseContext);
    }

    /**
     * beginTime and endTime are sent as strings with no format check, and mCurrentType is sent as
     * the request's type.
     */
    public void getOrderList(String beginTime, String endTime, int mCurrentType) {
        OrderListReq orderListReq = new OrderListReq();
        // User id and token are filled in only when logged in; the request is sent in any case.
        if (MyApplication.getInstance().loginInfo != null) {
            orderListReq.setUserid(MyApplication.getInstance().loginInfo.getId());
            orderListReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // The application's projectId is sent in the itemId field.
        orderListReq.setItemId(MyApplication.getInstance().projectId);
        orderListReq.setBeginTime(beginTime);
        orderListReq.setEndTime(endTime);
        orderListReq.setType(mCurrentType);

        Call<HttpResult<OrderListResp>> call = ApiManage.getInstance().getApiService().getOrderList(orderListReq);
        call.enqueue(new HttpResultCallback<OrderListResp>() {
            @Override
            public void onSuccess(HttpResult<OrderListResp> httpResult) {
                // The reply, or null, is posted under the same key used for errors, so one
                // listener handles both outcomes.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDERLISTRESP_LIST, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDERLISTRESP_LIST, null));
            }
        });
    }


}
