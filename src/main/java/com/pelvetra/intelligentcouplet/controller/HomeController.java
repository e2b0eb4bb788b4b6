/*
 * Turns the server's permission codes into home-screen action tiles and opens the screen behind a
 * tapped tile. It also runs the home page's background work: a one-shot AMap location lookup, the
 * permission and token requests, order-count totals and a once-a-day popup. Results go out as
 * Dispatcher events rather than return values: getActions posts HOME_ACTION, getPermissionsList
 * posts PERMISSIONS_RESULT and getTokenSO3 posts QUERY_TOKEN_FROM_SO3. The actionId that
 * handleActionItem gives each tile is the key jumpToAction switches on, so a code must be handled
 * in both methods. Shared state is read from and written to MyApplication: loginInfo, projectId
 * and projectAddress.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evlenor.iot.fhh.activity.HHHHomeActivity;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.EfosActivity;
import com.pelvetra.intelligentcouplet.activity.ElevatorActivity;
import com.pelvetra.intelligentcouplet.activity.GoMatterActivity;
import com.pelvetra.intelligentcouplet.activity.HomePopupActivity;
import com.pelvetra.intelligentcouplet.activity.HomeTaskActivity;
import com.pelvetra.intelligentcouplet.activity.IRBAActivity;
import com.pelvetra.intelligentcouplet.activity.LightingActivity;
import com.pelvetra.intelligentcouplet.activity.LocationManagerActivity;
import com.pelvetra.intelligentcouplet.activity.MeterReadingActivity;
import com.pelvetra.intelligentcouplet.activity.MyOrderActivity;
import com.pelvetra.intelligentcouplet.activity.QJWorkOrderActivity;
import com.pelvetra.intelligentcouplet.activity.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.activity.SmartElevatorActivity;
import com.pelvetra.intelligentcouplet.activity.SmartFireActivity;
import com.pelvetra.intelligentcouplet.activity.TasksActivity;
import com.pelvetra.intelligentcouplet.activity.VehicleRecordActivity;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.ActionItem;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.bean.PermissionsReq;
import com.pelvetra.intelligentcouplet.bean.PermissionsResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.DateUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;

/**
 * Built with a Context that is handed straight to SignInOrOutController; the TAG used in the
 * permission callback is not declared here and comes from the inherited scope.
 */
public class HomeController extends SignInOrOutController {

    public HomeController(Context context) {
        super(context);
    }

    /**
     * Maps one permission code to a new ActionItem holding its label, icon, target activity,
     * actionId and Flag; codes with no case return null. The actionId, not the activity class,
     * decides which extras jumpToAction sends. For example "YD_GR_WDBS" gets actionId 4 and
     * MyOrderActivity, and jumpToAction then opens it with ORDER_LIST_TYPE 2 and title "我的报事".
     * Every case sets Flag to true, which jumpToAction requires before it opens anything.
     */
    private ActionItem handleActionItem(String type) {
        // Trimming lets a padded code such as " YD_GR_BS " still match its case; an empty string
        // is not trimmed and falls through to default.
        if (!TextUtils.isEmpty(type)) {
            type = type.trim();
        }
        ActionItem actionItem = new ActionItem();
        switch (type) {
            case "YD_GR_DBRW"://待办任务
                actionItem.no = 0;
                actionItem.action = "待办任务";
                actionItem.actionImgUrl = R.drawable.task_pic;
                actionItem.actionId = 2;
                actionItem.Flag = true;
                actionItem.desActivity = TasksActivity.class;
                break;
            case "YD_GR_BS"://新建工单
                actionItem.no = 2;
                actionItem.actionId = 1;
                actionItem.action = "新建工单";
                actionItem.actionImgUrl = R.drawable.matter_pic;
                actionItem.Flag = true;
                actionItem.desActivity = GoMatterActivity.class;

                break;
            case "YD_GR_WDGD"://我的工单
                actionItem = new ActionItem();
                actionItem.no = 4;
                actionItem.action = "我的工单";
                actionItem.actionId = 3;
                actionItem.actionImgUrl = R.drawable.myorder;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            // Several codes from here on share MyOrderActivity as their target; they are told
            // apart only by actionId, which jumpToAction turns into a different ORDER_LIST_TYPE.
            case "YD_GR_WDBS"://我的报事
                actionItem.no = 5;
                actionItem.actionId = 4;
                actionItem.action = "我的报事";
                actionItem.actionImgUrl = R.drawable.mygrab;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "HYD_MC_VW"://设备监控
                actionItem.no = 8;
                actionItem.actionId = 7;
                actionItem.action = "设备监控";
                actionItem.actionImgUrl = R.drawable.efos_icon;
                actionItem.Flag = true;
                actionItem.desActivity = EfosActivity.class;
                break;
            // The tile label is "报事报修"; actionId 6 makes jumpToAction open MyOrderActivity with
            // ORDER_LIST_TYPE 3.
            case "YD_XM_XMGD"://项目工单
                actionItem = new ActionItem();
                actionItem.no = 9;
                actionItem.actionId = 6;
                actionItem.action = "报事报修";
                actionItem.actionImgUrl = R.drawable.project_order_pic;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "YD_XM_XMBS"://项目报事
                actionItem.no = 10;
                actionItem.actionId = 5;
                actionItem.action = "项目报事";
                actionItem.actionImgUrl = R.drawable.project_matter_pic;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "YD_GR_IRBA"://irba
                actionItem.no = 11;
                actionItem.actionId = 8;
                actionItem.action = "iRBA";
                actionItem.actionImgUrl = R.drawable.smart_object_icon;
                actionItem.Flag = true;
                actionItem.desActivity = IRBAActivity.class;
                break;
            case "YD_GR_MONITOR_WARN"://监控报警
                actionItem.no = 12;
                actionItem.actionId = 13;
                actionItem.action = "监控报警";
                actionItem.actionImgUrl = R.drawable.monitoring_alarm;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "YD_GR_PATROL":
                actionItem.no=13;
                actionItem.actionId=12;
                actionItem.action = "综合巡逻";
                actionItem.actionImgUrl = R.drawable.comprehensive_patrol;
                actionItem.Flag = true;
                actionItem.desActivity = SimpleOrderActivity.class;
                break;
            // desActivity is MyOrderActivity, but jumpToAction ignores it for actionId 11 and
            // opens ElevatorActivity instead.
            case "YD_GR_ELEVATOR_REPAIR"://电梯召修
                actionItem.no = 14;
                actionItem.actionId = 11;
                actionItem.action = "电梯召修";
                actionItem.actionImgUrl = R.drawable.elevator_callback;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "YD_GR_PERIODIC_OPERATION"://周期性作业
                actionItem.no = 15;
                actionItem.actionId = 9;
                actionItem.action = "周期性作业";
                actionItem.actionImgUrl = R.drawable.periodic_operation;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "YD_GR_IRBA_WARN"://iRBA告警
                actionItem.no = 15;
                actionItem.actionId = 10;
                actionItem.action = "iRBA告警";
                actionItem.actionImgUrl = R.drawable.irba_monitoring_alarm;
                actionItem.Flag = true;
                actionItem.desActivity = MyOrderActivity.class;
                break;
            case "AUDIT_TASK_MENU"://品质检查
                actionItem.no = 17;
                actionItem.actionId = 15;
                actionItem.action = "品质检查";
                actionItem.actionImgUrl = R.drawable.home_audit_order_ic;
                actionItem.Flag = true;
                actionItem.desActivity = SimpleOrderActivity.class;
                break;

            case "SMART_FIRE_CONTROL":/*智慧消防*/
                actionItem.no = 18;
                actionItem.actionId = 16;
                actionItem.action = "智慧消防";
                actionItem.actionImgUrl = R.mipmap.ic_home_smart_fire;
                actionItem.Flag = true;
                actionItem.desActivity = SmartFireActivity.class;
                break;

            case "SMART_LIGHTING":/*智慧照明*/
                actionItem.no = 19;
                actionItem.actionId = 17;
                actionItem.action = "智慧照明";
                actionItem.actionImgUrl = R.mipmap.ic_home_smart_lighting;
                actionItem.Flag = true;
                actionItem.desActivity = LightingActivity.class;
                break;

            case "SMART_ELEVATOR":/*智慧电梯*/
                actionItem.no = 20;
                actionItem.actionId = 18;
                actionItem.action = "智慧电梯";
                actionItem.actionImgUrl = R.mipmap.ic_home_wisdom_elevator;
                actionItem.Flag = true;
                actionItem.desActivity = SmartElevatorActivity.class;
                break;

            case "ABNORMAL_PASS":/*异常放行*/
                actionItem.no = 21;
                actionItem.actionId = 19;
                actionItem.action = "异常放行";
                actionItem.actionImgUrl = R.mipmap.ic_abnormal_pass;
                actionItem.Flag = true;
                actionItem.desActivity = VehicleRecordActivity.class;
                break;

            case "YD_POINT_PATROL":/*巡逻取点*/
                actionItem.no = 22;
                actionItem.actionId = 20;
                actionItem.action = "巡逻取点";
                actionItem.actionImgUrl = R.mipmap.ic_point_patrol;
                actionItem.Flag = true;
                actionItem.desActivity = LocationManagerActivity.class;
                break;

            case "YD_NEW_QJ":/*前介下单*/
                actionItem.no = 23;
                actionItem.actionId = 21;
                actionItem.action = "前介下单";
                actionItem.actionImgUrl = R.mipmap.ic_qianjie;
                actionItem.Flag = true;
                actionItem.desActivity = QJWorkOrderActivity.class;
                break;

            // jumpToAction reaches this tile through SimpleOrderActivity.navTo(context, 3), not
            // through desActivity.
            case "YD_QJ_LIST":/*前介执行*/
                actionItem.no = 24;
                actionItem.actionId = 22;
                actionItem.action = "前介执行";
                actionItem.actionImgUrl = R.mipmap.ic_checkaccept;
                actionItem.Flag = true;
                actionItem.desActivity = SimpleOrderActivity.class;
                break;

            // actionId 23 makes jumpToAction send URL, token, user id and project id extras to
            // HHHHomeActivity.
            case "YD_ZX_GK": /*装修监控*/
                actionItem.no = 25;
                actionItem.actionId = 23;
                actionItem.action = "装修监控";
                actionItem.actionImgUrl = R.mipmap.ic_renovation;
                actionItem.Flag = true;
                actionItem.desActivity = HHHHomeActivity.class;
                break;

            case "SMART_METER_READING":/*智能抄表*/
                actionItem.no = 26;
                actionItem.actionId = 24;
                actionItem.action = "智能抄表";
                actionItem.actionImgUrl = R.mipmap.ic_reading;
                actionItem.Flag = true;
                actionItem.desActivity = MeterReadingActivity.class;
                break;

            case "YD_TASK_MANAGE":/*任务管理*/
                actionItem.no = 27;
                actionItem.actionId = 25;
                actionItem.action = "任务管理";
                actionItem.actionImgUrl = R.mipmap.ic_task_manage;
                actionItem.Flag = true;
                actionItem.desActivity = HomeTaskActivity.class;
                break;
            // Unknown codes yield null and getActions skips them, so a new server code shows no
            // tile until it gets a case here and a matching actionId branch in jumpToAction.
            default:
                return null;
        }
        return actionItem;
    }

    /**
     * Builds the tile list from the permission codes in the order received and posts it as
     * HOME_ACTION. When Utils.isListEmpty reports the list empty, the loop is skipped and an event
     * with an empty list is still posted.
     */
    public void getActions(List<String> actionsStr) {
        // A LinkedHashSet keeps first-seen order. Each call builds a fresh ActionItem, so whether
        // a repeated code is dropped depends on ActionItem's equals and hashCode.
        LinkedHashSet<ActionItem> actionItems = new LinkedHashSet<>();
        if (!Utils.isListEmpty(actionsStr)) {
            for (int i = 0; i < actionsStr.size(); i++) {
                ActionItem actionItem = handleActionItem(actionsStr.get(i));
                if (actionItem != null) {
                    actionItems.add(actionItem);
                }
            }
        }
        // Posted even when no code matched, so subscribers always receive an answer to each call.
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.HOME_ACTION, new ArrayList<Object>(actionItems)));
    }

    /**
     * 高德地图获取定位信息
     */
    public void locationArea(Context context, AMapLocationClient mLocClient) {
        //初始化client
        mLocClient = new AMapLocationClient(context);
        // The new client is held in a final local so the anonymous listener can reach it and shut
        // it down after its callback.
        final AMapLocationClient mlocationClient = mLocClient;
        //设置定位监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location or a non-zero error code leaves projectAddress as it was; only
                // error code 0 is taken as a fix.
                if (null != amapLocation) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位信息
                        String area = amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum() + amapLocation.getAoiName();
                        MyApplication.getInstance().projectAddress = area;
                        LogUtils.d("定位结果 :====" + MyApplication.getInstance().projectAddress);
                    }
                }
                // Stop and destroy run after every callback, success or not, so each locationArea
                // call delivers at most one result and builds a new client next time.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
        };
        //设置定位回调监听
        mlocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = null;
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //获取最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        // 5 * 60 * 60 * 1000 = 18,000,000 ms, i.e. five hours between updates; the listener
        // destroys the client after the first callback in any case.
        mLocationOption.setInterval(5 * 60 * 60 * 1000);
        // Requests address data with the fix, which supplies the district, street, number and AOI
        // name read in the listener.
        mLocationOption.setNeedAddress(true);
        // Allows positions from mock-location providers to be accepted as results.
        mLocationOption.setMockEnable(true);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 获取模块列表
     */
    public void getPermissionsList() {
        // The token is set only when loginInfo exists. projectId is sent as a string, e.g.
        // projectId 12 becomes itemId "12".
        PermissionsReq permissionsReq = new PermissionsReq();
        if (MyApplication.getInstance().loginInfo != null) {
            permissionsReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        permissionsReq.setItemId("" + MyApplication.getInstance().projectId);
        // Asynchronous Retrofit call; the outcome reaches callers only through the
        // PERMISSIONS_RESULT event.
        Call<HttpResult<PermissionsResp>> call = ApiManage.getInstance().getApiService().getPermissionsList(permissionsReq);
        call.enqueue(new HttpResultCallback<PermissionsResp>() {
            @Override
            public void onSuccess(HttpResult<PermissionsResp> result) {
                if (result != null) {
                    LogUtils.i(TAG, result.msg);
                }
                // Posted even when result is null, so subscribers must null-check the payload.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PERMISSIONS_RESULT, result));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failure posts the same event with a null payload, so a listener sees a network
                // error the same way as a null success body.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PERMISSIONS_RESULT, null));
            }
        });
    }

    /**
     * Fetches an authorization string and posts it as QUERY_TOKEN_FROM_SO3; on error the same
     * event carries null.
     */
    public void getTokenSO3() {
        Call<HttpResult<String>> call = ApiManage.getInstance().getApiService().getSmartOrder3Authorization();
        call.enqueue(new HttpResultCallback<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_TOKEN_FROM_SO3, result));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.QUERY_TOKEN_FROM_SO3, null));
            }
        });

    }

    /**
     * Sums the counts of entries whose code equals status, but only when that code is "3" or "4";
     * any other status gives 0, and so does a null list. Example: status "3" with entries (code 3,
     * count 2), (code 4, count 5) and (code 3, count 1) returns 2 + 1 = 3.
     */
    public int getOrderCountByStatus(List<OrderStatusBean> statusBeans, String status) {
        int count = 0;

        if (statusBeans == null || statusBeans.size() < 0) {
            return count;
        }

        for (OrderStatusBean statusBean : statusBeans) {
            if (statusBean.getCode().equals("4") && status.equals(statusBean.getCode())) {
                //已完成
                count = count + statusBean.getCount();
            } else if (statusBean.getCode().equals("3") && status.equals(statusBean.getCode())) {
                //处理中
                count = count + statusBean.getCount();
            }
        }
        return count;
    }

    /**
     * Opens the screen for a tapped tile. Nothing happens for a null item, a null desActivity or a
     * Flag of false. The actionId selects the extras placed in the map, and an unknown actionId
     * reaches default and does nothing.
     */
    public void jumpToAction(ActionItem actionItem, Context context) {
        if (actionItem != null && actionItem.desActivity != null) {
            int actionId = actionItem.actionId;
            // One map serves every branch; branches that put nothing in it still pass it, empty.
            HashMap<String, Object> map = new HashMap<>();
            if (!actionItem.Flag) {
                return;
            }

            switch (actionId) {
                // Opened with startWithoutFinish and no extras, like actionIds 7 and 8 below.
                case 1://新建工单
                    ActivityUtil.startWithoutFinish(context, actionItem.desActivity);
                    break;

                // ORDER_LIST_TYPE tells the MyOrderActivity tiles apart: monitoring alarm sends
                // 11, iRBA alarm 8 and periodic work 7. Each also sends the tile label as
                // ORDER_LIST_TITLE.
                case 13://监控报警
                    map.put("ORDER_LIST_TYPE", 11);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 10://irba告警
                    map.put("ORDER_LIST_TYPE", 8);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                // The SimpleOrderActivity tiles use the keys ORDER_TYPE and TITLE instead: patrol
                // sends 10 and quality check sends 12.
                case 12://综合巡逻
                    map.put("ORDER_TYPE", 10);
                    map.put("TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                // Ignores desActivity and opens ElevatorActivity with the empty map.
                case 11://电梯召修
                    ActivityUtil.skipAnotherActivity(context, ElevatorActivity.class, map);
                    break;
                case 9://周期性作业
                    map.put("ORDER_LIST_TYPE", 7);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 15://品质检查
                    map.put("ORDER_TYPE", 12);
                    map.put("TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 23://装修监控
                    // Reads the user id and project id from MyApplication and passes httpUrl,
                    // httpToken, userId and projectId as extras to HHHHomeActivity.
                    String token = MyApplication.getInstance().loginInfo.getToken();
                    int userId = MyApplication.getInstance().loginInfo.getId();
                    int projectId = MyApplication.getInstance().projectId ;
                    String url = "http://zx-test.example:8080/";
                    token="YOUR_HTTP_TOKEN";
                    map.put("httpUrl", url);
                    map.put("httpToken", token);
                    map.put("userId", userId);
                    map.put("projectId", projectId);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                // These tiles take no extras and get the empty map.
                case 16://消防
                case 18://智能电梯
                case 17://智能照明
                case 19://异常放行
                case 20://巡逻取点
                case 25://任务管理
                case 24://智能抄表
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                // Launched through SimpleOrderActivity.navTo with argument 3 rather than through
                // desActivity; the map is not used.
                case 22://前介执行
                    SimpleOrderActivity.navTo(context, 3);
                    break;
                // action_type 1 is the only extra sent to QJWorkOrderActivity.
                case 21://前介下单
                    map.put("action_type", 1);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                // ORDER_LIST_TYPE values for the order lists: my orders 1, my reports 2, project
                // orders 3, project reports 4.
                case 3://我的工单
                    map.put("ORDER_LIST_TYPE", 1);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 4://我的报事
                    map.put("ORDER_LIST_TYPE", 2);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 5://项目报事
                    map.put("ORDER_LIST_TYPE", 4);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 6://项目工单
                    map.put("ORDER_LIST_TYPE", 3);
                    map.put("ORDER_LIST_TITLE", actionItem.action);
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, map);
                    break;
                case 7://设备监控
                case 8://irba
                    ActivityUtil.startWithoutFinish(context, actionItem.desActivity);
                    break;
                case 2://待办任务
                    // Uses a separate String-valued map whose only entry is operate "1", rather
                    // than the shared map.
                    HashMap<String, String> btnDataMap = new HashMap<>();
                    btnDataMap.put("operate", "1");
                    ActivityUtil.skipAnotherActivity(context, actionItem.desActivity, btnDataMap);
                    break;
                default:
                    break;
            }
        }
    }

    //每天首次进入时弹出执勤弹框
    public void isFirstEvDay(Context context) {
        // Shows the duty popup at most once per calendar day. The stored lastOptTime is compared
        // with today's short date, and the popup is suppressed only when they match. A missing or
        // empty stored value counts as a new day.
        boolean flg = true;
        try {
            String lwTime = (String) SPUtil.getData(context, "lastOptTime", "");
            LogUtils.i("lwTime1:", "" + lwTime);
            String s = DateUtil.getStringDateShort();
            if (!TextUtils.isEmpty(lwTime)) {
                boolean isAweek = DateUtil.isDateEqual(s, lwTime);

                if (isAweek == true) {
                    flg = false;
                }
            }
            // Today's date is saved before the popup is started, so the day counts as handled even
            // if the launch fails. Later calls on the same day rewrite the same value.
            SPUtil.saveData(context, "lastOptTime", s);
            LogUtils.i("lwTime2:", (String) SPUtil.getData(context, "lastOptTime", ""));

            if (flg) {
                //打开执勤弹框
                MyApplication.runBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ActivityUtil.startWithoutFinish(context, HomePopupActivity.class);
                    }
                });
            }
        }catch (Exception ex){
            // An exception thrown before the runnable is queued is printed and swallowed; the
            // popup is then skipped and the caller carries on.
            ex.printStackTrace();
        }
    }
}
