/*
 * Shared base for screens that list work orders: it builds a recycler adapter that binds each
 * OrderBean into a row and receives load and action results through an EventBus handler on the
 * main thread. Results go into the shared datas list, and then the subclass hooks showOrders and
 * showActionResult run. Paging state lives in dataId and totalnum. initViews must run initLayout
 * before initData so that the adapter and list exist before a subclass starts loading. Several
 * branches finish the other list screens and open a new ToOrderListActivity or TasksActivity with
 * a map of extras.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.MyOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.detail.WorkOrderInfoActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.list.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.todo.TasksActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.SearchActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.ApplyDutyResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSetResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.main.data.bean.Tasks;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.WorkOrderTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单列表基类
 */
public abstract class BaseOrderListActivity extends BaseActivity {

    /**
     * Built as an OrderListPresenter in initLayout; subclasses use it after initViews has run.
     */
    public BaseController mBaseController;
    /**
     * Backing list shared by the adapter callbacks and every result branch; created at the end of
     * initLayout, appended to or cleared by the event handler, then handed to showOrders.
     */
    public List<OrderBean> datas;
    public StatusQuickAdapter adapter;
    /**
     * Total count reported by the server for the current query; set to 0 at the start of each
     * LOAD_ORDER_SET result and then overwritten on success.
     */
    public int totalnum = 0;
    /**
     * Paging cursor taken from the response's lastId; 0 means the first page, and it is reset to 0
     * after a successful handle or duty action.
     */
    public int dataId = 0;
    /**
     * Only the value "1" matters here: in bindItem it forces the operate buttons to be rebuilt for
     * every row.
     */
    public String operate;
    public int actionId;//操作ID
    //操作员工单ID
    public String operateWorkId = "-1";
    /**
     * Written into the matched order as "1" when true and "0" when false.
     */
    public boolean isWarranty = false;
    /**
     * Passed to addOperateButtons and sent as "type" to the detail screen; values 4 and 1 also
     * turn on the operate buttons.
     */
    public int scope;
    public int status;
    public TimePickerView pvCustomTime;//预约时间选择器
    public String beginTime;
    public String endTime;
    /**
     * Compared with each order id in WORK_ORDER_BESPEAK to find the row whose appointment changed.
     */
    public String workId;
    /**
     * The time copied into the matched order once WORK_ORDER_BESPEAK succeeds.
     */
    public String bespeakTime;


    /**
     * Layout comes first because initData in a subclass may fill or read datas and adapter, which
     * initLayout creates.
     */
    @Override
    protected void initViews() {
        initLayout();
        initData();
    }

    private void initLayout() {
        // Created before the adapter so it exists by the time initData runs.
        mBaseController = new OrderListPresenter(context);

        // The row binder runs for each visible row and sets every field again, because a recycled
        // row still holds views from its previous order.
        adapter = new StatusQuickAdapter(R.layout.to_order_list_item) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Rows are always bound from OrderBean, so the cast assumes the adapter only ever
                // receives that type.
                OrderBean orderBean = (OrderBean) item;
                bindItem(helper, orderBean);
            }

            protected void bindItem(BaseViewHolder helper, OrderBean item) {
                if (item != null) {
                    // Hidden first so a recycled row loses an older reject tag; it reappears only
                    // for isReject values 2 or 1, each with its own text, background and fixed
                    // color.
                    helper.getView(R.id.reject_tip).setVisibility(View.GONE);
                    if (item.getIsReject() == 2) {//终审驳回
                        helper.setText(R.id.reject_tip, "终审驳回");
                        helper.getView(R.id.reject_tip).setBackgroundResource(R.drawable.bg_audit_reject);
                        helper.setTextColor(R.id.reject_tip, Color.parseColor("#E34D59"));
                        helper.getView(R.id.reject_tip).setVisibility(View.VISIBLE);
                    } else if (item.getIsReject() == 1) {//初审驳回
                        helper.setText(R.id.reject_tip, "初审驳回");
                        helper.getView(R.id.reject_tip).setBackgroundResource(R.drawable.bg_audit_reject2);
                        helper.setTextColor(R.id.reject_tip, Color.parseColor("#F1C43E"));
                        helper.getView(R.id.reject_tip).setVisibility(View.VISIBLE);
                    }
                    // This branch only prints; transfer rows affect display only through the
                    // button condition further down.
                    if (item.isTransferView()) {
                        System.out.println("需要转派");
                    }
                    helper.setText(R.id.work_order_tv, item.getWorkNum());
                    helper.setText(R.id.order_status_tv, WorkOrderTypeUtil.getStatusText(item.getStatus()));
                    helper.setText(R.id.repair_man_tv, item.getRepairManName());

                    helper.setText(R.id.repair_tel_tv, item.getRepairManTel());
                    // The call button is shown only when a phone number is present; an empty
                    // string hides it.
                    if (item.getRepairManTel().equals("")) {
                        helper.getView(R.id.btn_call).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.btn_call).setVisibility(View.VISIBLE);
                    }
                    // A fresh listener is attached on each bind, so the click dials the tel of the
                    // order currently bound to this row.
                    helper.getView(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtils.callPhone(item.getRepairManTel(), BaseOrderListActivity.this);
                        }
                    });
                    helper.setText(R.id.repair_time_tv, item.getCreateTime());
                    helper.setText(R.id.origin_tv, item.getPostSource());

                    helper.setText(R.id.work_order_info_tv, item.getProblem());
                    // Falls back to the raw post type when no display name is set.
                    if (item.getPostTypeName() == null) {
                        helper.setText(R.id.postName_tv, item.getPostType() );
                    } else {
                        helper.setText(R.id.postName_tv, item.getPostTypeName());
                    }
                    helper.setText(R.id.service_address_tv, item.getServiceAddress());
                    TextView orderStatusTv = helper.getView(R.id.order_status_tv);
                    WorkOrderTypeUtil.applyStatusStyle(item.getStatus(), item.getIsReject(), orderStatusTv);

                    // Defaults to "1次"; only postWay 2 shows the task frequency. For example,
                    // postWay 2 with frequency "" or null shows "-", and with frequency "每周" shows
                    // "每周".
                    String postWay = "1次";
                    if (item.getPostWay() == 2) {
                        postWay = item.getTaskFrequency() == null ? "-" : item.getTaskFrequency();
                        if (TextUtils.isEmpty(item.getTaskFrequency())) {
                            postWay = "-";
                        }
                    }
                    helper.setText(R.id.post_way_tv, postWay);

                    // A missing or empty appointment time shows "-".
                    String bespeakTime = item.getBespeakTime();
                    if (TextUtils.isEmpty(item.getBespeakTime())) {
                        bespeakTime = "-";
                    }
                    helper.setText(R.id.bespeak_time_tv, bespeakTime);
                    // The appointment edit icon is hidden on every row in this base list.
                    helper.getView(R.id.bespeak_edit_ivw).setVisibility(View.GONE);

                    ImageView realEstateResponsibilityIvw = helper.getView(R.id.real_estate_responsibility_ivw);
                    // isWarranty "1" and "2" each show their own responsibility icon; "0", null or
                    // any other value hides it.
                    if (TextUtils.equals("0", item.getIsWarranty())) {
                        realEstateResponsibilityIvw.setVisibility(View.GONE);
                    } else if (TextUtils.equals("1", item.getIsWarranty())) {
                        realEstateResponsibilityIvw.setVisibility(View.VISIBLE);
                        realEstateResponsibilityIvw.setImageResource(R.drawable.ic_real_estate_vouch_responsibility);
                    } else if (TextUtils.equals("2", item.getIsWarranty())) {
                        realEstateResponsibilityIvw.setVisibility(View.VISIBLE);
                        realEstateResponsibilityIvw.setImageResource(R.drawable.ic_real_estate_apply_responsibility);
                    } else {
                        realEstateResponsibilityIvw.setVisibility(View.GONE);
                    }
                    // Operate buttons are rebuilt only in operate mode "1", for transfer views,
                    // for scope 4 or 1, or for status "50". Old buttons are removed first because
                    // rows are recycled. In every other case the old buttons are only removed.
                    if (TextUtils.equals("1", operate)
                            || item.isTransferView()
                            || scope == 4
                            || scope == 1
                            || item.getStatus().equals("50")) {
                        // The layout lookup is null-checked because the item layout may lack a
                        // button container.
                        LinearLayout btnLayout = helper.getView(R.id.btn_layout);
                        if (btnLayout != null) {
                            btnLayout.removeAllViews();
                            // Buttons are sized from screenWidth; getTitleText lets a subclass
                            // pass its own list name to the button builder.
                            WorkOrderTypeUtil.addOperateButtons(item, scope, btnLayout, screenWidth, context,
                                    0, item.getPostType(), item.getDistributionType(), getTitleText());
                        }
                    } else {
                        LinearLayout btnLayout = helper.getView(R.id.btn_layout);
                        if (btnLayout != null) {
                            btnLayout.removeAllViews();
                        }
                    }
                }
            }
        };

        // The position is checked against datas, not adapter data, so datas must stay in step with
        // what the adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int item) {
                if (datas != null && datas.size() > 0 && item >= 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The id is sent as a string; scope goes out as "type" and currentTitle
                    // carries the screen title to the detail page.
                    map.put("workOrderId", String.valueOf(datas.get(item).getId()));
                    map.put("type", scope);
                    map.put("workOrderType", datas.get(item).getWorkOrderType());
                    map.put("currentTitle", currentTitle);
                    ActivityNavigator.startActivity(BaseOrderListActivity.this, WorkOrderInfoActivity.class, map);
                } else {
                    LogUtil.d("datas.size()==0 or datas==null");
                }
            }
        });
        // Assigned after the adapter is built; the adapter reads it only when a row is clicked.
        datas = new ArrayList<>();
    }

    /**
     * Runs on the main thread and calls super first; each case casts the payload to its expected
     * type, and any exception, such as a bad cast or a non-numeric lastId, ends in the catch with
     * an operation-error toast.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        try {
            if (null != eventMessage) {
                HttpResult result;
                switch (eventMessage.getType()) {
                    //待办列表结果
                    case MsgConstant.LOAD_WORK_TASKS_LIST:
                        // Task-list page: when dataId is 0 the list is cleared before the new rows
                        // are added, otherwise rows are appended. For example, a first load with
                        // lastId "20" replaces the list and sets dataId to 20, so the next load
                        // appends.
                        result = (HttpResult) eventMessage.getData();
                        // Logs the time since the click, measured by distanceStratTime2, whether
                        // or not the request succeeded.
                        AnalyticsUtils.trackClickTime("点击待办业务", "首页-待办业务页", "二", distanceStratTime2());
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (((Tasks) result.data).getList() != null) {
                                    if (dataId == 0) {
                                        datas.clear();
                                    }
                                    if (((Tasks) result.data).getLastId() != null) {
                                        dataId = Integer.parseInt(((Tasks) result.data).getLastId());
                                    }
                                    datas.addAll(((Tasks) result.data).getList());
                                    totalnum = ((Tasks) result.data).getCount();
                                    showOrders(datas);
                                }
                                AnalyticsUtils.trackClickResult("点击待办业务", "首页-待办业务页", "二", "是", "");
                                AnalyticsUtils.trackPageResult("首页-待办业务", "首页-待办业务页", "二", "是", "");
                            } else {
                                showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                                AnalyticsUtils.trackClickResult("点击待办业务", "首页-待办业务页", "二", "否", ErrorMessageUtil.getErrorMessage(result.status));
                                AnalyticsUtils.trackPageResult("首页-待办业务", "首页-待办业务页", "二", "否", ErrorMessageUtil.getErrorMessage(result.status));
                            }
                        }
                        // The progress dialog closes even when the result is null.
                        closeProgress();
                        break;
                    //工单列表结果
                    case MsgConstant.LOAD_ORDER_SET:
                        result = (HttpResult) eventMessage.getData();
                        // This branch never clears on success; it only appends the page. The list
                        // is cleared only when the result is null, and then the empty list is
                        // shown.
                        totalnum = 0;
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (((OrderSetResp) result.data).getLastId() != null) {
                                    dataId = Integer.parseInt(((OrderSetResp) result.data).getLastId());
                                }
                                datas.addAll(((OrderSetResp) result.data).getList());
                                totalnum = ((OrderSetResp) result.data).getTotalnum();
                                showOrders(datas);
                            } else {
                                showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                            }
                        } else {
                            if (datas != null) {
                                datas.clear();
                            }
                            showOrders(datas);
                        }
                        closeProgress();
                        break;
                    //处理工单结果
                    case MsgConstant.HANDLE_ORDER_RESULT:
                        result = (HttpResult) eventMessage.getData();
                        // On success the list is emptied and dataId reset before showActionResult,
                        // so a reload started there begins from the first page; on failure
                        // refreshData runs instead.
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (datas != null) {
                                    datas.clear();
                                }
                                dataId = 0;
                                HandleOrderResp orderResp = (HandleOrderResp) result.data;
                                // These locals hide the fields workId and actionId; -1 is passed
                                // on when the response has no body.
                                int workId = -1, actionStatus = -1;
                                if (orderResp != null) {
                                    actionStatus = orderResp.getActionId();
                                    workId = orderResp.getWorkId();
                                }
                                showActionResult(actionStatus, workId);
                            } else {
                                closeProgress();
                                refreshData();
                                showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                                LogUtil.d(result.msg);
                            }
                        } else {
                            closeProgress();
                            refreshData();
                            showShortToast(getResources().getString(R.string.load_data_failed));
                            LogUtil.d("result2 == null");
                        }
                        break;

                    case MsgConstant.WORK_ORDER_BESPEAK://预约时间
                        result = (HttpResult) eventMessage.getData();
                        // Updates only the first order whose id equals the workId field, then
                        // hands the whole list back to the adapter so the new time is drawn; a
                        // failed or null result changes nothing.
                        if (result != null && result.isSuccess()) {
                            if (datas != null) {
                                for (OrderBean orderBean : datas) {
                                    if (workId != null && workId.equals(orderBean.getId())) {
                                        orderBean.setBespeakTime(bespeakTime);
                                        break;
                                    }
                                }
                                adapter.setNewData(datas);
                            }

                        }
                        break;

                    //按类型打开对应列表
                    case MsgConstant.LOAD_AGAIN:
                        // The payload is unboxed to an int type code for openListByType.
                        if (null != eventMessage.getData()) {
                            openListByType((int) eventMessage.getData());
                        }
                        break;
                    //申请责任结果
                    case MsgConstant.CUSTOMER_RELATIONS_ACTION_INFO:
                        result = (HttpResult) eventMessage.getData();
                        // Duty-application result: a null result is ignored without closing the
                        // progress dialog.
                        if (result != null) {
                            if (result.isSuccess()) {
                                if (datas != null) {
                                    datas.clear();
                                }
                                dataId = 0;
                                // These locals hide the fields of the same names; each stays -1 if
                                // the response body is null.
                                int workId = -1, actionId = -1, actionStatus = -1;
                                ApplyDutyResp resp = (ApplyDutyResp) result.data;
                                if (resp != null) {
                                    actionId = resp.getActionId();
                                    workId = resp.getWorkId();
                                    actionStatus = resp.getActionStatus();
                                }

                                // For actionStatus 7 the list screens are closed and this screen
                                // is replaced by a ToOrderListActivity with code "17". Any other
                                // status closes the detail screen and passes actionId, not
                                // actionStatus, to showActionResult.
                                if (actionStatus == 7) {
                                    ActivityNavigator.finishActivity(MyOrderActivity.class.getSimpleName());
                                    ActivityNavigator.finishActivity(ToOrderListActivity.class.getSimpleName());
                                    ActivityNavigator.finishActivity(TasksActivity.class.getSimpleName());
                                    ActivityNavigator.finishActivity(SearchActivity.class.getSimpleName());
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("code", "17");
                                    map.put("type", String.valueOf(1));
                                    map.put("title", "异常关闭");
                                    map.put("operate", "0 ");
                                    ActivityNavigator.startActivityAndFinish(this, ToOrderListActivity.class, map);
                                } else {
                                    ActivityNavigator.finishActivity(WorkOrderInfoActivity.class.getSimpleName());
                                    showActionResult(actionId, workId);
                                }
                            } else {
                                showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                                closeProgress();
                            }
                        }
                        break;
                    case MsgConstant.REFRESH_LIST:
                        //刷新当前页-列表
                        if (null != eventMessage.getData() && eventMessage.getData().equals("1")) {
                            // Finds the row whose id equals operateWorkId, writes the warranty
                            // flag into it and redraws; the pending id and flag are reset only
                            // when the list is non-empty.
                            if (null != datas && datas.size() > 0) {
                                for (int i = 0; i < datas.size(); i++) {
                                    if (datas.get(i).getId() != null && datas.get(i).getId().equals(operateWorkId)) {
                                        OrderBean orderBean = datas.get(i);
                                        orderBean.setIsWarranty(isWarranty ? "1" : "0");
                                        datas.set(i, orderBean);
                                        break;
                                    }
                                }
                                adapter.setNewData(datas);
                                operateWorkId = "-1";
                                isWarranty = false;
                            }
                        } else {
                            // Any payload other than "1" is shown as a toast, and the current
                            // adapter data is rebound unchanged.
                            showShortToast(eventMessage.getData().toString());
                            adapter.setNewData(adapter.getData());
                        }
                        break;
                    //按状态码打开工单列表
                    case 8261:
                        // The payload is a map whose "code" selects the status; its title comes
                        // from getStatusName. Unlike the actionStatus 7 path, this screen stays
                        // open under the new ToOrderListActivity.
                        if (null != eventMessage.getData()) {
                            ActivityNavigator.finishActivity(MyOrderActivity.class.getSimpleName());
                            ActivityNavigator.finishActivity(ToOrderListActivity.class.getSimpleName());
                            ActivityNavigator.finishActivity(TasksActivity.class.getSimpleName());
                            ActivityNavigator.finishActivity(SearchActivity.class.getSimpleName());
                            Map codeMap = (Map) eventMessage.getData();
                            String title = getStatusName((String) codeMap.get("code"));
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("code", (String) codeMap.get("code"));
                            map.put("type", String.valueOf(4));
                            map.put("title", title);
                            map.put("operate", "1");
                            ActivityNavigator.startActivity(this, ToOrderListActivity.class, map);
                        }
                        break;
                    //刷新待办列表结果
                    case 65555:
                        // Unlike the paged task load, this always replaces the whole list with the
                        // returned page and leaves the progress dialog open.
                        result = (HttpResult) eventMessage.getData();
                        if (result != null) {
                            if (result.isSuccess()) {
                                AnalyticsUtils.trackPageResult("首页-待办业务", "首页-待办业务页", "二", "是", "");
                                if (((Tasks) result.data).getList() != null) {
                                    if (((Tasks) result.data).getLastId() != null) {
                                        dataId = Integer.parseInt(((Tasks) result.data).getLastId());
                                    }
                                    if (datas.size() > 0) {
                                        datas.clear();
                                    }
                                    datas.addAll(((Tasks) result.data).getList());
                                    totalnum = ((Tasks) result.data).getCount();
                                    showOrders(datas);
                                }
                            } else {
                                AnalyticsUtils.trackPageResult("首页-待办业务", "首页-待办业务页", "二", "否", ErrorMessageUtil.getErrorMessage(result.status));
                                showShortToast(ErrorMessageUtil.getErrorMessage(result.status));
                            }
                        }
                        break;

                    default:
                        break;
                }
            } else {
                // A null event is treated as a failed load.
                showShortToast(getString(R.string.load_data_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(getString(R.string.operation_exception));
        }
    }


    /**
     * Linear search of the app-wide status list for a matching code; returns "" when nothing
     * matches, and also when the search throws, for example because the list is null.
     */
    private String getStatusName(String code) {
        String name = "";
        try {
            for (int i = 0; i < MyApplication.myApplication.mOrderStatusBeanList.size(); i++) {
                OrderStatusBean statusBean = MyApplication.myApplication.mOrderStatusBeanList.get(i);
                if (TextUtils.equals(statusBean.getCode(), code)) {
                    name = statusBean.getName();
                    break;
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return name;

    }

    /**
     * Always finishes the four list screens first, then opens one by type: 1 and 3 open
     * ToOrderListActivity with codes "4" and "3", 2 opens TasksActivity and finishes this screen,
     * and any other value opens TasksActivity while this screen stays.
     */
    protected void openListByType(int type) {
        ActivityNavigator.finishActivity(MyOrderActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(ToOrderListActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(TasksActivity.class.getSimpleName());
        ActivityNavigator.finishActivity(SearchActivity.class.getSimpleName());
        switch (type) {
            case 1:
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", "4");
                map.put("type", String.valueOf(1));
                map.put("title", "待接单");
                map.put("operate", "1");
                ActivityNavigator.startActivity(this, ToOrderListActivity.class, map);
                break;
            case 2:
                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("operate", "1");

                ActivityNavigator.startActivityAndFinish(this, TasksActivity.class, map2);
                break;
            case 3:
                HashMap<String, Object> map3 = new HashMap<>();
                map3.put("code", "3");
                map3.put("type", String.valueOf(1));
                map3.put("title", "待抢单");
                map3.put("operate", "1");
                ActivityNavigator.startActivity(this, ToOrderListActivity.class, map3);
                break;
            default:
                HashMap<String, Object> map4 = new HashMap<>();
                map4.put("operate", "1");
                ActivityNavigator.startActivity(this, TasksActivity.class, map4);
                break;
        }
    }


    /**
     * Called once from initViews, after the adapter and datas exist.
     */
    protected abstract void initData();

    /**
     * Receives the shared datas list after each successful load; the same list object is reused
     * across loads.
     */
    protected abstract void showOrders(List<OrderBean> datas);

    /**
     * Called with the ids from a successful action response, or -1 for each when the body is
     * missing.
     */
    protected abstract void showActionResult(int actionId, int workId);

    /**
     * Passed to addOperateButtons for every row; subclasses override it to name their list.
     */
    protected String getTitleText() {
        return "列表";
    }

    /**
     * Empty by default; the handle-order result calls it after a failure or a null result.
     */
    public void refreshData() {

    }
}
