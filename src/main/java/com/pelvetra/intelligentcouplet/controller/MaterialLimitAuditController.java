/*
 * Loads the materials of a work order that await confirmation and submits that confirmation,
 * reporting each result through the event dispatcher. Unlike the sibling controllers it has no
 * base class or Context and keeps no state, so one instance can serve any number of calls. Both
 * methods need a logged-in user: without one they post their event with a null payload at once and
 * send nothing.
 */
package com.pelvetra.intelligentcouplet.controller;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderMaterialsConfirmReq;
import com.pelvetra.intelligentcouplet.bean.OrderMaterialsConfirmResp;
import com.pelvetra.intelligentcouplet.bean.OrderWaitConfirmMaterialsReq;
import com.pelvetra.intelligentcouplet.bean.OrderWaitConfirmMaterialsResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MaterialLimitAuditController {
	/**
	 * 获取待确认工单物料
	 */
	public void getOrderWaitConfirmMaterials(long workId) {
		// Posting before returning gives subscribers the same null outcome as a network failure,
		// without any request being made.
		if (MyApplication.getInstance().loginInfo == null) {
			Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS, null));
			return;
		}
		OrderWaitConfirmMaterialsReq req = new OrderWaitConfirmMaterialsReq();
		req.setToken(MyApplication.getInstance().loginInfo.getToken());
		// workId is a long here and is set as the request's working id.
		req.setWorkingId(workId);
		Call<HttpResult<OrderWaitConfirmMaterialsResp>> call = ApiManage.getInstance().getApiService().getMaterialList(req);
		call.enqueue(new HttpResultCallback<OrderWaitConfirmMaterialsResp>() {
			@Override
			public void onSuccess(HttpResult<OrderWaitConfirmMaterialsResp> response) {
				if (null == response) {
					response = null;
				}
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS, response));
			}

			@Override
			public void onError(Throwable e) {
				HttpResult<OrderWaitConfirmMaterialsResp> response = null;
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS, response));
			}
		});
	}

	/**
	 * 工单物料确认
	 */
	public void orderMaterialsConfirm(long workId, String applyNos, String confirmDesc) {
		// Same early exit as the fetch: no login means no request, only a null event.
		if (MyApplication.getInstance().loginInfo == null) {
			Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_MATERIALS_CONFIRM, null));
			return;
		}
		OrderMaterialsConfirmReq req = new OrderMaterialsConfirmReq();
		req.setToken(MyApplication.getInstance().loginInfo.getToken());
		req.setWorkingId(workId);
		// applyNos and confirmDesc are forwarded unchanged; no empty or null check happens here.
		req.setApplyNos(applyNos);
		req.setConfirmDesc(confirmDesc);
		Call<HttpResult<OrderMaterialsConfirmResp>> call = ApiManage.getInstance().getApiService().materialConfirm(req);
		call.enqueue(new HttpResultCallback<OrderMaterialsConfirmResp>() {
			@Override
			public void onSuccess(HttpResult<OrderMaterialsConfirmResp> response) {
				if (null == response) {
					response = null;
				}
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_MATERIALS_CONFIRM, response));
			}

			@Override
			public void onError(Throwable e) {
				// A failed submit posts null under the confirm event.
				HttpResult<OrderWaitConfirmMaterialsResp> response = null;
				Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_MATERIALS_CONFIRM, response));
			}
		});
	}
}
