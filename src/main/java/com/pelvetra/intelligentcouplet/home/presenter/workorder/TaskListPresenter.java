package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.data.bean.Tasks;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The user's tasks (workingOrder/myWork), a page at a time from the cursor dataId; the reply
 * (HttpResult&lt;Tasks&gt;) is posted under the code the screen gives.
 */
public class TaskListPresenter extends BaseController {
    public static final int PAGE_SIZE = 10;

    private final List<OrderBean> orders = new ArrayList<>();
    private Call<HttpResult<Tasks>> call;

    public TaskListPresenter(Context context) {
        super(context);
    }

    /** The tasks in a time range (workNum narrows to one order). */
    public void loadOrders(String workNum, String beginTime, String endTime, int dataId, int code) {
        send(OrderRequest.body(
                "scope", 1,
                "workNum", TextUtils.isEmpty(workNum) ? null : workNum,
                "beginTime", TextUtils.isEmpty(beginTime) ? null : beginTime,
                "endTime", TextUtils.isEmpty(endTime) ? null : endTime,
                "dataId", dataId,
                "pageSize", PAGE_SIZE), code);
    }

    /** The tasks matching a search (the filter view's choices). */
    public void searchOrders(OrderSearchItem searchItem, int dataId, int code) {
        String isPaid = searchItem.getIsPaid();
        send(OrderRequest.body(
                "scope", 1,
                "beginTime", TextUtils.isEmpty(searchItem.getBeginTime()) ? null : searchItem.getBeginTime(),
                "endTime", TextUtils.isEmpty(searchItem.getEndTime()) ? null : searchItem.getEndTime(),
                "isPaid", "1".equals(isPaid) || "0".equals(isPaid) ? isPaid : null,
                "postSource", TextUtils.isEmpty(searchItem.getPostSource()) ? null : searchItem.getPostSource(),
                "serviceType", TextUtils.isEmpty(searchItem.getServiceType()) ? null : searchItem.getServiceType(),
                "content", TextUtils.isEmpty(searchItem.getContent()) ? null : searchItem.getContent(),
                "status", searchItem.getStatus() == 0 ? null : searchItem.getStatus(),
                "dataId", dataId,
                "pageSize", PAGE_SIZE), code);
    }

    public void searchTasks(OrderSearchItem searchItem, int dataId, int code) {
        searchOrders(searchItem, dataId, code);
    }

    private void send(java.util.Map<String, Object> body, int code) {
        call = ApiManager.getInstance().getApiService().getTasks(body);
        call.enqueue(OrderRequest.<Tasks>post(code, null));
    }

    /** The orders the screen shows now. */
    public void setOrders(List<OrderBean> list) {
        orders.clear();
        if (list != null) {
            orders.addAll(list);
        }
    }

    public List<OrderBean> getOrders() {
        return orders;
    }

    /** Cancels the running call. */
    public void release() {
        if (call != null) {
            call.cancel();
        }
    }
}
