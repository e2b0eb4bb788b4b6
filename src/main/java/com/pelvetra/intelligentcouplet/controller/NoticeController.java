/*
 * Fetches one page of notices and posts the reply as a LOAD_NOTICE event through the Dispatcher,
 * with null on error.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.NoticeReq;
import com.pelvetra.intelligentcouplet.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class NoticeController extends BaseController {
    public NoticeController(Context baseContext) {
        super(baseContext);
    }

    /**
     * dataId is passed through unchanged. The page size comes from the application singleton as a
     * string, so 20 becomes "20".
     */
    public void getNotice(String dataId) {
        NoticeReq req = new NoticeReq();
        // The token is set only when logged in, and the call is made even without it.
        if (MyApplication.getInstance().loginInfo != null)
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setDataId(dataId);
        req.setPageSize("" + MyApplication.getInstance().pageSize);
        Call<HttpResult<NoticeResp>> call = ApiManage.getInstance().getApiService().getNotice(req);
        call.enqueue(new HttpResultCallback<NoticeResp>() {
            @Override
            public void onSuccess(HttpResult<NoticeResp> data) {
                // The payload is data itself, null included, wrapped in a local Event before
                // posting.
                Event obtain = Event.obtain(MsgConstant.LOAD_NOTICE, data != null ? data : null);
                Dispatcher.getInstance().post(obtain);

            }

            @Override
            public void onError(Throwable t) {
                Event obtain = Event.obtain(MsgConstant.LOAD_NOTICE, null);
                Dispatcher.getInstance().post(obtain);

            }
        });
    }

}
