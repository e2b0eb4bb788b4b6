/*
 * Requests a work order's flow data and an action's detail entries, and reports each result
 * asynchronously on EventBusHelper instead of returning it. getWorkActionList posts
 * WORK_ORDER_FLOW_INFO with the raw HttpResult, or null on failure. getWorkActionInfo turns each
 * key and value of the response maps into a title and content bean and posts the list as
 * WORK_ORDER_FLOW_ACTION_INFO.
 */
package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderActionBean;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderFlowInfo;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.google.gson.internal.LinkedTreeMap;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class WorkOrderFlowController extends BaseController {
    public WorkOrderFlowController(Context context) {
        super(context);
    }

    /** The flow of the detail screen (event 4214). */
    public void loadWorkOrderFlow(String workid) {
        // Only delegates, so both entry points send the same request.
        getWorkActionList(workid);
    }

    public void getWorkActionList(String workid) {
        // Without a login the request is still sent, just without user id or token.
        // workid must be a decimal integer string. Otherwise valueOf throws before any request is
        // made.
        Map<String, Object> workOrderInfoReq = OrderRequest.body("workID", Integer.valueOf(workid));
        Call<HttpResult<WorkOrderFlowInfo>> call = ApiManager.getInstance().getApiService().getWorkActionList(workOrderInfoReq);
        call.enqueue(new ApiCallback<WorkOrderFlowInfo>() {
            @Override
            public void onSuccess(HttpResult<WorkOrderFlowInfo> result) {
                // A null result and a transport failure both post null, so subscribers cannot tell
                // them apart. A non-null result is posted whatever its success flag, so
                // subscribers must check it.
                HttpResult<WorkOrderFlowInfo> httpResult = null;
                if (result != null) {
                    httpResult = result;
                }
                EventBusHelper.getInstance().post(EventMessage.obtain(MsgConstant.WORK_ORDER_FLOW_INFO, httpResult));
            }

            @Override
            public void onFailure(Throwable e) {
                HttpResult<WorkOrderFlowInfo> httpResult = null;
                EventBusHelper.getInstance().post(EventMessage.obtain(MsgConstant.WORK_ORDER_FLOW_INFO, httpResult));
            }
        });
    }


    public void getWorkActionInfo(int id) {
        Map<String, Object> workOrderActionInfoReq = OrderRequest.body("id", id);

        Call<HttpResult<Object>> call = ApiManager.getInstance().getApiService().getWorkActionInfo(workOrderActionInfoReq);
        call.enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // actionBeans starts empty and is posted in finally, so onSuccess always posts a
                // list. A server failure, a null body or a cast error mid-loop all post an empty
                // or partial list; only onFailure posts null.
                List<WorkOrderActionBean> actionBeans = new ArrayList<>();
                List<LinkedTreeMap> data = new ArrayList<>();
                try {
                    if (result != null && result.isSuccess()) {
                        if (result.data != null) {
                            // Gson decodes an untyped body into lists of LinkedTreeMap; this cast
                            // is unchecked, so a body of another shape throws at the loop below,
                            // and the catch block handles it.
                            data = (List<LinkedTreeMap>) result.data;
                        }
                    }
                    if (data != null && data.size() > 0) {
                        Iterator iter = null;
                        for (LinkedTreeMap treeMap : data) {
                            iter = treeMap.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                // One bean per map entry, in the map's insertion order: the key
                                // becomes the title ("" for a null key) and the value is kept
                                // as-is. For example, [{"a":1,"b":"x"}] gives ("a", 1.0) and ("b",
                                // "x"), because Gson reads untyped numbers as Double.
                                WorkOrderActionBean info = new WorkOrderActionBean();
                                String keydata = "";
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
                    EventBusHelper.getInstance().post(EventMessage.obtain(MsgConstant.WORK_ORDER_FLOW_ACTION_INFO, actionBeans));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                EventBusHelper.getInstance().post(EventMessage.obtain(MsgConstant.WORK_ORDER_FLOW_ACTION_INFO, null));
            }
        });
    }
}
