package com.pelvetra.intelligentcouplet.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.ui.menu.MenuHomeActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.audit.AuditTaskProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.decoration.DecorationProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.efos.EfosActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.elevator.ElevatorFixProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.elevator.SmartElevatorProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.meterreding.MeterReadingMainProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.monitor.MonitorWarnProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.IRBAWarnProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.MyOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.myorder.PeriodicOperationProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.pass.AbnormalPassProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.patrol.PatrolProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.NewQJProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.QJListProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.smartfire.SmartFireActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.taskmanage.TaskManageMainProxyActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.create.GoMatterActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.todo.TasksActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.TeamActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.order.MyTeamWorKOrderActivity;
import com.pelvetra.intelligentcouplet.module_common.arouter.RouteNavigator;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab's data and its menu entries: the user's menu permissions (power/getList, kept in
 * MyApplication.permissionList and given to powerItemsLiveData), the sign status, month figures,
 * banners, notices, the main-screen ad and the area list, each answered as an event:
 * 8217 user info, 4113 sign status, 4406 month figures, 8224 banners (HomeBanners), 4211 notices,
 * 8225 ad (AdItemBean), 5137 area list, 4439 smart-order token. A menu entry opens the screen its
 * permission code names (after the older controller/HomeController).
 */
public class ActionNavigator {
    public static final int EVENT_USER_INFO = 8217;
    public static final int EVENT_SIGN_STATUS = MsgConstant.SIGN_STATUS;
    public static final int EVENT_MONTH_ORDERS = MsgConstant.STATISTICS_ORDERS_BY_MONTH;
    public static final int EVENT_BANNERS = 8224;
    public static final int EVENT_NOTICES = MsgConstant.LOAD_NOTICE;
    public static final int EVENT_AD = 8225;
    public static final int EVENT_AREA_LIST = 5137;
    public static final int EVENT_TOKEN = MsgConstant.QUERY_TOKEN_FROM_SO3;

    public final MutableLiveData<List<PowerItemModel>> powerItemsLiveData = new MutableLiveData<>();

    private final Context context;
    private Activity activity;

    public ActionNavigator(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /** The screen that opens the entries (web screens hand their menu actions here). */
    public void bind(Activity activity) {
        this.activity = activity;
    }

    public void attach(Activity activity) {
        bind(activity);
    }

    /** Main screen start: the ad to show over it. */
    public void init() {
        HomeRequests.api().homeAd(HomeRequests.body()).enqueue(new ApiCallback<com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean>() {
            @Override
            public void onSuccess(HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean> result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    EventBusHelper.getInstance().post(EventMessage.create(EVENT_AD, result.data));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /** Everything the home tab shows again. */
    public void refresh() {
        requestHomeInfo();
        requestHomeExtras();
        loadPermissions();
        loadStatistics();
        loadSignStatus(ProjectSelection.INSTANCE.getSelectedId());
    }

    public void requestHomeInfo() {
        HomeRequests.post(HomeRequests.api().homeUserInfo(HomeRequests.body()), EVENT_USER_INFO);
    }

    /** Banners (posted as HomeBanners, null on failure) and the newest notices. */
    public void requestHomeExtras() {
        HomeRequests.api().homeBanners(HomeRequests.body()).enqueue(new ApiCallback<com.pelvetra.intelligentcouplet.main.data.bean.HomeBanners>() {
            @Override
            public void onSuccess(HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.HomeBanners> result) {
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_BANNERS,
                        result != null && result.isSuccess() ? result.data : null));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_BANNERS, null));
            }
        });
        Map<String, Object> body = HomeRequests.body();
        body.put("pageSize", "10");
        HomeRequests.post(HomeRequests.api().homeNotices(body), EVENT_NOTICES);
    }

    /** The menu of the previous screen again (the full menu screen). */
    public void requestData(boolean reload) {
        if (reload || MyApplication.getInstance().permissionList == null) {
            loadPermissions();
        } else {
            applyPermissions();
        }
    }

    /** This month's received and finished orders of the user. */
    public void loadStatistics() {
        Map<String, Object> body = HomeRequests.body();
        body.put("itemId", ProjectSelection.INSTANCE.getProjectId());
        body.put("areaId", ProjectSelection.INSTANCE.getAreaId());
        HomeRequests.post(HomeRequests.api().homeMonthOrders(body), EVENT_MONTH_ORDERS);
    }

    /** The user's sign status today (itemId: the selected project or area). */
    public void loadSignStatus(String itemId) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(EVENT_SIGN_STATUS, null));
            return;
        }
        Map<String, Object> body = HomeRequests.body();
        body.put("itemid", itemId);
        body.put("areaId", ProjectSelection.INSTANCE.getAreaId());
        HomeRequests.post(HomeRequests.api().homeSignStatus(body), EVENT_SIGN_STATUS);
    }

    /** The areas of the user, posted as HttpResult with the list as data. */
    public void loadAreaList() {
        HomeRequests.api().homeAreaList(HomeRequests.body()).enqueue(new ApiCallback<Map<String, List<LoginInfo.AppAreaList>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, List<LoginInfo.AppAreaList>>> result) {
                HttpResult<List<LoginInfo.AppAreaList>> areas = null;
                if (result != null) {
                    areas = new HttpResult<>();
                    areas.status = result.status;
                    areas.msg = result.msg;
                    areas.data = result.data == null ? null : result.data.get("list");
                }
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_AREA_LIST, areas));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(EVENT_AREA_LIST, null));
            }
        });
    }

    public void requestToken() {
        HomeRequests.post(HomeRequests.api().homeSmartOrderToken(), EVENT_TOKEN);
    }

    /** The menu permissions of the selected project; kept in MyApplication and shown. */
    public void loadPermissions() {
        Map<String, Object> body = HomeRequests.body();
        body.put("itemId", ProjectSelection.INSTANCE.getProjectId());
        body.put("areaId", ProjectSelection.INSTANCE.getAreaId());
        HomeRequests.api().homePermissions(body).enqueue(new ApiCallback<Map<String, List<PowerItemModel>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, List<PowerItemModel>>> result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    List<PowerItemModel> list = result.data.get("list");
                    MyApplication.getInstance().permissionList = list == null ? new ArrayList<>() : list;
                    List<String> codes = new ArrayList<>();
                    for (PowerItemModel item : MyApplication.getInstance().permissionList) {
                        codes.add(item.getValue());
                    }
                    ProjectSelection.INSTANCE.setPermissionList(codes);
                    applyPermissions();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                applyPermissions();
            }
        });
    }

    /** Shows the menu permissions already kept. */
    public void applyPermissions() {
        List<PowerItemModel> list = MyApplication.getInstance().permissionList;
        powerItemsLiveData.postValue(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public boolean hasPermission(String code) {
        List<PowerItemModel> list = MyApplication.getInstance().permissionList;
        if (list == null || code == null) {
            return false;
        }
        for (PowerItemModel item : list) {
            if (code.equals(item.getValue()) || code.equals(item.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the counts of the beans whose code is status, for the codes "3" (to grab) and "4" (to
     * take) only; any other status gives 0.
     */
    public int countByStatus(List<OrderStatusBean> statusBeans, String status) {
        int count = 0;
        if (statusBeans == null) {
            return count;
        }
        for (OrderStatusBean statusBean : statusBeans) {
            if (("3".equals(status) || "4".equals(status)) && status.equals(statusBean.getCode())) {
                count = count + statusBean.getCount();
            }
        }
        return count;
    }

    public LoginInfo.AppAreaList findAreaById(int areaId) {
        LoginInfo info = MyApplication.getInstance().loginInfo;
        if (info == null || info.getAppAreaList() == null) {
            return null;
        }
        for (LoginInfo.AppAreaList area : info.getAppAreaList()) {
            if (area.getAreaId() == areaId) {
                return area;
            }
        }
        return null;
    }

    public void handleItemClick(PowerItemModel item, Activity activity, String eventId) {
        openAction(item, activity, eventId);
    }

    /**
     * Opens a menu entry: "-1" is the full menu, a route URL opens in the web screen, an Android
     * route names the screen (a class or a route path), else the permission code picks it.
     */
    public void openAction(PowerItemModel item, Activity activity, String eventId) {
        if (item == null) {
            return;
        }
        Context from = activity != null ? activity : (this.activity != null ? this.activity : context);
        AnalyticsUtil.onEvent(from, eventId);
        if ("-1".equals(item.getId())) {
            List<PowerItemModel> all = MyApplication.getInstance().permissionList;
            MenuHomeActivity.start(from, all == null ? new ArrayList<>() : all);
            return;
        }
        if (!TextUtils.isEmpty(item.getRouteUrl())) {
            WebViewActivity.startWeb(from, item.getRouteUrl());
            return;
        }
        String routing = item.getAndroidRouting();
        if (!TextUtils.isEmpty(routing)) {
            try {
                Intent intent = new Intent(from, Class.forName(routing));
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
            } catch (ClassNotFoundException e) {
                RouteNavigator.navigate(routing);
            }
            return;
        }
        openByCode(from, item.getValue() == null ? "" : item.getValue().trim(), item.getName());
    }

    private void openByCode(Context from, String code, String title) {
        HashMap<String, Object> map = new HashMap<>();
        switch (code) {
            case "YD_GR_DBRW":
                map.put("operate", "1");
                ActivityNavigator.startWithParams(from, TasksActivity.class, map);
                break;
            case "YD_GR_BS":
                ActivityNavigator.start(from, GoMatterActivity.class);
                break;
            case "YD_GR_WDGD":
                openOrders(from, 1, title);
                break;
            case "YD_GR_WDBS":
                openOrders(from, 2, title);
                break;
            case "YD_XM_XMGD":
                openOrders(from, 3, title);
                break;
            case "YD_XM_XMBS":
                openOrders(from, 4, title);
                break;
            case "HYD_MC_VW":
                ActivityNavigator.start(from, EfosActivity.class);
                break;
            case "YD_GR_IRBA_WARN":
                ActivityNavigator.start(from, IRBAWarnProxyActivity.class);
                break;
            case "YD_GR_MONITOR_WARN":
                ActivityNavigator.start(from, MonitorWarnProxyActivity.class);
                break;
            case "YD_GR_PERIODIC_OPERATION":
                ActivityNavigator.start(from, PeriodicOperationProxyActivity.class);
                break;
            case "YD_GR_ELEVATOR_REPAIR":
                ActivityNavigator.start(from, ElevatorFixProxyActivity.class);
                break;
            case "YD_GR_PATROL":
                ActivityNavigator.start(from, PatrolProxyActivity.class);
                break;
            case "AUDIT_TASK_MENU":
                ActivityNavigator.start(from, AuditTaskProxyActivity.class);
                break;
            case "SMART_FIRE_CONTROL":
                ActivityNavigator.start(from, SmartFireActivity.class);
                break;
            case "SMART_ELEVATOR":
                ActivityNavigator.start(from, SmartElevatorProxyActivity.class);
                break;
            case "ABNORMAL_PASS":
                ActivityNavigator.start(from, AbnormalPassProxyActivity.class);
                break;
            case "YD_POINT_PATROL":
                map.put("type", 1);
                ActivityNavigator.startWithParams(from, PatrolProxyActivity.class, map);
                break;
            case "YD_NEW_QJ":
                ActivityNavigator.start(from, NewQJProxyActivity.class);
                break;
            case "YD_QJ_LIST":
                ActivityNavigator.start(from, QJListProxyActivity.class);
                break;
            case "YD_ZX_GK":
                ActivityNavigator.start(from, DecorationProxyActivity.class);
                break;
            case "SMART_METER_READING":
                ActivityNavigator.start(from, MeterReadingMainProxyActivity.class);
                break;
            case "YD_TASK_MANAGE":
                ActivityNavigator.start(from, TaskManageMainProxyActivity.class);
                break;
            case "YD_TD_TDGD":
            case "YD_TD_TDBS":
                ActivityNavigator.start(from, MyTeamWorKOrderActivity.class);
                break;
            case "YD_TD_TDCY":
            case "YD_TD_TDCY_DJ":
            case "YD_TD_TDCY_JD":
                TeamActivity.start(from);
                break;
            default:
                break;
        }
    }

    private void openOrders(Context from, int type, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ORDER_LIST_TYPE", type);
        map.put("ORDER_LIST_TITLE", title);
        ActivityNavigator.startWithParams(from, MyOrderActivity.class, map);
    }
}
