/*
 * Loads work-hour data for the logged-in user and project through four asynchronous requests: a
 * paged list of hour records, monthly detail, paged daily detail and an overall analysis. Each
 * method builds its request bean from the login info and project id held in MyApplication,
 * enqueues the API call, and posts the HttpResult to the dispatcher under its own event constant.
 * Failures post the same event with a null payload, so subscribers treat null as a failed load.
 * The methods share no state and can be called in any order.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.BaseInfoReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ManHourInfoSetResp;
import com.pelvetra.intelligentcouplet.bean.MonthWorkTimeDetailResp;
import com.pelvetra.intelligentcouplet.bean.StatistyListReq;
import com.pelvetra.intelligentcouplet.bean.StatistyListResp;
import com.pelvetra.intelligentcouplet.bean.WorkTimeAnalysisResp;
import com.pelvetra.intelligentcouplet.bean.WorkingHourReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.List;

import retrofit2.Call;

public class ManHourInfoController extends BaseController {

    public ManHourInfoController(Context context) {
        super(context);
    }

    /**
     * 工时信息列表
     */
    public void getManHourInfoList(int type, int lastid) {
        // type is sent as the request type and lastid as its dataId, together with the global page
        // size.
        WorkingHourReq workingHourReq = new WorkingHourReq();
        // Every field, not only the credentials, is set inside this check, so without a login the
        // request goes out with no type, dataId or page size.
        if (MyApplication.getInstance().loginInfo != null) {
            workingHourReq.setUserId(MyApplication.getInstance().loginInfo.getId());
            workingHourReq.setToken(MyApplication.getInstance().loginInfo.getToken());
            workingHourReq.setType(type);
            workingHourReq.setDataId(lastid);
            // Page size comes from the application-wide setting rather than from a parameter.
            workingHourReq.setPageSize(MyApplication.getInstance().pageSize);
        }
        Call<HttpResult<ManHourInfoSetResp>> call = ApiManage.getInstance().getApiService()
                .getWorkingHoursInfo(workingHourReq);
        call.enqueue(new HttpResultCallback<ManHourInfoSetResp>() {
            @Override
            public void onSuccess(HttpResult<ManHourInfoSetResp> response) {
                if (null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_MAN_HOUR_INFO, response));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<ManHourInfoSetResp> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_MAN_HOUR_INFO, response));
            }
        });

    }

    /**
     * 月工时详情
     */
    public void getMonthWorkTimeDetail() {
        BaseInfoReq req = new BaseInfoReq();
        if (MyApplication.getInstance().loginInfo != null) {
            // The project id is also only set when logged in, converted from the numeric projectId
            // to a String.
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setProjectId(String.valueOf(MyApplication.getInstance().projectId));
        }
        Call<HttpResult<List<MonthWorkTimeDetailResp>>> call = ApiManage.getInstance().getApiService()
                .getMonthWorkTimeDetail(req);
        call.enqueue(new HttpResultCallback<List<MonthWorkTimeDetailResp>>() {
            @Override
            public void onSuccess(HttpResult<List<MonthWorkTimeDetailResp>> response) {
                if (null == response) {
                    response = null;
                }
                // The payload is the HttpResult wrapping a list of monthly entries.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_MONTH_WORK_TIME_DETAIL_INFO, response));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<List<MonthWorkTimeDetailResp>> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_MONTH_WORK_TIME_DETAIL_INFO, response));
            }
        });
    }

    /**
     * 日工时详情
     */
    public void getDayWorkTimeDetail(String dataPeriod, String dataId, String pageSize) {
        // dataPeriod, dataId and pageSize arrive as strings and are forwarded unchanged; no
        // parsing or range check happens here.
        StatistyListReq req = new StatistyListReq();
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            // As with the hour list, all filters are left unset when no user is logged in.
            req.setDataPeriod(dataPeriod);
            req.setProjectId(String.valueOf(MyApplication.getInstance().projectId));
            req.setDataId(dataId);
            req.setPageSize(pageSize);
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
        }
        Call<HttpResult<StatistyListResp>> call = ApiManage.getInstance().getApiService()
                .getDayWorkTimeDetail(req);
        call.enqueue(new HttpResultCallback<StatistyListResp>() {
            @Override
            public void onSuccess(HttpResult<StatistyListResp> response) {
                if (null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_DAY_WORK_TIME_DETAIL_INFO, response));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<StatistyListResp> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_DAY_WORK_TIME_DETAIL_INFO, response));
            }
        });
    }

    /**
     * 工时统计
     */
    public void getWorkTimeAnalysis() {
        // Builds the same request shape as the monthly detail call; only the endpoint and the
        // event differ.
        BaseInfoReq req = new BaseInfoReq();
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setProjectId(String.valueOf(MyApplication.getInstance().projectId));
        }
        Call<HttpResult<List<WorkTimeAnalysisResp>>> call = ApiManage.getInstance().getApiService()
                .getWorkTimeAnalysis(req);
        call.enqueue(new HttpResultCallback<List<WorkTimeAnalysisResp>>() {
            @Override
            public void onSuccess(HttpResult<List<WorkTimeAnalysisResp>> response) {
                if (null == response) {
                    response = null;
                }
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_WORK_TIME_ANALYZE_INFO, response));
            }

            @Override
            public void onError(Throwable e) {
                // A failure reaches subscribers as a null payload under the analysis event.
                HttpResult<List<WorkTimeAnalysisResp>> response = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.GET_WORK_TIME_ANALYZE_INFO, response));
            }
        });
    }

}
