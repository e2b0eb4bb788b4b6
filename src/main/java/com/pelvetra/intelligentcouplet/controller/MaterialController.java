/*
 * Fetches the material list for one work order and posts it under MATERIAL_LIST, or a null payload
 * when the call fails.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterialReq;
import com.pelvetra.intelligentcouplet.bean.MaterialResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MaterialController extends BaseListController {
    public MaterialController(Context context) {
        super(context);
    }
    /**
     * workId names the work order whose materials are requested; the result comes back only
     * through the dispatcher, never as a return value.
     */
    public void getMaterialList(int workId) {
        MaterialReq req = new MaterialReq();
        // workId is set inside the login check, so without a login the request carries no work
        // order id at all.
        if(MyApplication.getInstance().loginInfo!=null) {
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setWorkid(workId);
        }
        Call<HttpResult<MaterialResp>> call=ApiManage.getInstance().getApiService().getMaterialList(req);
        call.enqueue(new HttpResultCallback<MaterialResp>() {
            @Override
            public void onSuccess(HttpResult<MaterialResp> response) {
                if(null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_LIST, response));
            }

            @Override
            public void onError(Throwable e) {
                // Errors post the same event with null, so listeners get a reply on success and on
                // failure.
                HttpResult<MaterialResp> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATERIAL_LIST, response));
            }

        });
    }
}
