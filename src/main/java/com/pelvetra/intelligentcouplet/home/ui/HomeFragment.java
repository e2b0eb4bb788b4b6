/*
 * Runs the home screen: a permission-driven grid of action shortcuts, order and task counters, a
 * notice ticker, an ad banner, a sign-in button and the area title. initToolbar (from
 * onViewCreated) creates materReadingSyncHelper, and initData (from onActivityCreated) creates
 * homeDataHelper, eventHelper and messageCountHelper; onResume and the click handlers then use
 * these helpers without null checks. The helpers start requests, and their results come back as
 * EventBus messages to onEventBusCome on the main thread, which updates views and fields by event
 * code. Permission items arrive separately through homeDataHelper.powerItemsLiveData and pass
 * through setPowerItems into the grid. On each resume, locally stored meter readings are uploaded,
 * and they are deleted only when the upload result event reports success.
 */
package com.pelvetra.intelligentcouplet.home.ui;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.NetworkUtils;
import com.byd.lib_base.project.ProjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.presenter.common.MaterReadingSyncHelper;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.presenter.task.HomeTaskCountHelper;
import com.pelvetra.intelligentcouplet.home.adapter.HomeActionAdapter;
import com.pelvetra.intelligentcouplet.home.adapter.HomeBannerAdapter;
import com.pelvetra.intelligentcouplet.home.ui.area.HomeAreaActivity;
import com.pelvetra.intelligentcouplet.home.ui.notice.NoticeActivity;
import com.pelvetra.intelligentcouplet.home.ui.scan.ScanActivity;
import com.pelvetra.intelligentcouplet.home.ui.sign.SignActivity;
import com.pelvetra.intelligentcouplet.home.ui.statistics.StatisticsActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.create.GoMatterActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.list.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.todo.TasksActivity;
import com.pelvetra.intelligentcouplet.home.widget.dialog.HomeDialog;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HomeBanners;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterReading;
import com.pelvetra.intelligentcouplet.main.data.bean.MonthOrderInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PermissionsResp2;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel;
import com.pelvetra.intelligentcouplet.main.data.bean.RenovationTaskNumBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SignStatus;
import com.pelvetra.intelligentcouplet.main.data.bean.SocialMediaNumBean;
import com.pelvetra.intelligentcouplet.main.data.bean.Tasks;
import com.pelvetra.intelligentcouplet.main.data.bean.UnReadMsgResp;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.message.presenter.MessageCountHelper;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.RouteUtils;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.AutoVerticalScrollTextView;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseFragment, which provides the context field, showToast, showLoading/dismissLoading,
 * setToolbar and the show/hide and EventBus hooks overridden below.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.action_recyclerView)
    RecyclerView actionRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<ActionItem> actionItems = new ArrayList<>();
    /**
     * Permission items currently applied to the grid; setPowerItems refills this same list in
     * place, and refreshActionMenu builds the grid cells from it.
     */
    private List<PowerItemModel> powerItems = new ArrayList<>();
    private Boolean initialized = false;

    @BindView(R.id.noticeLl)
    LinearLayout noticeLl;
    @BindView(R.id.noticeTv)
    AutoVerticalScrollTextView noticeTv;

    @BindView(R.id.btn_sign)
    TextView btnSign;

    @BindView(R.id.smart_object_img)
    ImageView ivQy;

    @BindView(R.id.view_top)
    View topView;

    /**
     * Created in initData; onResume and event 5378 call queryOrderCounts with 8256 as the last
     * argument, and event code 8256 is where the order list is counted into the grab/take labels.
     */
    private OrderListPresenter eventHelper;

    @BindView(R.id.grab_order_tv)
    TextView grabDescTv;

    @BindView(R.id.take_order_tv)
    TextView takeDescTv;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.home_scan_img)
    ImageView homeScanImg;

    @BindView(R.id.home_memu_msg_red_point)
    ImageView redPointIvw;

    @BindView(R.id.home_menu_msg_img)
    ImageView homeMsgImg;
    /**
     * Replaced by a new instance on every loadTaskCount call, so only the latest helper is held.
     */
    private HomeTaskCountHelper taskCountHelper;

    @BindView(R.id.tv_qc)
    TextView tvWait;

    @BindView(R.id.img_home_banner)
    Banner imgHomeBanner;

    @BindView(R.id.tv_task_num)
    TextView orderNumTv;

    //已完成工单
    @BindView(R.id.tv_complete_task_num)
    TextView orderCompleteNumTv;

    @BindView(R.id.take_img)
    ImageView takeImg;

    @BindView(R.id.grab_img)
    ImageView grabImg;

    private HomeActionAdapter actionAdapter;

    private BaseActivity baseActivity;

    private MaterReadingSyncHelper materReadingSyncHelper;

    /**
     * Highest MATER_READING rowid at the moment the current readings were handed to the sync
     * helper; the ADDMETERPARAMS success branch deletes rows up to it and then resets it to 0.
     */
    private long syncingRowId;

    /**
     * onActivityResult forwards results to this dialog only while it is non-null.
     */
    private HomeDialog homeDialog;

    /**
     * Titles shown by noticeTv; the same list object is passed in onStart and after LOAD_NOTICE,
     * and LOAD_NOTICE clears and refills it in place.
     */
    private List<String> noticeList = new ArrayList<>();

    /**
     * Written by onPageScrolled, while currentBannerPosition is written by onPageSelected; both
     * are read only by the debug log in onPageSelected.
     */
    private int lastBannerPosition = 0;
    private int currentBannerPosition;
    /**
     * Created once with an empty list; setBanners swaps its data on every call but attaches it to
     * the Banner view only the first time.
     */
    private final HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(new ArrayList<>());

    /**
     * Set true in onResume and loadTaskCount, false in onStop and onDestroy.
     */
    private boolean isVisible = true;
    /**
     * Set in onPause and consumed in onResume, so homeDataHelper.refresh runs on each return after
     * a pause but not on the first resume after creation.
     */
    private boolean needRefresh = false;
    private boolean hasLoaded = false;

    private NetworkUtils.OnNetworkStatusChangedListener networkListener;
    private int retryCount;


    /**
     * Replaced by each successful event 8256 result before it is counted by status.
     */
    private List<OrderStatusBean> orderStatusList;
    /**
     * Central helper for area, permission, sign status, statistics and banner requests, and for
     * permission checks in the click handlers; it is created in initData, which must run before
     * those handlers or onResume.
     */
    private ActionNavigator homeDataHelper;
    private MessageCountHelper messageCountHelper;
    SignStatus signStatus;

    /**
     * Start of the current stay, reset in onResume and onHiddenChanged; getStayDuration measures
     * from it.
     */
    public long pageStartTime;

    /**
     * Unread counts kept as strings, defaulting to "0"; UN_READ_MSG_COUNT replaces them and the
     * message button passes them to MessageActivity as extras.
     */
    private String systemMsgNum = "0";
    private String broadcastMsgNum = "0";
    private String warningMsgNum = "0";
    private AMapLocationClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before initData has created homeDataHelper, so the reconnect
        // callback must check for null; onDestroy unregisters the same listener through the kept
        // reference.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener = new NetworkUtils.OnNetworkStatusChangedListener() {

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                if (homeDataHelper != null) {
                    // A regained connection triggers a full home data refresh, and a disconnect
                    // does nothing.
                    homeDataHelper.refresh();
                }


            }

            @Override
            public void onDisconnected() {

            }


        });
    }

    @OnClick({R.id.btn_more_task_data, R.id.btn_to_do_task, R.id.btn_check_in, R.id.noticeLl, R.id.btn_sign, R.id.grab_order_cardview, R.id.take_order_cardview, R.id.home_scan_img, R.id.home_menu_msg_img, R.id.toolbar_title, 2131298236})
    public void onViewClicked(View view) {
        // Each case is keyed by the bound view id; branches that open work lists first clear the
        // application's saved search via cleanSearch and log analytics.
        switch (view.getId()) {
                //统计
            case R.id.btn_more_task_data:
                ActivityNavigator.launch(getActivity(), StatisticsActivity.class);
                break;
            case R.id.btn_to_do_task:
                MyApplication.getInstance().cleanSearch();
                AnalyticsUtil.onEvent(context, "byd-todolist01");
                AnalyticsUtils.trackClick("待办业务");
                HashMap<String, String> todoParams = new HashMap<>();
                todoParams.put("operate", "1");
                ActivityNavigator.launchWithParams(getActivity(), TasksActivity.class, todoParams);
                break;
            case R.id.btn_check_in:
                MyApplication.getInstance().cleanSearch();
                AnalyticsUtil.onEvent(context, "byd-report01");
                AnalyticsUtils.trackClick("快速报事");
                // Quick report checks YD_GR_BS in the selected project's permission codes
                // directly, unlike the other buttons, which ask homeDataHelper.hasPermission.
                if (ProjectSelection.INSTANCE.getPermissionCodes().contains("YD_GR_BS")) {

                    ActivityNavigator.launch(getActivity(), GoMatterActivity.class);

                } else {
                    showToast(getString(R.string.no_have_permission));
                }

                break;
            case R.id.noticeLl:
                ActivityNavigator.launch(getActivity(), NoticeActivity.class);
                break;
            //签到
            case R.id.btn_sign:
                if (homeDataHelper.hasPermission("YD_QD")) {
                    AnalyticsUtils.trackClick("签到");
                    // Signing needs YD_QD, and goToSign runs only from the callback after the
                    // runtime permissions requested here are granted.
                    PermissionUtils.requestSignPermissions(getActivity(), () -> goToSign());
                } else {
                    showToast(getString(R.string.no_have_permission));
                }

                break;
            case R.id.grab_order_cardview:
                MyApplication.getInstance().cleanSearch();
                AnalyticsUtil.onEvent(context, "byd-roborder01");
                AnalyticsUtils.trackClick("抢单");
                if (homeDataHelper.hasPermission("YD_GR_CD")) {
                    HashMap<String, String> map = new HashMap<>();
                    // code "3" and title 待抢单 select the grab list; the take branch below uses code
                    // "4". These are the same status values that event 8256 counts for the grab
                    // and take labels.
                    map.put("code", "3");
                    map.put("type", String.valueOf(1));
                    map.put("title", "待抢单");
                    map.put("operate", "1");
                    ActivityNavigator.launchWithParams(getActivity(), ToOrderListActivity.class, map);
                } else {
                    showToast(getString(R.string.no_have_permission));
                }

                break;
            case R.id.take_order_cardview:
                MyApplication.getInstance().cleanSearch();
                AnalyticsUtil.onEvent(context, "byd-takeorders01");
                AnalyticsUtils.trackClick("接单");
                if (homeDataHelper.hasPermission("YD_GR_JD")) {
                    HashMap<String, String> takeOrderMap = new HashMap<>();
                    takeOrderMap.put("code", "4");
                    takeOrderMap.put("type", String.valueOf(1));
                    takeOrderMap.put("title", "待接单");
                    takeOrderMap.put("operate", "1");
                    ActivityNavigator.launchWithParams(getActivity(), ToOrderListActivity.class, takeOrderMap);
                } else {
                    showToast(getString(R.string.no_have_permission));
                }

                break;
            case R.id.home_scan_img:
                AnalyticsUtils.trackClick("扫一扫");
                PermissionUtils.requestScanPermissions(getActivity(), () -> goToScan());
                break;
            case R.id.home_menu_msg_img:
                if (homeDataHelper.hasPermission("YD_XX")) {
                    HashMap<String, String> map = new HashMap<>();
                    // The three unread counts come from the last UN_READ_MSG_COUNT event, or "0"
                    // if none has arrived yet.
                    map.put("systemNum", systemMsgNum);
                    map.put("broadcastNum", broadcastMsgNum);
                    map.put("alarmNum", warningMsgNum);
                    ActivityNavigator.launchWithParams(getActivity(), MessageActivity.class, map);
                    // After opening messages, NEW_ORDER_MSG is posted with 0 on the EventBus. The
                    // red point itself is read from the NEW_ORDER_MSG preference in onResume.
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.NEW_ORDER_MSG, Integer.valueOf(0)));
                } else {
                    showToast(getString(R.string.no_have_permission));
                }

                break;
            case R.id.toolbar_title:
                AnalyticsUtils.trackClick("区域切换");
                Intent intent = new Intent(getActivity(), HomeAreaActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void goToSign() {
        Intent intent = new Intent(getActivity(), SignActivity.class);
        // signStatus is null until a successful SIGN_STATUS event has set it, so SignActivity may
        // receive a null extra.
        intent.putExtra("SIGN_STATUS", signStatus);
        startActivity(intent);
    }


    private void goToScan() {
        // The scanner is started for result with request code 10 through the host activity.
        ActivityNavigator.launchForResult(getActivity(), ScanActivity.class, 10);
    }

    /**
     * Builds at most 12 cells: the first 11 permission items plus a made-up 更多 item with id "-1"
     * when there are more than 11. For example, 15 items give 11 plus 更多, 12 items also give 11
     * plus 更多, and exactly 11 items give those 11 with no 更多 cell. An empty result hides the grid,
     * and the adapter is reset only when isMenuChanged reports a difference, which avoids needless
     * rebinding.
     */
    private void refreshActionMenu(){
        List<PowerItemModel> actionGroups = new ArrayList<>();
        if(powerItems != null && !powerItems.isEmpty()){
            int needLength = powerItems.size() >= 12 ? 11 : powerItems.size();
            actionGroups.addAll(powerItems.subList(0, needLength));
            if(powerItems.size() > 11){
                PowerItemModel item = new PowerItemModel();
                item.setName("更多");
                item.setId("-1");
                actionGroups.add(item);
            }
        }

        if(actionGroups.size() == 0){
            actionRecyclerView.setVisibility(View.GONE);
        }else {
            actionRecyclerView.setVisibility(View.VISIBLE);
            if(isMenuChanged(actionGroups)) {
                actionAdapter.setNewData(actionGroups);
            }
        }
    }

    /**
     * Reports a change when the lengths differ or when any position holds an item that is not
     * equals() to the old one. For example, old [A,B,C] against new [A,B,D] differs at index 2.
     * Any exception during the comparison yields false, so the grid keeps its old data.
     */
    private boolean isMenuChanged(List<PowerItemModel> groups){
        try {
            boolean isChanged = false;
            List<PowerItemModel> oldItems = actionAdapter.getData();
            int oldLength = oldItems == null ? 0 : oldItems.size();
            int needLength = groups == null ? 0 : groups.size();
            if(needLength != oldLength){
                return true;
            }

            if(needLength == 0){
                return false;
            }

            for(int i = 0; i < needLength; i ++){
                PowerItemModel oldItem = oldItems.get(i);
                PowerItemModel newItem = groups.get(i);
                if(!newItem.equals(oldItem)){
                    return true;
                }
            }

            return isChanged;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-hands the notice list on every start because onStop cancels the ticker's timer.
        noticeTv.setNotices(noticeList);
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
        // Persists the current selection as JSON under CURRENT_INFO on every stop, the same steps
        // as saveCurrentInfo2.
        MyApplication.getInstance().saveCurrentInfo();
        Gson gson = new Gson();
        String currentInfo = gson.toJson(MyApplication.getInstance().currentInfo);
        SpUtils.put(context, "CURRENT_INFO",
                currentInfo);
        noticeTv.cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
        isVisible = true;
        if (needRefresh) {
            needRefresh = false;
            homeDataHelper.refresh();
        }

        // Every resume reloads the task count, the order counts (answered as event 8256),
        // statistics, unread messages, meter readings and sign status, so the screen is current
        // after returning from any other screen.
        loadTaskCount();

        eventHelper.queryOrderCounts(null, null, 1, 8256);
        homeDataHelper.loadStatistics();

        messageCountHelper.loadUnreadCount(1);

        // The red point shows only when the stored NEW_ORDER_MSG value is exactly 1; a missing key
        // reads as the default 0 and hides it.
        if ((int) SpUtils.get(context, "NEW_ORDER_MSG", 0) == 1) {
            redPointIvw.setVisibility(View.VISIBLE);
        } else {
            redPointIvw.setVisibility(View.GONE);
        }

        loadMaterReadings();

        Calendar calendar = Calendar.getInstance();
        String date = DensityUtil.formatDate(calendar.getTime());
        // Sign status is queried for the project currently selected in ProjectSelection.
        homeDataHelper.loadSignStatus(ProjectSelection.INSTANCE.getSelectedId());
    }

    @Override
    public void onPause() {
        super.onPause();
        needRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisible = false;
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (networkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
    }

    /**
     * Reads every stored reading and, if there is at least one, records the highest rowid before
     * handing the list to the sync helper; the upload result is handled under ADDMETERPARAMS. Any
     * database or sync exception is shown as a toast instead of being thrown.
     */
    private void loadMaterReadings(){
        try{
            List<MaterReading> materReadings = DBManager.getInstance().getDaoSession().getMaterReadingDao().queryBuilder().list();
            if(materReadings.size() > 0){
                // The table has no key: the rows sent are those up to the newest rowid now.
                syncingRowId = DatabaseUtils.longForQuery((SQLiteDatabase) DBManager.getInstance().getDaoSession().getDatabase().getRawDatabase(), "SELECT MAX(rowid) FROM MATER_READING", null);
                materReadingSyncHelper.sync(materReadings);
            }
        }catch (Exception e){
            showToast(e.toString());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the bound views and materReadingSyncHelper from initToolbar
        // already exist when the helpers and the grid are set up.
        initData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (homeDialog != null) {
            homeDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With no login info, the login state is reset and RouteUtils navigates with 2; the method
     * still continues and shows 请先进行登录. If the login holds areas, they are applied now. Otherwise
     * the area list is fetched, and EVENT_AREA_LIST stores it and calls loadAreaData. The LiveData
     * observer is bound to this fragment, and an exception while applying items is only printed.
     */
    private void initData() {
        baseActivity = (BaseActivity) getActivity();

        initActionList();

        homeDataHelper = new ActionNavigator(context);
        messageCountHelper = new MessageCountHelper(context);

        eventHelper = new OrderListPresenter(context);
        if (MyApplication.getInstance().loginInfo == null) {
            DensityUtil.resetLoginState();
            RouteUtils.navigate(2, context);

        }
        LoginInfo info = MyApplication.getInstance().loginInfo;
        if (info != null) {
            List<LoginInfo.AppAreaList> areaList = info.getAppAreaList();
            if(areaList != null && !areaList.isEmpty()){
                loadAreaData();
            }else {
                checkAppArea();
                homeDataHelper.loadAreaList();
            }
        } else {
            showToast("请先进行登录");
        }

        homeDataHelper.requestHomeInfo();
        homeDataHelper.requestHomeExtras();
        homeDataHelper.powerItemsLiveData.observe(this, new Observer<List<PowerItemModel>>() {
            @Override
            public void onChanged(List<PowerItemModel> itemModels) {
                try {
                    setPowerItems(itemModels);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * A null or empty list clears the grid items. A list equal to the current one sets isChange to
     * true, which skips the copy. Any other list is copied into powerItems, so the helper's list
     * object is never held directly. refreshActionMenu runs in every case and does its own
     * comparison with the adapter.
     */
    private void setPowerItems(List<PowerItemModel> items){
        boolean isChange = false;
        if(items == null || items.isEmpty()){
            if(powerItems != null) {
                powerItems.clear();
            }
        }else {
            if(powerItems != null && items.equals(powerItems)){
                isChange = true;
            }
            if(!isChange){
                if(powerItems == null){
                    powerItems = new ArrayList<>();
                }else {
                    powerItems.clear();
                }
                powerItems.addAll(items);
            }
        }
        refreshActionMenu();
    }

    /**
     * The item listener reads homeDataHelper only when tapped, so the grid can be built before
     * initData creates that helper. Tapping the 更多 cell also goes to openAction with id "-1".
     */
    private void initActionList() {
        actionAdapter = new HomeActionAdapter();
        actionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PowerItemModel item = actionAdapter.getItem(position);
                homeDataHelper.openAction(item, getActivity(), "byd-homeentrance01");

            }
        });
        actionRecyclerView.setAdapter(actionAdapter);
        // Four columns with vertical scrolling disabled, so the grid takes its full height inside
        // the page; 12 cells lay out as 3 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        actionRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Order matters here: restoreAreaSelection sets the ProjectSelection ids that loadSignStatus
     * then reads, and the permissions are loaded last.
     */
    private void loadAreaData(){
        checkAppArea();
        restoreAreaSelection();
        homeDataHelper.loadSignStatus(ProjectSelection.INSTANCE.getSelectedId());
        loadPermissions();
    }

    private void initToolbar() {

        // On KitKat the translucent status flag is set; on Lollipop and later it is cleared again
        // and replaced with a transparent, system-drawn status bar, with the layout extending
        // beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        title.setText("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Created here rather than in initData; onResume's loadMaterReadings depends on this
        // helper existing.
        materReadingSyncHelper = new MaterReadingSyncHelper(context);
        ivQy.setVisibility(View.GONE);

        setToolbar(toolbar);
    }

    private void setBanners(HomeBanners data) {
        // The banner loop time defaults to 5000 ms and is replaced by the server time in seconds
        // times 1000; for example, a time of 3 gives 3000 ms.
        imgHomeBanner.setLoopTime(5000);
        if (data != null) {
            imgHomeBanner.setLoopTime(data.getTime() * 1000);

            // An empty list leaves the previous banners in place rather than clearing them.
            if (data.getList().size() > 0) {
                bannerAdapter.setDatas(data.getList());
            }
        }
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                AdItemBean model = (AdItemBean) data;
                jumpToBanner(model, position);
            }

            private void jumpToBanner(AdItemBean model, int position) {
                ((BaseActivity) getActivity()).jumpBannerWeb(model.getRedirectType(), model.getRedirectUrl(), false);
            }
        });
        // The adapter, indicator, rounding and page listener are attached only on the first call;
        // later calls only update the data, the loop time and the click listener above.
        if (imgHomeBanner.getAdapter() != null) return;
        imgHomeBanner.setAdapter(bannerAdapter, true)
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getContext()))
                .setBannerRound(getResources().getDimension(R.dimen.dp_5))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        lastBannerPosition = position;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentBannerPosition = position;
                        // Tells the adapter about each page selection after recording the
                        // position.
                        LogUtil.debug("轮播——onPageSelected=" + currentBannerPosition + "  前一个=" + lastBannerPosition);
                        bannerAdapter.onPageChanged();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                });
        imgHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                AdItemBean model = (AdItemBean) data;
                jumpToBanner(model, position);
            }

            private void jumpToBanner(AdItemBean model, int position) {
                ((BaseActivity) getActivity()).jumpBannerWeb(model.getRedirectType(), model.getRedirectUrl(), false);
            }
        });
    }

    private void checkAppArea() {
        if(MyApplication.getInstance().loginInfo == null){
            return;
        }

        MyApplication.getInstance().loginInfo.getAppAreaList();

    }

    /**
     * First selects the login's first area and resets the project to 0 and "". If the stored
     * USRER_NAME equals the login phone, the stored AREA JSON, or else the PROJECT JSON, supplies
     * an areaId (-1 when neither is stored). findAreaById then overrides the selection when that
     * area still exists. The chosen area name becomes the title and the selection is persisted.
     */
    private void restoreAreaSelection() {
        ((Integer) SpUtils.get(context,
                "IS_FIRST", 0)).intValue();
        String phone = "";
        String currentAreaName = "";
        if (MyApplication.getInstance().loginInfo != null) {
            MyApplication.getInstance().loginInfo.getUsername();
            phone = MyApplication.getInstance().loginInfo.getTelephone();
            List<LoginInfo.AppAreaList> appAreaList = MyApplication.getInstance().loginInfo.getAppAreaList();
            if (appAreaList != null && appAreaList.size() > 0) {
                currentAreaName = appAreaList.get(0).getAreaName();
                ProjectSelection.INSTANCE.setAreaId(appAreaList.get(0).getAreaId());
                ProjectSelection.INSTANCE.setAreaName(currentAreaName);
                ProjectSelection.INSTANCE.setOrgId(appAreaList.get(0).getOrgId());
                ProjectSelection.INSTANCE.setProjectId(0);
                ProjectSelection.INSTANCE.setProjectName("");
                MyApplication.getInstance().saveCurrentInfo();
            }


            // Runs whenever login info exists, even if the login has no areas.
            jumpToBjPageIfNeeded();
        }
        String _name = (String) SpUtils.get(context,
                "USRER_NAME", "");

        // Only the same user, matched by phone, gets the stored area restored; a different login
        // keeps the first area chosen above.
        if (_name != null && phone.equals(_name)) {
            int areaId = -1;

            Gson gson = new Gson();

            String areaStr = (String) SpUtils.get(context,
                    "AREA", "");
            if (!TextUtils.isEmpty(areaStr)) {


                LoginInfo.AppAreaList area = gson.fromJson(areaStr, LoginInfo.AppAreaList.class);

                areaId = area.getAreaId();
            } else {
                String projectStr = (String) SpUtils.get(context,
                        "PROJECT", "");
                if (!TextUtils.isEmpty(projectStr)) {
                    LoginInfo.ProjectList projectList = gson.fromJson(projectStr, LoginInfo.ProjectList.class);
                    areaId = projectList.getAreaId();

                }
            }
            LoginInfo.AppAreaList appArea = homeDataHelper.findAreaById(areaId);
            if (appArea != null) {
                currentAreaName = appArea.getAreaName();
                ProjectSelection.INSTANCE.setAreaId(appArea.getAreaId());
                ProjectSelection.INSTANCE.setAreaName(currentAreaName);
                ProjectSelection.INSTANCE.setOrgId(appArea.getOrgId());
                ProjectSelection.INSTANCE.setProjectId(0);
                ProjectSelection.INSTANCE.setProjectName("");
                MyApplication.getInstance().saveCurrentInfo();
            }



        }

        title.setText(currentAreaName == null ? "" : currentAreaName);

        saveCurrentInfo2();
    }

    /**
     * Saves the current selection through the application, then also writes it as JSON under
     * CURRENT_INFO.
     */
    private void saveCurrentInfo2() {
        MyApplication.getInstance().saveCurrentInfo();
        Gson gson = new Gson();
        String currentInfo = gson.toJson(MyApplication.getInstance().currentInfo);
        SpUtils.put(context, "CURRENT_INFO",
                currentInfo);
    }

    private void jumpToBjPageIfNeeded() {
        // The checked flag is set before the test, so the web page opens at most once per
        // ProjectSelection state, even when no jump was needed the first time.
        if(!ProjectSelection.INSTANCE.hasCheckedBjPage()){
            ProjectSelection.INSTANCE.setCheckedBjPage(true);
            if(MyApplication.getInstance().loginInfo.needToJumpBJPage()){
                WebViewActivity.startWeb(getActivity(), MyApplication.getInstance().loginInfo.getBjUrl(), null, true, false);
            }
        }
    }

    private void loadPermissions(){
        // With no cached permission list, the permissions are fetched behind a loading indicator,
        // which the final dismissLoading in onEventBusCome closes; otherwise the cached list is
        // reapplied without a request.
        if(DensityUtil.isEmpty(MyApplication.getInstance().permissionList)){
            showLoading(getString(R.string.loading));
            homeDataHelper.loadPermissions();
        }else {
            homeDataHelper.applyPermissions();
        }
    }

    private void loadTaskCount() {
        isVisible = true;
        taskCountHelper = new HomeTaskCountHelper(context);
        // Loads the count with "0" on a fresh helper on every call.
        taskCountHelper.loadCount("0");

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restarts the stay timer on both hide and show.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Refreshes on every show; homeDataHelper can still be null if the show hook fires before
        // initData.
        bannerAdapter.getItemCount();
        if (homeDataHelper != null) {
            homeDataHelper.refresh();
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();


    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case ActionNavigator.EVENT_USER_INFO:
                    // The user details and job number are stored only on success, but the
                    // analytics session starts for any result.
                    if (event.getData() != null) {
                        HttpResult<PersonalDetails> httpResult = (HttpResult<PersonalDetails>) event.getData();
                        if (httpResult != null && httpResult.isSuccess()) {
                            MyApplication.getInstance().personalDetails = httpResult.data;
                            if (MyApplication.getInstance().personalDetails != null) {
                                MyApplication.getInstance().setJobNum(MyApplication.getInstance().personalDetails.getJobNum());
                            }
                        }
                    }
                    AnalyticsUtils.startSession();
                    AnalyticsUtils.trackClick("启动产品");
                    break;

                case MsgConstant.SIGN_STATUS:
                    // Type "1" shows 签退 (and starts the location upload), "2" shows 已签退 and "3" shows
                    // 签到. Any other type leaves the label unchanged.
                    HttpResult<SignStatus> signStatusResult = (HttpResult<SignStatus>) event.getData();
                    if (signStatusResult != null && signStatusResult.isSuccess()) {
                        signStatus = signStatusResult.data;
                        if (signStatus.getType().equals("1")) {
                            btnSign.setText("签退");
                            com.pelvetra.intelligentcouplet.main.service.LBSUploadService.controlService(getActivity(), 2);
                        } else if (signStatus.getType().equals("2")) {
                            btnSign.setText("已签退");
                        } else if (signStatus.getType().equals("3")) {
                            btnSign.setText("签到");
                        }
                    }
                    break;
                case MsgConstant.LOAD_NOTICE:
                    // The notice list is cleared whenever data arrives, even on failure, but
                    // noticeTv receives it only on success with a non-null notice list; null data
                    // shows no_load_data for 1000 ms instead.
                    if (event.getData() != null) {
                        HttpResult<NoticeResp> httpResult = (HttpResult<NoticeResp>) event.getData();
                        noticeList.clear();
                        if (httpResult.isSuccess()) {
                            if (httpResult.data.getNoticeList() != null) {
                                for (int i = 0; i < httpResult.data.getNoticeList().size(); i++) {
                                    noticeList.add(httpResult.data.getNoticeList().get(i).getTitle());
                                }
                                noticeTv.setNotices(noticeList);
                            }
                        }
                    } else {
                        ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
                    }
                    break;
                case MsgConstant.UN_READ_MSG_COUNT:
                    if (event.getData() != null) {
                        HttpResult<UnReadMsgResp> data = (HttpResult<UnReadMsgResp>) event.getData();
                        if (data.isSuccess()) {
                            UnReadMsgResp unReadMsgResp = data.data;
                            // The three counts are kept only when the total from getNum is
                            // non-null, and msgNum takes the system count parsed as an int.
                            if (unReadMsgResp.getNum() != null) {
                                systemMsgNum = unReadMsgResp.getSystemNum();
                                broadcastMsgNum = unReadMsgResp.getBroadcastNum();
                                warningMsgNum = unReadMsgResp.getWarningNum();
                                MyApplication.getInstance().msgNum = Integer.parseInt(unReadMsgResp.getSystemNum());
                            }
                        }

                    }
                    break;
                case 8257:
                    // The stay duration is reported before the result is processed. The first grid
                    // item with a matching id gets the new icon count, and the adapter is redrawn
                    // only when that count differs. Any exception is reported as 失败.
                    reportPageStay();
                    HttpResult<PermissionsResp2.JBItemModel> jbItemModelHttpResult = (HttpResult<PermissionsResp2.JBItemModel>) event.getData();
                    if(jbItemModelHttpResult != null && jbItemModelHttpResult.isSuccess()){
                        reportEvent("成功", "");
                        PermissionsResp2.JBItemModel jbItemModel = jbItemModelHttpResult.data;
                        try {
                            List<PowerItemModel> homeItems = actionAdapter == null ? null :actionAdapter.getData();
                            if(homeItems != null && !homeItems.isEmpty()){
                                boolean isChanged = false;
                                for(int i = 0; i < homeItems.size(); i ++){
                                    PowerItemModel homeItem = homeItems.get(i);
                                    if(jbItemModel.getId().equals(homeItem.getId())){
                                        if(!TextUtils.equals(homeItem.getIconCount(), jbItemModel.getCount())){
                                            homeItem.setIconCount(jbItemModel.getCount());
                                            isChanged = true;
                                        }
                                        break;
                                    }
                                }
                                if(isChanged){
                                    actionAdapter.notifyDataSetChanged();
                                }
                            }
                        }catch (Exception e){
                            reportEvent("失败", e.toString());
                            e.printStackTrace();
                        }
                    }
                    break;
                case ActionNavigator.EVENT_BANNERS:
                    HomeBanners homeBanners = (HomeBanners) event.getData();
                    setBanners(homeBanners);
                    break;
                case 8256:
                    HttpResult<OrderListResp> httpResult = (HttpResult<OrderListResp>) event.getData();
                    // homeDataHelper.countByStatus gives the counts for "3" and "4" in the
                    // returned list, which fill the grab and take labels; for example, a grab
                    // count of 2 shows 共2条工单.
                    if (httpResult != null && httpResult.isSuccess() && httpResult.data.getList() != null) {
                        orderStatusList = new ArrayList<>();
                        orderStatusList = httpResult.data.getList();

                        int grabNum = homeDataHelper.countByStatus(orderStatusList, "3");
                        int takeNum = homeDataHelper.countByStatus(orderStatusList, "4");

                        grabDescTv.setText("共" + grabNum + "条工单");
                        takeDescTv.setText(takeNum + "条工单");
                    }
                    break;
                case MsgConstant.ADDMETERPARAMS:
                    HttpResult<Void> voidHttpResult = (HttpResult<Void>) event.getData();
                    if (voidHttpResult != null && voidHttpResult.isSuccess()) {
                        // Local readings are deleted only after the upload succeeds. On failure
                        // they stay and are sent again on the next resume.
                        // Only the rows sent are deleted, and once; a reading saved since stays.
                        DBManager.getInstance().getDaoSession().getDatabase().execSQL("DELETE FROM MATER_READING WHERE rowid <= ?", new Object[]{syncingRowId});
                        syncingRowId = 0;
                    } else {
                        showToast("抄表同步数据失败");
                    }
                    break;
                // On success the label becomes 签退, sign status is reloaded (its SIGN_STATUS event
                // then sets the label by type), and the location upload service is controlled with
                // 2. A failure shows the server message if there is one, and a null result shows
                // 签到失败.
                case MsgConstant.SIGN_IN:
                    HttpResult<SignStatus> httpResult3 = (HttpResult<SignStatus>) event.getData();
                    if (httpResult3 != null) {
                        if (httpResult3.isSuccess()) {
                            btnSign.setText("签退");
                            showToast("签到成功");
                            homeDataHelper.loadSignStatus(ProjectSelection.INSTANCE.getSelectedId());
                            com.pelvetra.intelligentcouplet.main.service.LBSUploadService.controlService(getActivity(), 2);
                        } else {
                            if(!TextUtils.isEmpty(httpResult3.msg)) {
                                showToast(httpResult3.msg);
                            }
                        }
                        return;
                    } else {
                        showToast("签到失败");
                    }
                    break;
                // Mirrors SIGN_IN: success sets 签到 and reloads the status, a failure shows the
                // server message, and a null result shows 签退失败.
                case MsgConstant.SIGN_OUT:
                    HttpResult<SignStatus> httpResult1 = (HttpResult<SignStatus>) event.getData();
                    if (httpResult1 != null) {
                        if (httpResult1.isSuccess()) {
                            btnSign.setText("签到");
                            showToast("签退成功");
                            homeDataHelper.loadSignStatus(ProjectSelection.INSTANCE.getSelectedId());
                        } else {
                            if(!TextUtils.isEmpty(httpResult1.msg)) {
                                showToast(httpResult1.msg);
                            }
                        }
                        return;
                    } else {
                        showToast("签退失败");
                    }
                    break;
                // Besides HttpResult success, the body's own statusCode must equal "20000" before
                // the badge data reaches the adapter; event 8229 below applies the same check
                // before setting the icon index.
                case 4626:
                    HttpResult<RenovationTaskNumBean> taskNumBeanHttpResult= (HttpResult<RenovationTaskNumBean>) event.getData();
                    if (taskNumBeanHttpResult != null && taskNumBeanHttpResult.isSuccess()) {
                        RenovationTaskNumBean renovationTaskNumBean = taskNumBeanHttpResult.data;
                        if(renovationTaskNumBean != null && TextUtils.equals(renovationTaskNumBean.getStatusCode(), "20000")){
                            actionAdapter.setBadge(renovationTaskNumBean.getData());

                        }
                    }
                    break;
                case 8229:
                    HttpResult<SocialMediaNumBean> socialMediaNumBeanHttpResult= (HttpResult<SocialMediaNumBean>) event.getData();
                    if (socialMediaNumBeanHttpResult != null && socialMediaNumBeanHttpResult.isSuccess()) {
                        SocialMediaNumBean socialMediaNumBean = socialMediaNumBeanHttpResult.data;
                        if(socialMediaNumBean != null && TextUtils.equals(socialMediaNumBean.getStatusCode(), "20000")){
                            actionAdapter.setIconIndex(socialMediaNumBean.getData());
                        }
                    }
                    break;
                // Success fills this month's received and finished counts, a failed result shows
                // the message mapped from its status, and a null result shows load_failed.
                case MsgConstant.STATISTICS_ORDERS_BY_MONTH:

                    HttpResult<MonthOrderInfo> monthOrderInfoHttpResult = (HttpResult<MonthOrderInfo>) event.getData();
                    if (monthOrderInfoHttpResult != null) {
                        if (monthOrderInfoHttpResult.isSuccess()) {
                            if (monthOrderInfoHttpResult.data != null) {
                                orderNumTv.setText(String.valueOf(monthOrderInfoHttpResult.data.getCurrMonOrderReceivedNum()));
                                orderCompleteNumTv.setText(String.valueOf(monthOrderInfoHttpResult.data.getCurrMonOrderFinishedNum()));
                            }
                        } else {
                            showToast(ErrorMessageUtil.getMessage(monthOrderInfoHttpResult.status));
                        }

                    } else {
                        showToast(getResources().getString(R.string.load_failed));
                    }
                    break;
                case HomeTaskCountHelper.EVENT_TASK_COUNT:
                    HttpResult<Tasks> taskCountResult = (HttpResult<Tasks>) event.getData();
                    if (taskCountResult != null && taskCountResult.isSuccess()) {
                        // Shows the waiting count and also stores it in the application's waitNum.
                        tvWait.setText(taskCountResult.data.getCount() + "条待处理");
                        MyApplication.getInstance().waitNum = taskCountResult.data.getCount();
                    }
                    break;
                case 5377:
                    // The Double is truncated to an int, for example 2.0 becomes 2; permissions
                    // are reloaded and the adapter mode is set from it.
                    HttpResult<Double> areaNumResult = (HttpResult<Double>) event.getData();
                    if(areaNumResult != null && areaNumResult.data != null){
                        int areaNum = areaNumResult.data.intValue();
                        homeDataHelper.loadPermissions();
                        actionAdapter.setMode(areaNum);

                    }
                    break;
                case 5378:
                    // Reloads everything tied to the selected area: title, sign status,
                    // permissions behind a loading indicator, statistics and order counts, then
                    // persists the selection.
                    title.setText(ProjectSelection.INSTANCE.getAreaName());
                    homeDataHelper.loadSignStatus(ProjectSelection.INSTANCE.getSelectedId());
                    showLoading(getString(R.string.loading));
                    homeDataHelper.loadPermissions();
                    homeDataHelper.loadStatistics();
                    eventHelper.queryOrderCounts(null, null, 1, 8256);
                    saveCurrentInfo2();
                    break;
                case ActionNavigator.EVENT_AREA_LIST:
                    if (event.getData() != null) {
                        HttpResult<List<LoginInfo.AppAreaList>> listHttpResult = (HttpResult<List<LoginInfo.AppAreaList>>) event.getData();
                        if (listHttpResult != null && listHttpResult.isSuccess()) {
                            // A successful list is stored in the login info and then applied
                            // through loadAreaData; a failure shows the server message, or
                            // 获取区域数据失败 when there is none.
                            MyApplication.getInstance().loginInfo.setAppAreaList(listHttpResult.data);
                            loadAreaData();
                        } else {
                            String error = "获取区域数据失败";
                            if(listHttpResult != null && !TextUtils.isEmpty(listHttpResult.msg)){
                                error = listHttpResult.msg;
                            }

                            showToast(error);
                        }

                    } else {
                        showToast("获取区域数据失败");
                        return;
                    }
                    dismissLoading();
                    break;
                case 86036:
                    System.out.println(event);
                    break;
                default:
                    break;
            }
        }
        // Closes any loading indicator for every event that did not return early, including codes
        // this fragment ignores.
        dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onMessageShown(String msgId) {
        super.onMessageShown(msgId);
        AnalyticsUtils.trackPage("首页", "一", msgId);
    }

    private void reportPageStay(){
        // The stay is reported in seconds, measured from pageStartTime.
        AnalyticsUtils.trackStay("首页", "首页", "一", getStayDuration());
    }

    private void reportEvent(String result, String resultDetail){
        AnalyticsUtils.trackResult("首页", "首页", "一", result, resultDetail);
    }

    /**
     * Takes the milliseconds elapsed since pageStartTime, divides by 1000 as a double and returns
     * it as a string; for example, 12345 ms gives "12.345".
     */
    public String getStayDuration(){
        long currentTime = System.currentTimeMillis();
        double diffSec = currentTime - pageStartTime;
        diffSec = diffSec * 1.0 / 1000;
        return diffSec +"";
    }
}
