package com.pelvetra.intelligentcouplet.home.presenter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.BaseHandleReq;
import com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderTransferReq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Work-order lists and the actions on one order. Replies are posted as events: 4118 the order set
 * (4163 when it answers a search), 4119 one order's details, 16390 a page of the list fragments
 * (for the uuid that asked), the action's own code for an action (see eventCodeOf), 4408 a duty
 * application.
 */
public class OrderListPresenter extends BaseController {
    public static final int PAGE_SIZE = 10;

    private final List<Call<?>> calls = new ArrayList<>();

    public OrderListPresenter(Context context) {
        super(context);
    }

    /** Event code each action's reply is posted under. */
    public static int eventCodeOf(int actionId) {
        switch (actionId) {
            case 1:
            case 2:
            case 3:
                return MsgConstant.HANDLE_ORDER_RESULT;
            case 4:
                return MsgConstant.SEND_SINGLE_COMMIT;
            case 5:
                return MsgConstant.MATERIAL_LAOCK;
            case 6:
                return MsgConstant.START_HANDLE;
            case 7:
                return MsgConstant.COMPLETE_ORDER_SURE;
            case 8:
                return MsgConstant.SINGLE_PIN;
            case 9:
                return MsgConstant.ORDER_AUDITING_COMMIT;
            case 10:
                return MsgConstant.MATERIAL;
            case 12:
                return MsgConstant.CANDEL_ORDER;
            case 13:
                return MsgConstant.GET_SUGGEST_RESULT;
            case 15:
                return 4632;
            default:
                return -1;
        }
    }

    private <T> void enqueue(Call<HttpResult<T>> call, final ApiCallback<T> callback) {
        calls.add(call);
        call.enqueue(new Callback<HttpResult<T>>() {
            @Override
            public void onResponse(Call<HttpResult<T>> c, Response<HttpResult<T>> response) {
                calls.remove(c);
                callback.onResponse(c, response);
            }

            @Override
            public void onFailure(Call<HttpResult<T>> c, Throwable t) {
                calls.remove(c);
                callback.onFailure(c, t);
            }
        });
    }

    /** The order set of a status and scope (1 = mine); searchAction 1 answers as 4163. */
    public void loadOrders(String beginTime, String endTime, int dataId, int status, int scope, String workNum, int searchAction) {
        Map<String, Object> body = OrderRequest.body(
                "itemId", ProjectSelection.getProjectId(),
                "scope", scope,
                "status", status == 0 ? null : status,
                "beginTime", TextUtils.isEmpty(beginTime) ? null : beginTime,
                "endTime", TextUtils.isEmpty(endTime) ? null : endTime,
                "workNum", TextUtils.isEmpty(workNum) ? null : workNum,
                "dataId", dataId,
                "pageSize", PAGE_SIZE);
        enqueue(ApiManager.getInstance().getApiService().getOrderSet(body),
                OrderRequest.post(searchAction == 1 ? MsgConstant.SEARCH_RESULT : MsgConstant.LOAD_ORDER_SET, null));
    }

    /** The order set of a search (OrderFilterView's choices): always 4163. */
    public void searchOrders(int dataId, OrderSearchItem searchItem) {
        String isPaid = searchItem.getIsPaid();
        Map<String, Object> body = OrderRequest.body(
                "itemId", ProjectSelection.getProjectId(),
                "scope", searchItem.getScope(),
                "beginTime", TextUtils.isEmpty(searchItem.getBeginTime()) ? null : searchItem.getBeginTime(),
                "endTime", TextUtils.isEmpty(searchItem.getEndTime()) ? null : searchItem.getEndTime(),
                "isPaid", "1".equals(isPaid) || "0".equals(isPaid) ? isPaid : null,
                "postSource", TextUtils.isEmpty(searchItem.getPostSource()) ? null : searchItem.getPostSource(),
                "serviceType", TextUtils.isEmpty(searchItem.getServiceType()) ? null : searchItem.getServiceType(),
                "content", TextUtils.isEmpty(searchItem.getContent()) ? null : searchItem.getContent(),
                "dataId", dataId,
                "pageSize", PAGE_SIZE);
        enqueue(ApiManager.getInstance().getApiService().getOrderSet(body), OrderRequest.post(MsgConstant.SEARCH_RESULT, null));
    }

    /** What OrderFilterView starts from: the list's status and scope. */
    public Intent createFilterData(int status, int scope, Activity activity, String title) {
        Intent intent = activity != null && activity.getIntent() != null ? new Intent(activity.getIntent()) : new Intent();
        intent.putExtra("status", status);
        intent.putExtra("scope", scope);
        if (title != null) {
            intent.putExtra("title", title);
        }
        return intent;
    }

    /**
     * One page of the list fragments: the menu type (3 to do: the user's own; null: his projects'
     * orders), the statuses of the tab, the screen's filters and the
     * cursor (null for the first page). 16390 with HttpResult&lt;JobOrderPageResp&gt;.
     */
    public void loadOrderPage(String uuid, Integer menuType, String statusInfo, String filterStatus, int serviceType, int projectId,
                              Boolean isPaid, String beginTime, String endTime, String search, String dataId) {
        Map<String, Object> body = OrderRequest.body(
                "menuType", menuType,
                "status", TextUtils.isEmpty(filterStatus) ? statusInfo : filterStatus,
                "statusInfo", statusInfo,
                "serviceType", serviceType == 0 ? null : serviceType,
                "itemId", projectId <= 0 ? null : projectId,
                "isPaid", isPaid == null ? null : (isPaid ? "1" : "0"),
                "beginTime", TextUtils.isEmpty(beginTime) ? null : beginTime,
                "endTime", TextUtils.isEmpty(endTime) ? null : endTime,
                "content", TextUtils.isEmpty(search) ? null : search,
                "dataId", dataId,
                "pageSize", PAGE_SIZE);
        enqueue(ApiManager.getInstance().getApiService().getOrderPage(body), OrderRequest.post(16390, uuid));
    }

    /** One order's details (messageId -1: not opened from a message): 4119. */
    public void loadWorkOrderInfo(int workId, int messageId) {
        Map<String, Object> body = OrderRequest.body("workID", workId, "workId", workId,
                "messageId", messageId == -1 ? null : messageId);
        if (messageId == -1) {
            enqueue(ApiManager.getInstance().getApiService().getWorkOrderInfo(body), OrderRequest.post(MsgConstant.LOAD_ORDER_INFO, null));
        } else {
            enqueue(ApiManager.getInstance().getApiService().getMsgWorkOrderInfo(body), OrderRequest.post(MsgConstant.LOAD_ORDER_INFO, null));
        }
    }

    /**
     * An action on an order (workingOrder/actionWorkingOrder). A BaseHandleReq gets the login,
     * action, order and project filled in; the reply's data names the action and the order.
     */
    public void workOrderAction(final int actionId, final int workId, Object req) {
        final int code = eventCodeOf(actionId);
        MyApplication app = MyApplication.getInstance();
        if (req == null || app == null || app.loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(code, null));
            return;
        }
        if (req instanceof BaseHandleReq) {
            BaseHandleReq handleReq = (BaseHandleReq) req;
            handleReq.setUserid(app.loginInfo.getId());
            handleReq.setToken(app.loginInfo.getToken());
            handleReq.setActionId(actionId);
            handleReq.setWorkId(workId);
            handleReq.setItemId(ProjectSelection.getProjectId());
        }
        enqueue(ApiManager.getInstance().getApiService().workingOrderAction(req), new ApiCallback<HandleOrderResp>() {
            @Override
            public void onSuccess(HttpResult<HandleOrderResp> result) {
                if (result != null) {
                    HandleOrderResp resp = new HandleOrderResp();
                    resp.setActionId(actionId);
                    resp.setWorkId(workId);
                    result.data = resp;
                }
                EventBusHelper.getInstance().post(EventMessage.create(code, result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(code, null));
            }
        });
    }

    /**
     * Transfers an order to another handler (action 15 with the request's sendee and opinion).
     * This one sends no attachments; the transfer screen's presenter uploads them first.
     */
    public void transferOrder(int actionId, int workId, OrderTransferReq req, List<String> attachments) {
        workOrderAction(actionId, workId, req);
    }

    /** Applies for an order's duty (optionStatus 7 or 8, with a time or ""): 4408. */
    public void applyDuty(String workId, int actionId, int optionStatus, String bespeakTime) {
        Map<String, Object> body = OrderRequest.body("workId", workId, "actionId", actionId,
                "optionStatus", optionStatus, "bespeakTime", bespeakTime);
        enqueue(ApiManager.getInstance().getApiService().applyDuty(body), OrderRequest.post(MsgConstant.CUSTOMER_RELATIONS_ACTION_INFO, null));
    }

    /** Cancels the calls still running. */
    public void cancelReq() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    public void detachView() {
        cancelReq();
    }

    public void unsubscribe() {
        cancelReq();
    }

    // The members below are what the home tab's screens call (home part: HomeFragment,
    // MyOrderActivity, OrderFilterView).

    /**
     * The order count of each status (workingOrder/getOrderCount) in the selected project, of the
     * given list type (1 my orders, 2 my reports, 3 project orders, 4 project reports), between
     * the times if given; answered under eventCode with the HttpResult (null on failure).
     */
    public void queryOrderCounts(String beginTime, String endTime, int type, int eventCode) {
        Map<String, Object> body = OrderRequest.body(
                "itemId", ProjectSelection.getProjectId(),
                "areaId", ProjectSelection.getAreaId(),
                "type", type,
                "beginTime", TextUtils.isEmpty(beginTime) ? null : beginTime,
                "endTime", TextUtils.isEmpty(endTime) ? null : endTime);
        enqueue(ApiManager.getInstance().getApiService().homeOrderCounts(body), OrderRequest.<OrderListResp>post(eventCode, null));
    }

    /** The order counts of my orders (type 1) or my reports (type 2); see queryOrderCounts. */
    public void getOrderList(String beginTime, String endTime, int type, int eventCode) {
        queryOrderCounts(beginTime, endTime, type, eventCode);
    }

    public void requestOrderStatus(String beginTime, String endTime, int type, int eventCode) {
        queryOrderCounts(beginTime, endTime, type, eventCode);
    }

    /** The statuses an order list offers (with their counts): event 8259 with the list, null on failure. */
    public void loadOrderStatus() {
        Map<String, Object> body = OrderRequest.body("itemId", ProjectSelection.getProjectId());
        enqueue(ApiManager.getInstance().getApiService().homeOrderCounts(body), new ApiCallback<OrderListResp>() {
            @Override
            public void onSuccess(HttpResult<OrderListResp> result) {
                List<OrderStatusBean> list = result != null && result.isSuccess() && result.data != null ? result.data.getList() : null;
                EventBusHelper.getInstance().post(EventMessage.create(8259, list));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(8259, null));
            }
        });
    }

    /** The status list is kept app-wide (the order lists name their statuses from it). */
    public void prepareOrderList(List<OrderStatusBean> orderList) {
        MyApplication.getInstance().mOrderStatusBeanList = new ArrayList<>(orderList);
    }

    /** The orders of all statuses together. */
    public int countOrders(List<OrderStatusBean> orderList) {
        int count = 0;
        if (orderList != null) {
            for (OrderStatusBean bean : orderList) {
                count += bean.getCount();
            }
        }
        return count;
    }

    // part mine: the team's order counts (MyTeamWorKOrderActivity)

    /**
     * The team's work orders (type 5) or reports (type 6) in the period, counted by status
     * (OrderListResp), answered as code.
     */
    public void loadTeamOrders(String beginTime, String endTime, int type, int code) {
        Map<String, Object> body = OrderRequest.body(
                "itemId", ProjectSelection.getProjectId(),
                "type", type,
                "beginTime", TextUtils.isEmpty(beginTime) ? null : beginTime,
                "endTime", TextUtils.isEmpty(endTime) ? null : endTime);
        enqueue(ApiManager.getInstance().getApiService().mineGetTeamOrderCounts(body), OrderRequest.post(code, null));
    }

    /** Orders the status rows by their status code. */
    public void prepareOrders(List<com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean> list) {
        if (list == null) {
            return;
        }
        java.util.Collections.sort(list, new java.util.Comparator<com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean>() {
            @Override
            public int compare(com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean a,
                               com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean b) {
                return Integer.compare(Integer.parseInt(a.getCode()), Integer.parseInt(b.getCode()));
            }
        });
    }

    /** Opens the order search for the list type (5 work orders, 6 reports). */
    public void openSearch(int status, int orderType, Activity activity, OrderSearchItem item) {
        OrderSearchItem searchItem = item != null ? item : new OrderSearchItem();
        searchItem.setEnterType(orderType);
        Intent intent = new Intent(activity, com.pelvetra.intelligentcouplet.home.ui.workorder.util.SearchActivity.class);
        intent.putExtra("searchItem", searchItem);
        activity.startActivity(intent);
    }

    public void detach() {
        detachView();
    }
}
