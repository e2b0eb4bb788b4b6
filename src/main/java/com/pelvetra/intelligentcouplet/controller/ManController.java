/*
 * Requests the team detail for the current project and posts the outcome under GET_TEAM_DETAIL, or
 * a null payload when the call fails.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ManReq;
import com.pelvetra.intelligentcouplet.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class ManController extends BaseController {

	public ManController(Context context) {
		super(context);
	}

	/**
	 * 班组详情
	 */
	public void getTeamDetail() {
		ManReq manReq = new ManReq();
		// Only the token depends on login; the project id is sent even when no user is logged in.
		if (MyApplication.getInstance().loginInfo != null){
			manReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		}
		manReq.setItemid(MyApplication.getInstance().projectId);
		Call<HttpResult<TeamDetailResp>> call = ApiManage.getInstance().getApiService().getTeamDetail(manReq);
		call.enqueue(new HttpResultCallback<TeamDetailResp>() {
			@Override
			public void onSuccess(HttpResult<TeamDetailResp> response) {
				if (response == null) {
					response = null;
				}
				// The whole HttpResult wrapper is posted, not just its data.
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_TEAM_DETAIL, response));
			}

			@Override
			public void onError(Throwable e) {
				// A failed call still posts the same event, carrying null, so a waiting screen
				// hears back on failure too.
				HttpResult<TeamDetailResp> response = null;
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_TEAM_DETAIL, response));
			}
		});
	}

}
