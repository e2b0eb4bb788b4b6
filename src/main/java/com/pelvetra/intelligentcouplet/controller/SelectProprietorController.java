/*
 * Queries one page of owner room records for the current project, filtered by a where string. The
 * result is posted as QUERY_PROPRIETOR_INFO through the Dispatcher, with null data on error.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ProprietorReq;
import com.pelvetra.intelligentcouplet.bean.SelCusRoomInfo;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class SelectProprietorController extends BaseController {
    public SelectProprietorController(Context context) {
        super(context);
    }

    public void getProprietor(String where, int page){
        ProprietorReq proprietorReq = new ProprietorReq();
        // Project id and page size come from the MyApplication singleton, and the page argument is
        // sent as dataId.
        proprietorReq.setItemId(MyApplication.getInstance().projectId);
        proprietorReq.setWhereStr(where);
        proprietorReq.setDataId(page);
        proprietorReq.setPageSize(MyApplication.getInstance().pageSize);
        // A missing login does not stop the request; it is sent without a token.
        if(MyApplication.getInstance().loginInfo != null){
            proprietorReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        Call<HttpResult<SelCusRoomInfo>> call = ApiManage.getInstance().getApiService().getCusRoomInfo(proprietorReq);
        call.enqueue(new HttpResultCallback<SelCusRoomInfo>() {
            @Override
            public void onSuccess(HttpResult<SelCusRoomInfo> httpResult) {
                HttpResult<SelCusRoomInfo> data = null;
                if(httpResult != null){
                    data = httpResult;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_PROPRIETOR_INFO, data));
            }

            @Override
            public void onError(Throwable e) {
                // The error is discarded, so a null payload stands for both a failed call and a
                // null success result.
                HttpResult<SelCusRoomInfo> data = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_PROPRIETOR_INFO, data));
            }
        });
    }
}
