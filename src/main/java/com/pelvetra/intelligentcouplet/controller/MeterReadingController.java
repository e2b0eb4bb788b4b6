/*
 * Uploads a batch of meter readings for the logged-in user and reports the server reply as an
 * ADDMETERPARAMS event posted through the Dispatcher, with a null payload on error.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MaterReading;
import com.pelvetra.intelligentcouplet.bean.MaterReadingModel;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.List;

import retrofit2.Call;

public class MeterReadingController extends BaseController {
    public MeterReadingController(Context baseContext) {
        super(baseContext);
    }

    /**
     * When no one is logged in the method returns silently, so no ADDMETERPARAMS event is posted
     * and a listener waiting for one receives nothing.
     */
    public void addMeterParams(List<MaterReading> data) {
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }

        MaterReadingModel req = new MaterReadingModel();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // The list is handed to the request bean as given; null or empty lists are not filtered
        // here.
        req.setList(data);

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().addMeterParams(req);

        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // result is posted as received, so a null result reaches listeners as a null
                // payload.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADDMETERPARAMS, result));
            }

            @Override
            public void onError(Throwable t) {

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ADDMETERPARAMS, null));
            }
        });
    }
}
