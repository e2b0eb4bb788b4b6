/*
 * Loads pages of work tasks for the logged-in user and posts each reply under an event code the
 * caller passes in, so different screens can tell their replies apart. Both getTasks overloads
 * fill a TasksReq with the user id, token, project id, dataId and the app-wide page size. They
 * then queue the request and store the call in the call field, which cancelReq uses. Only the most
 * recent request is held, so starting a new one replaces the handle to the previous one.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.bean.Tasks;
import com.pelvetra.intelligentcouplet.bean.TasksReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import retrofit2.Call;

public class TasksController extends BaseListController {
	/**
	 * Holds the latest queued task request; each getTasks call overwrites it.
	 */
	Call<HttpResult<Tasks>> call;

	public TasksController(Context c) {
		super(c);
	}

	@Override
	public void cancelReq() {
		// isExecuted is true once a call has been enqueued, so an absent or never-started call is
		// left alone.
		if (call != null && call.isExecuted()) {
			call.cancel();
		}
	}

	public void getTasks(String workNum, String beginTime, String endTime, int dataId, final int msgType) {
		TasksReq tasksReq = new TasksReq();
		// Without a login, this overload still sends the request, just without user id, token or
		// project id. The search overload below instead posts null at once.
		if (MyApplication.getInstance().loginInfo != null) {
			tasksReq.setUserid(MyApplication.getInstance().loginInfo.getId());
			tasksReq.setToken(MyApplication.getInstance().loginInfo.getToken());
			tasksReq.setItemId(MyApplication.getInstance().projectId);
		}
		tasksReq.setWorkNum(workNum);
		tasksReq.setBeginTime(beginTime);
		tasksReq.setEndTime(endTime);
		tasksReq.setDataId(dataId);
		tasksReq.setPageSize(MyApplication.getInstance().pageSize);

		// Start time, used only to log the round trip in milliseconds on success.
		final long oldTime = System.currentTimeMillis();

		call = ApiManage.getInstance().getApiService().getTasks(tasksReq);
		call.enqueue(new HttpResultCallback<Tasks>() {
			@Override
			public void onSuccess(HttpResult<Tasks> httpResult) {
				LogUtils.d("时间 ===" + (System.currentTimeMillis() - oldTime));

				HttpResult<Tasks> result = null;

				if (httpResult != null) {
					result = httpResult;
				}
				// The caller-chosen msgType routes the reply. Null means the request failed or the
				// reply was empty.
				Dispatcher.getInstance().post(Event.obtain(msgType, result));
			}

			@Override
			public void onError(Throwable e) {
				HttpResult<Tasks> result = null;
				Dispatcher.getInstance().post(Event.obtain(msgType, result));
			}
		});
	}

	public void getTasks(OrderSearchItem searchItem, int dataId, final int msgType) {
		TasksReq tasksReq = new TasksReq();
		// When no one is logged in, a null payload is posted at once and no request is made, so
		// listeners see a failed load.
		if (MyApplication.getInstance().loginInfo == null) {
			//如果未登录，直接返回null
			Dispatcher.getInstance().post(Event.obtain(msgType, null));
			return;
		}
		tasksReq.setUserid(MyApplication.getInstance().loginInfo.getId());
		tasksReq.setToken(MyApplication.getInstance().loginInfo.getToken());
		tasksReq.setItemId(MyApplication.getInstance().projectId);
		// Each search field is copied only when it is non-empty, which leaves unset filters out of
		// the request. searchItem itself must not be null.
		if(!TextUtils.isEmpty(searchItem.getBeginTime())){
			tasksReq.setBeginTime(searchItem.getBeginTime());
		}
		if(!TextUtils.isEmpty(searchItem.getEndTime())){
			tasksReq.setEndTime(searchItem.getEndTime());
		}
		//付款标志这里只可能传"1"或"0"
		if(!TextUtils.isEmpty(searchItem.getIsPaid()) && (searchItem.getIsPaid().equals("1") || searchItem.getIsPaid().equals("0"))){
			// Any other isPaid value, such as "2", is dropped, so no payment filter is sent.
			tasksReq.setIsPaid(searchItem.getIsPaid());
		}
		if(!TextUtils.isEmpty(searchItem.getPostSource())){
			tasksReq.setPostSource(searchItem.getPostSource());
		}
		if(!TextUtils.isEmpty(searchItem.getServiceType())){
			tasksReq.setServiceType(searchItem.getServiceType());
		}
		if(!TextUtils.isEmpty(searchItem.getContent())){
			tasksReq.setContent(searchItem.getContent());
		}
		if(!TextUtils.isEmpty(searchItem.getRepairManName())){
			tasksReq.setRepairManName(searchItem.getRepairManName());
		}
		// The page position dataId and the app-wide pageSize go out with every search, filtered or
		// not.
		tasksReq.setDataId(dataId);
		tasksReq.setPageSize(MyApplication.getInstance().pageSize);

		final long oldTime = System.currentTimeMillis();

		call = ApiManage.getInstance().getApiService().getTasks(tasksReq);
		call.enqueue(new HttpResultCallback<Tasks>() {
			@Override
			public void onSuccess(HttpResult<Tasks> httpResult) {
				LogUtils.d("时间 ===" + (System.currentTimeMillis() - oldTime));

				HttpResult<Tasks> result = null;

				if (httpResult != null) {
					result = httpResult;
				}
				Dispatcher.getInstance().post(Event.obtain(msgType, result));
			}

			@Override
			public void onError(Throwable e) {
				HttpResult<Tasks> result = null;
				Dispatcher.getInstance().post(Event.obtain(msgType, result));
			}
		});
	}

}
