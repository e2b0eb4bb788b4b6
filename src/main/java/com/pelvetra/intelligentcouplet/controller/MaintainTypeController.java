/*
 * Fetches maintenance type lists for the current project and reports them through the event
 * dispatcher. The caller's actionType picks both endpoint and event: 4 uses the item endpoint with
 * its own response type and event, while 1, 2 and 3 share one endpoint and differ only in which
 * event is posted. Results arrive asynchronously, so callers must subscribe to the matching event
 * rather than expect a return value.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaintainFourType;
import com.pelvetra.intelligentcouplet.bean.MaintainType;
import com.pelvetra.intelligentcouplet.bean.MaintainTypeReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MaintainTypeController extends BaseListController {
	public MaintainTypeController(Context context) {
		super(context);
	}
	/**
	 * pid and dataId go straight into the request; an actionType outside 1 to 4 still sends the
	 * request but posts no event on success or failure.
	 */
	public void getMainType(String pid, int dataId, final int actionType ) {
		MaintainTypeReq req = new MaintainTypeReq();
		// Without a login the user id and token stay unset, yet the project id, paging and filter
		// fields are still sent.
		if(MyApplication.getInstance().loginInfo!=null) {
			req.setUserid(MyApplication.getInstance().loginInfo.getId());
			req.setToken(MyApplication.getInstance().loginInfo.getToken());
		}
		req.setItemId(MyApplication.getInstance().projectId);
		// A page size of 10000 asks for the whole list in a single page.
		req.setPageSize(10000);
		req.setDataId(dataId);
		req.setPid(pid);
		if(actionType==4){
			Call<HttpResult<MaintainFourType>> call=ApiManage.getInstance().getApiService().getMaintainTypeItems(req);
			call.enqueue(new HttpResultCallback<MaintainFourType>() {
				@Override
				public void onSuccess(HttpResult<MaintainFourType> response) {
					if (null == response) {
						response = null;
					}
					Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_FOUR_TYPE, response));
				}
				@Override
				public void onError(Throwable e) {
					// A failure posts a null payload under the same event, so subscribers read
					// null as no data.
					HttpResult<MaintainFourType> response = null;
					Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_FOUR_TYPE, response));
				}

			});
		}else {
			Call<HttpResult<MaintainType>> call = ApiManage.getInstance().getApiService().getMaintainType(req);
			call.enqueue(new HttpResultCallback<MaintainType>() {
				@Override
				public void onSuccess(HttpResult<MaintainType> response) {
					if (null == response) {
						response = null;
					}
					// 事件号随 actionType 而定
					if (actionType == 1) {
						Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_ONE_TYPE, response));
					} else if (actionType == 2) {
						Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_TWO_TYPE, response));
					} else if (actionType == 3) {
						Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_THREE_TYPE, response));
					}
				}

				@Override
				public void onError(Throwable e) {
					HttpResult<MaintainType> response = null;
					// The same actionType mapping as the success path, so each level's listener
					// hears about its own failure.
					if (actionType == 1) {
						Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_ONE_TYPE, response));
					} else if (actionType == 2) {
						Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_TWO_TYPE, response));
					} else if (actionType == 3) {
						Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_MAINTAIN_THREE_TYPE, response));
					}
				}
			});
		}
	}
}
