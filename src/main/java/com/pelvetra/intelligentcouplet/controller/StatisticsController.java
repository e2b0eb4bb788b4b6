/*
 * Requests order statistics for one data period and posts the reply under
 * STATISTICS_ORDERS_BY_MONTH through the shared Dispatcher.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.BaseInfoReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MonthOrderInfo;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class StatisticsController extends BaseController {
	public StatisticsController(Context c) {
		super(c);
	}

	public void StatisticsOrdersByMonth(String dataPeriod) {
		BaseInfoReq baseReq = new BaseInfoReq();
		// The token is added only when someone is logged in; otherwise the request goes out
		// without one.
		if(MyApplication.getInstance().loginInfo != null){
			baseReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		}
		// projectId is turned into text by string concatenation before it is set.
		baseReq.setProjectId(MyApplication.getInstance().projectId+"");
		baseReq.setDataPeriod(dataPeriod);
		Call<HttpResult<MonthOrderInfo>> call = ApiManage.getInstance().getApiService().statisticsOrders(baseReq);
		call.enqueue(new HttpResultCallback<MonthOrderInfo>() {
			@Override
			public void onSuccess(HttpResult<MonthOrderInfo> httpResult) {
				// A non-null reply is passed on unchanged. Success and failure post under the same
				// code, so a null payload marks a failed request or an empty reply.
				HttpResult<MonthOrderInfo> result = null;
				if (httpResult != null) {
					result = httpResult;
				}
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.STATISTICS_ORDERS_BY_MONTH, result));
			}

			@Override
			public void onError(Throwable e) {
				HttpResult<MonthOrderInfo> result = null;
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.STATISTICS_ORDERS_BY_MONTH, result));
			}
		});
	}
}
