/*
 * Fetches one page of work tasks for the logged-in user, filtered by work number and time range.
 * The reply is posted under LOAD_WORK_TASKS_LIST through the shared Dispatcher.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.Tasks;
import com.pelvetra.intelligentcouplet.bean.TasksReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class ToOrderListController extends BaseListController {

	public ToOrderListController(Context c) {
		super(c);
	}
	public void getTasks(String workNum, String beginTime, String endTime, int dataId) {
		TasksReq tasksReq = new TasksReq();
		// loginInfo is read without a null check, so this method must be called only after login.
		// With no login it throws a NullPointerException before any request is made. No project id
		// is set here, unlike in TasksController.
		tasksReq.setUserid(MyApplication.getInstance().loginInfo.getId());
		tasksReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		tasksReq.setWorkNum(workNum);
		tasksReq.setBeginTime(beginTime);
		tasksReq.setEndTime(endTime);
		tasksReq.setDataId(dataId);
		tasksReq.setPageSize(MyApplication.getInstance().pageSize);

		Call<HttpResult<Tasks>> call = ApiManage.getInstance().getApiService().getTasks(tasksReq);
		call.enqueue(new HttpResultCallback<Tasks>() {
			@Override
			public void onSuccess(HttpResult<Tasks> httpResult) {
				// A null payload under the same code means the request failed or returned nothing.
				HttpResult<Tasks> result = null;
				if (httpResult != null) {
					result = httpResult;
				}
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_WORK_TASKS_LIST, result));
			}

			@Override
			public void onError(Throwable e) {
				HttpResult<Tasks> result = null;
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_WORK_TASKS_LIST, result));
			}
		});
	}
}
