package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.WorkOrderActionBean;
import com.pelvetra.intelligentcouplet.bean.WorkOrderActionInfoReq;
import com.pelvetra.intelligentcouplet.bean.WorkOrderFlowInfo;
import com.pelvetra.intelligentcouplet.bean.WorkOrderInfoReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Loads a work order's action list and the details of a single action, posting the results as
 * events 4214 and 4407.
 */
public class WorkOrderFlowController extends BaseController {
    public WorkOrderFlowController(Context context) {
        super(context);
    }

    public void getWorkActionList(String workid) {
        WorkOrderInfoReq workOrderInfoReq = new WorkOrderInfoReq();
        // Without a login the request is still sent, just without user id or token.
        if (MyApplication.getInstance().loginInfo != null) {
            workOrderInfoReq.setUserid(MyApplication.getInstance().loginInfo.getId());
            workOrderInfoReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // workid must be a decimal integer string. Otherwise valueOf throws before any request is
        // made.
        workOrderInfoReq.setWorkID(Integer.valueOf(workid));
        Call<HttpResult<WorkOrderFlowInfo>> call = ApiManage.getInstance().getApiService().getWorkActionList(workOrderInfoReq);
        call.enqueue(new HttpResultCallback<WorkOrderFlowInfo>() {
            @Override
            public void onSuccess(HttpResult<WorkOrderFlowInfo> result) {
                HttpResult<WorkOrderFlowInfo> httpResult = null;
                if (result != null) {
                    httpResult = result;
                }
                // 4214 carries the HttpResult, or null on a network error.
                Dispatcher.getInstance().post(Event.obtain(4214, httpResult));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<WorkOrderFlowInfo> httpResult = null;
                Dispatcher.getInstance().post(Event.obtain(4214, httpResult));
            }
        });
    }


    public void getWorkActionInfo(int id) {
        WorkOrderActionInfoReq workOrderActionInfoReq = new WorkOrderActionInfoReq();
        if (MyApplication.getInstance().loginInfo != null) {
            workOrderActionInfoReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        workOrderActionInfoReq.setId(id);

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().getWorkActionInfo(workOrderActionInfoReq);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                List<WorkOrderActionBean> actionBeans = new ArrayList<>();
                List<LinkedTreeMap> data = new ArrayList<>();
                try {
                    // Gson parses an untyped Object body as a List of LinkedTreeMap. Each
                    // key/value pair becomes one bean in insertion order, e.g. one map with two
                    // keys gives two beans.
                    if (result != null && result.isSuccess()) {
                        if (result.data != null) {
                            data = (List<LinkedTreeMap>) result.data;
                        }
                    }
                    if (data != null && data.size() > 0) {
                        Iterator iter = null;
                        for (LinkedTreeMap treeMap : data) {
                            iter = treeMap.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                WorkOrderActionBean info = new WorkOrderActionBean();
                                String keydata = "";
                                // A null key becomes an empty title. The value is passed through
                                // as parsed, so JSON numbers arrive as Double.
                                if (entry.getKey() == null) {
                                    keydata = "";
                                } else {
                                    keydata = String.valueOf(entry.getKey());
                                }
                                Object valuedata = entry.getValue();
                                info.setTitle(keydata);
                                info.setContent(valuedata);
                                actionBeans.add(info);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Always posted, even after a cast failure, so listeners get an empty or
                    // partly filled list. Only a network error posts null.
                    Dispatcher.getInstance().post(Event.obtain(4407, actionBeans));
                }
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(4407, null));
            }
        });
    }
}
