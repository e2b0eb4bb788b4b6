/*
 * Drives the home screen: profile header, project picker, sign-in state, notice ticker, order
 * counters with badges, a permission-based action grid, and upload of locally stored meter
 * readings. Controller calls are started from lifecycle methods and clicks, and onEventBusCome
 * handles Event codes on the main thread, several of which match the codes those calls pass. Order
 * matters: initView (from onViewCreated) builds the badges and the meter reading controller,
 * initVar (from onActivityCreated) builds the other controllers, adapter and project state, and
 * onResume then uses all of them. Current project, login and permission list are shared through
 * the MyApplication instance, and some of it persists through SPUtil.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.MessageActivity;
import com.pelvetra.intelligentcouplet.activity.NoticeActivity;
import com.pelvetra.intelligentcouplet.activity.ScanActivity;
import com.pelvetra.intelligentcouplet.activity.SignActivity;
import com.pelvetra.intelligentcouplet.activity.StatisticsActivity;
import com.pelvetra.intelligentcouplet.activity.ToOrderListActivity;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.base.BaseFragment;
import com.pelvetra.intelligentcouplet.bean.ActionItem;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.MaterReading;
import com.pelvetra.intelligentcouplet.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.bean.PermissionsResp;
import com.pelvetra.intelligentcouplet.bean.SignInOrOut;
import com.pelvetra.intelligentcouplet.bean.SignStatus;
import com.pelvetra.intelligentcouplet.bean.UnReadMsgResp;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.controller.HomeController;
import com.pelvetra.intelligentcouplet.controller.MessageController;
import com.pelvetra.intelligentcouplet.controller.MeterReadingController;
import com.pelvetra.intelligentcouplet.controller.NoticeController;
import com.pelvetra.intelligentcouplet.db.DBManager;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.service.LBSUploadService;
import com.pelvetra.intelligentcouplet.ui.AutoVerticalScrollTextView;
import com.pelvetra.intelligentcouplet.ui.CustomListPopupWindow;
import com.pelvetra.intelligentcouplet.ui.PickProjectPopup;
import com.pelvetra.intelligentcouplet.ui.decoration.SpacesItemDecoration;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.SPUtil;
import com.pelvetra.intelligentcouplet.util.TagAliasOperatorHelper;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.UmengEventUtils;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.google.gson.Gson;
import com.jauker.widget.BadgeView;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment{
    /**
     * Request code passed when the scan icon opens ScanActivity for a result.
     */
    public static final int SCAN_REQUEST_CODE = 10;

    /**
     * Shows one notice title at a time; the AUTO_NOTICE_SCROLL case advances it every 3000 ms.
     */
    @Bind(R.id.noticeTv)
    AutoVerticalScrollTextView noticeTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.action_recyclerView)
    RecyclerView actionRecyclerView;
    @Bind(R.id.user_head_riv)
    CircleImageView userheadRIV;
    @Bind(R.id.user_name_tv)
    TextView userNameTV;
    @Bind(R.id.user_role_tv)
    TextView userRoleTV;
    /**
     * Tapping this card opens the order list for status code "3", the same code counted into the
     * grab badge and grabDescTv.
     */
    @Bind(R.id.grab_order_cardview)
    CardView grabOrderCardview;
    /**
     * Opens the order list for status code "4", the code counted into the take badge and
     * takeDescTv.
     */
    @Bind(R.id.take_order_cardview)
    CardView takeOrderCardview;
    /**
     * grabImg and takeImg are the targets that grabBadgeView and takeBadgeView attach to in
     * initView.
     */
    @Bind(R.id.grab_img)
    ImageView grabImg;
    @Bind(R.id.take_img)
    ImageView takeImg;
    @Bind(R.id.take_order_tv)
    TextView takeDescTv;
    @Bind(R.id.grab_order_tv)
    TextView grabDescTv;
    @Bind(R.id.sign_tv)
    TextView signTv;
    @Bind(R.id.sign_anim_img)
    ImageView sign_anim_img;
    @Bind(R.id.home_scan_img)
    ImageView homeScanImg;
    /**
     * Visible only when the "NEW_ORDER_MSG" preference read in onResume equals 1.
     */
    @Bind(R.id.home_memu_msg_red_point)
    ImageView redPointIvw;
    @Bind(R.id.home_menu_msg_img)
    ImageView homeMsgImg;
    @Bind(R.id.home_toolbar_ll)
    LinearLayout home_toolbar_ll;
    @Bind(R.id.headPicLl)
    View headPicLl;
    @Bind(R.id.sign_anim_ll)
    LinearLayout signAnimLl;
    /**
     * Hidden in initView and shown only once the permission list contains "YD_GR_ROBOT_SERVER".
     */
    @Bind(R.id.smart_object_img)
    ImageView ivQy;
    /**
     * Shown only when HOME_ACTION delivers more than 12 items; tapping it toggles between the
     * first 12 and the full list.
     */
    @Bind(R.id.moreId)
    RelativeLayout moreView;
    @Bind(R.id.moreTextId)
    TextView moreTextId;

    @Bind(R.id.noticeLl)
    LinearLayout noticeLl;

    /**
     * Handles all ten click targets by view id. The message, order card and sign entries first ask
     * homeController.checkPermission for a permission code and show the no-permission toast when
     * it is refused. Ids not listed in the switch do nothing.
     */
    @OnClick({R.id.grab_order_cardview, R.id.take_order_cardview
            , R.id.home_scan_img, R.id.toolbar_title, R.id.user_head_riv, R.id.home_menu_msg_img,R.id.smart_object_img,R.id.moreId,R.id.sign_anim_ll,R.id.noticeLl})
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onViewClicked(View view) {
        HashMap<String,String> hashMap;
        switch (view.getId()) {
            case R.id.toolbar_title:
                // Anchors the project list popup under the title; a pick runs the callback
                // installed in setPopupProject.
                pickProjectPopup.getPopupWindow(title);
                break;
            case R.id.user_head_riv:
                ActivityUtil.startWithoutFinish(getActivity(), StatisticsActivity.class);
                break;
            case R.id.home_menu_msg_img:
                // The three unread counts go to MessageActivity as string extras. They stay "0"
                // until an UN_READ_MSG_COUNT result has arrived.
                if(homeController.checkPermission("YD_XX")){
                    hashMap=new HashMap<String, String>();
                    hashMap.put("systemNum",systemNum);
                    hashMap.put("broadcastNum",broadcastNum);
                    hashMap.put("alarmNum",alarmNum);
                    ActivityUtil.skipAnotherActivity(getActivity(), MessageActivity.class,hashMap);
                    // After opening the message screen, posts NEW_ORDER_MSG with data 0 to the
                    // shared dispatcher.
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.NEW_ORDER_MSG,0));
                }else{
                    tipShort(getString(R.string.no_have_permission));
                }
                break;
            case R.id.home_scan_img:
                ActivityUtil.startActivityForResult(getActivity(), ScanActivity.class, SCAN_REQUEST_CODE);
                break;
            case R.id.grab_order_cardview:
                // Both order cards use the same permission code and differ only in the status code
                // and title passed on. "type" and "operate" are fixed at "1" for both.
                if(homeController.checkPermission("YD_GR_CD")){
                    HashMap<String, String> map=new HashMap<String,String>();
                    map.put("code","3");
                    map.put("type",String.valueOf(1));
                    map.put("title","待抢单");
                    map.put("operate","1");
                    ActivityUtil.skipAnotherActivity(getActivity(), ToOrderListActivity.class, map);
                }else{
                    tipShort(getString(R.string.no_have_permission));
                }
                break;
            case R.id.take_order_cardview:
                if(homeController.checkPermission("YD_GR_CD")){
                    HashMap<String, String> map=new HashMap<String,String>();
                    map.put("code","4");
                    map.put("type",String.valueOf(1));
                    map.put("title","待接单");
                    map.put("operate","1");
                    ActivityUtil.skipAnotherActivity(getActivity(), ToOrderListActivity.class, map);
                }else{
                    tipShort(getString(R.string.no_have_permission));
                }
                break;

            case  R.id.smart_object_img:
                // Opens the online service page, then records the click with the login telephone
                // and project name only when loginInfo exists. Without loginInfo the page still
                // opens.
                MyApplication.consultService(context,"http://service-desk.example/login?target=%2Fadmin%2F","在线客服",null);
                if(MyApplication.getInstance().loginInfo!=null){
                    UmengEventUtils.toqiyuClick(context,MyApplication.getInstance().loginInfo.getTelephone(),MyApplication.getInstance().projectName);
                }

                break;
            case R.id.moreId:
                moreAndpackUp();
                break;
            case R.id.sign_anim_ll: {
                // mSignStatus is null until a successful SIGN_STATUS result arrives, so
                // SignActivity can receive a null extra.
                if(homeController.checkPermission("YD_QD")){
                    Intent intent = new Intent(getActivity(), SignActivity.class);
                    intent.putExtra("SIGN_STATUS", mSignStatus);
                    startActivity(intent);
                }else{
                    tipShort(getString(R.string.no_have_permission));
                }
                break;
            }
            case R.id.noticeLl:
                ActivityUtil.startWithoutFinish(getActivity(),NoticeActivity.class);
                break;
        }
    }

    /**
     * True while the grid shows every action item. HOME_ACTION resets it to false whenever it
     * collapses a long list to 12.
     */
    private boolean isOpen=false;
    /**
     * Flips isOpen and rebuilds the grid. With 15 items, the first tap shows all 15 with the
     * pack-up label and icon, and the next tap goes back to 12 with the more label.
     */
    private void moreAndpackUp() {
        isOpen=!isOpen;
        if(isOpen){
            changeDataSources(actionItems.size(),"收起",R.mipmap.home_pack_up);
        }else{
            changeDataSources(12,"更多",R.mipmap.home_pull_down);
        }

    }
    /**
     * Copies the first size entries of actionItems into a new list, sets the toggle text and
     * right-hand icon, and hands the copy to the adapter. size must not exceed actionItems.size().
     * Callers pass 12 only after HOME_ACTION saw more than 12 items, and the toggle is visible
     * only in that case.
     */
    private void changeDataSources(int size, String moreName, int drawable){
        List<ActionItem> actionItemss = new ArrayList<>();
        for(int i=0;i<size;i++){
            actionItemss.add(actionItems.get(i));
        }
        moreTextId.setText(moreName);
        Drawable drawables=getResources().getDrawable(drawable);
        moreTextId.setCompoundDrawablesWithIntrinsicBounds(null,null,drawables,null);
        // An empty actionItems hides the grid instead of showing an empty one.
        if(actionItems!=null&&actionItems.size()!=0){
            actionRecyclerView.setVisibility(View.VISIBLE);
            actionAdapter.changeDataSource(actionItemss);
        }else{
            actionRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Grid adapter. Its shown list may be a 12-item prefix of actionItems, while item clicks index
     * actionItems directly.
     */
    private BaseRecyclerAdapter<ActionItem> actionAdapter;
    /**
     * Full action list from the last HOME_ACTION event; replaced, not merged, on each new event.
     */
    private List<ActionItem> actionItems = null;
    PickProjectPopup pickProjectPopup;
    private HomeController homeController;
    private MessageController msgController;
    private BaseListController baseListController;
    private BaseActivity activity;
    private NoticeController noticeController;
    /**
     * Notice titles from the last LOAD_NOTICE result, cycled by the ticker.
     */
    private List<String> notices = new ArrayList<>();// 展示公告panel
    /**
     * Ticker step counter. It only grows; the shown title is number modulo the notice count.
     */
    private int number = 0;
    private boolean isRunning = true;

    /**
     * Number badges on the grab and take images, updated from the home order list counts.
     */
    BadgeView newMsgBadgeView,grabBadgeView,takeBadgeView;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Saves the current project state through MyApplication, then stores currentInfo as JSON under
     * the "CURRENT_INFO" key, so the selection outlives the process.
     */
    @Override
    public void onStop() {
        super.onStop();
        isRunning = false;
        //保存当前登录后项目实体信息
        MyApplication.getInstance().saveCurrentInfo();
        Gson gson = new Gson();
        String currentInfo = gson.toJson(MyApplication.getInstance().currentInfo);
        SPUtil.saveData(context, "CURRENT_INFO", currentInfo);

    }

    /**
     * Runs on every return to the screen. It restarts the notice ticker and request, refreshes
     * page 1 of the order list and the unread count, updates the red point, and retries the meter
     * reading upload.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        setNotice();
        // When LBSUploadService reports a sign-in, calls navTo with 2, the same value used after a
        // successful sign-in or a status of type "1".
        if(LBSUploadService.isSign){
            LBSUploadService.navTo(getActivity(),2);
        }
        baseListController.getOrderList(null, null, 1, MsgConstant.LOAD_ORDER_LIST_HOME);
        msgController.getunReadMessage(1);
        // The preference defaults to 0, so the red point shows only after something has stored
        // exactly 1.
        int newMsg = (int) SPUtil.getData(context, "NEW_ORDER_MSG", 0);
        if(newMsg==1){
            redPointIvw.setVisibility(View.VISIBLE);
        }else{
            redPointIvw.setVisibility(View.GONE);
        }

        homeController.isFirstEvDay(getActivity());
        readingDataSynchronism();
    }

    /**
     * Sends every meter reading stored locally. Rows stay in the table until a successful 4505
     * reply deletes the rows sent, so the same rows are sent again on every resume until then.
     */
    private void readingDataSynchronism() {
        // Any failure while reading the local table or starting the upload is shown as a short
        // toast with the exception text, and is not rethrown.
        try {
            List<MaterReading> datalist = DBManager.getInstance().getDaoSession().getMaterReadingDao().queryBuilder().list();
            // An empty table sends nothing and leaves sentRowId as it was.
            if(datalist.size()>0){
                // The table has no key: the rows sent are those up to the newest rowid now.
                sentRowId = DatabaseUtils.longForQuery((SQLiteDatabase) DBManager.getInstance().getDaoSession().getDatabase().getRawDatabase(), "SELECT MAX(rowid) FROM MATER_READING", null);
                // Example: rows with rowid 1 to 5 give sentRowId 5. A reading stored after this
                // point gets rowid 6 and survives the delete that follows a successful reply.
                meterReadingController.addMeterParams(datalist);
            }
        } catch (Exception e) {
            tipShort(e.toString());
        }
    }

    /**
     * Releases the location client created in initVar. The null check covers a fragment destroyed
     * before onActivityCreated ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        if(mLocClient != null){
            mLocClient.onDestroy();
        }
    }


    /**
     * initView runs here, before onActivityCreated calls initVar, so the badges and
     * meterReadingController exist before anything in initVar or onResume needs them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Name of the project last chosen in the popup.
     */
    private String projectname;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVar();
    }

    //消息未读数量
    private String systemNum="0",broadcastNum="0",alarmNum="0";
    private MeterReadingController meterReadingController;
    /**
     * Highest rowid included in the last upload, or 0 when no upload is pending; bounds the delete
     * in the ADDMETERPARAMS case.
     */
    private long sentRowId;

    /**
     * Builds the action grid, the controllers and the project state, then starts the sign-status,
     * permission and location requests. Later steps read what earlier ones set, so the order below
     * is needed.
     */
    private void initVar() {
        activity = (BaseActivity) getActivity();
        // Each cell shows an item's action text and image resource; a null item leaves the
        // recycled cell as it was.
        actionAdapter = new BaseRecyclerAdapter<ActionItem>(context, R.layout.action_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, ActionItem item, int position, boolean isScrolling) {
                if (item == null)
                    return;
                LinearLayout cardView=(LinearLayout) holder.getView(R.id.cardView);
                // Cell height is a quarter of screenWidth minus twice 20 dp. For example, at 3x
                // density dip2Px(20) is 60, so on a 1080 px screen the height is (1080 - 120) / 4
                // = 240 px.
                int diff = Utils.dip2Px(20)*2;
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(screenWidth-diff)/4);
                layoutParams.gravity=Gravity.CENTER;
                cardView.setLayoutParams(layoutParams);
                holder.setText(R.id.action_tv, item.action);
                holder.setImageResource(R.id.action_img, item.actionImgUrl);
            }
        };
        // The position indexes actionItems directly. This also holds when the grid is collapsed,
        // because the shown list is its first 12 entries in the same order.
        actionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // 如果权限列表不为空显示权限
                if (actionItems != null && actionItems.size() > 0) {
                    ActionItem actionItem = new ActionItem();
                    actionItem = actionItems.get(position);
                    homeController.jumpToAction(actionItem, getActivity());
                } else {
                    LogUtils.w("actionItems==null");
                }
            }
        });

        actionRecyclerView.setAdapter(actionAdapter);
        actionRecyclerView.addItemDecoration(new SpacesItemDecoration(2,2,getResources().getColor(R.color.home_action_decoration_color)));
        // Four columns, matching the quarter-width cell height computed in convert.
        GridLayoutManager layoutManager=new GridLayoutManager(context,4);
        actionRecyclerView.setLayoutManager(layoutManager);
        homeController = new HomeController(context);
        msgController = new MessageController(context);
        baseListController = new BaseListController(context);
        actionItems = new ArrayList<>();
        // Runs before setPopupProject and setDefaultProject, both of which read loginInfo and
        // otherwise fall back to no projects.
        if(MyApplication.getInstance().loginInfo==null){
            Utils.getCurrentInfo();
            TagAliasOperatorHelper.onTagAliasAction(2,context);
        }
        setPopupProject();
        // Sets MyApplication.projectId before querySignStatus and setPersonInfo below read it.
        setDefaultProject();
        homeController.querySignStatus(MyApplication.getInstance().projectId);
        // A cached permission list fills the grid at once; otherwise a request is sent and the
        // grid is filled when its result arrives.
        setActionViewByPermission();
        setPersonInfo();
        // The location client is kept in a field so onDestroy can release it.
        mLocClient = new AMapLocationClient(context);
        homeController.locationArea(context,mLocClient);

    }
    private AMapLocationClient mLocClient;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {

        // On KitKat the translucent status flag is OR-ed into the window attributes so the layout
        // reaches under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|localLayoutParams.flags);
        }
        // 当前系统版本大于等于android5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获得window对象
            Window window = getActivity().getWindow();
            // 添加状态栏特性，允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 清除半透明状态栏和半透明导航栏的特性
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 状态栏设为透明
            window.setStatusBarColor(0);
        }

        // Makes the toolbar row 50 dp tall and pushes it down by the status bar height, because
        // the content is now laid out under the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2Px(50));
        layoutParams.setMargins(0,Utils.getStatusHeight(getActivity()),0,0);
        home_toolbar_ll.setLayoutParams(layoutParams);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        title.setText("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Both badges use 9 sp text and the same padding, and differ only in background and target
        // image.
        grabBadgeView = new BadgeView(context);
        grabBadgeView.setBadgeGravity(Gravity.LEFT | Gravity.CENTER_HORIZONTAL);
        grabBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        grabBadgeView.setPadding(Utils.dip2Px(1), Utils.dip2Px(1), Utils.dip2Px(2), Utils.dip2Px(1));
        grabBadgeView.setBackgroundResource(R.drawable.grab_order_msg);
        grabBadgeView.setTargetView(grabImg);

        takeBadgeView = new BadgeView(context);
        takeBadgeView.setBadgeGravity(Gravity.LEFT | Gravity.CENTER_HORIZONTAL);
        takeBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        takeBadgeView.setPadding(Utils.dip2Px(1), Utils.dip2Px(1), Utils.dip2Px(2), Utils.dip2Px(1));
        takeBadgeView.setBackgroundResource(R.drawable.take_order_msg);
        takeBadgeView.setTargetView(takeImg);

        meterReadingController = new MeterReadingController(context);

        // The sign entry icon rotates continuously from the time the view is built.
        startRotate(sign_anim_img);

        // Hidden until the permission list is known; setActionViewByPermission or
        // PERMISSIONS_RESULT decides the final visibility.
        ivQy.setVisibility(View.GONE);

    }

    /**
     * Last sign status from a successful SIGN_STATUS result; passed to SignActivity when the sign
     * entry is tapped.
     */
    SignStatus mSignStatus;

    /**
     * EventBus获取消息;
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event == null) {
            closeProgress();
            return;
        }
        int code = event.getCode();
        switch (code) {
            // On success, changes the label, queries the status again for the current project and
            // calls navTo with 2. A failure shows the server message only when it is not empty.
            case MsgConstant.SIGN_IN:
                HttpResult<SignInOrOut> signInHttpResult = (HttpResult<SignInOrOut>) event.getData();
                if (signInHttpResult != null) {
                    if (signInHttpResult.isSuccess()) {
                        signTv.setText("签退");
                        tipShort("签到成功");
                        homeController.querySignStatus(MyApplication.getInstance().projectId);
                        LBSUploadService.navTo(getActivity(), 2);
                    } else {
                        if (!TextUtils.isEmpty(signInHttpResult.msg)) {
                            tipShort(signInHttpResult.msg);
                        }
                    }
                    return;
                } else {
                    tipShort("签到失败");
                }
                break;
            case MsgConstant.SIGN_STATUS:
                HttpResult<SignStatus> signStatusHttpResult = (HttpResult<SignStatus>) event.getData();
                if (signStatusHttpResult != null) {

                    if (signStatusHttpResult.isSuccess()) {
                        mSignStatus = signStatusHttpResult.data;
                        // Type "1" gives the label seen after sign-in and navTo 2. Types "2" and
                        // "3" give the sign-in label and navTo 3. Any other type leaves the label
                        // and service untouched.
                        if (mSignStatus.getType().equals("1")) {
                            signTv.setText("签退");
                            LBSUploadService.navTo(getActivity(), 2);
                        } else if (mSignStatus.getType().equals("2")) {
                            signTv.setText("签到");
                            LBSUploadService.navTo(getActivity(), 3);
                        } else if(mSignStatus.getType().equals("3")){
                            signTv.setText("签到");
                            LBSUploadService.navTo(getActivity(), 3);
                        }
                    }

                }
                break;
            // Mirror of SIGN_IN: on success it calls navTo with 3 and queries the status again for
            // the current project.
            case MsgConstant.SIGN_OUT:
                HttpResult<SignInOrOut> signOutHttpResult = (HttpResult<SignInOrOut>) event.getData();
                if (signOutHttpResult != null) {
                    if (signOutHttpResult.isSuccess()) {
                        LBSUploadService.navTo(getActivity(), 3);
                        signTv.setText("签到");
                        tipShort("签退成功");
                        homeController.querySignStatus(MyApplication.getInstance().projectId);
                    } else {
                        if (!TextUtils.isEmpty(signOutHttpResult.msg)) {
                            tipShort(signOutHttpResult.msg);
                        }
                    }
                    return;
                } else {
                    tipShort("签退失败");
                }

                break;

            // Closes the project popup first, since a project change also leads here. A successful
            // list replaces the shared permission list, goes to homeController.getActions and
            // decides the service icon. A failed status shows its prompt, and null data shows the
            // no-data string.
            case MsgConstant.PERMISSIONS_RESULT:// 获取项目权限
                pickProjectPopup.closePopupWindow();
                if (event.getData() != null) {
                    HttpResult<PermissionsResp> result = (HttpResult<PermissionsResp>) event.getData();
                    if (result.isSuccess()) {
                        if (result.data != null && result.data.getPowerList() != null) {
                            MyApplication.getInstance().permissionList = result.data.getPowerList();
                            homeController.getActions(result.data.getPowerList());
                            if(MyApplication.getInstance().permissionList.contains("YD_GR_ROBOT_SERVER")){
                                ivQy.setVisibility(View.VISIBLE);
                            }else{
                                ivQy.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tipShort(PromptUtil.getPrompt(result.status));
                    }
                } else
                    tipShort(getResources().getString(R.string.no_load_data));

                break;
            // Replaces actionItems with the event's list after clearing the old one. Example: 15
            // items collapse to the first 12 with the toggle shown; 8 items are shown in full with
            // the toggle hidden; 0 items hide the grid.
            case MsgConstant.HOME_ACTION:
                if (event.getData() != null) {
                    if (actionItems != null) {
                        actionItems.clear();
                    }
                    actionItems = (List<ActionItem>) event.getData();
                    if(actionItems.size()>12){
                        isOpen=false;
                        changeDataSources(12,"更多",R.mipmap.home_pull_down);
                        moreView.setVisibility(View.VISIBLE);
                    }else {
                        moreView.setVisibility(View.GONE);
                        if(actionItems!=null&&actionItems.size()!=0){
                            actionRecyclerView.setVisibility(View.VISIBLE);
                            actionAdapter.changeDataSource(actionItems);
                        }else{
                            actionRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Old titles are cleared before the new ones are added, so a failed result leaves the
            // ticker empty. On success a scroll event is posted so the first new title shows
            // without waiting for the next tick.
            case MsgConstant.LOAD_NOTICE:
                if (event.getData() != null) {
                    HttpResult<NoticeResp> result = (HttpResult<NoticeResp>) event.getData();
                    notices.clear();// 先清除旧公告

                    if(result.isSuccess()&&result.data.getNoticeList()!=null){
                        for(int i=0;i<result.data.getNoticeList().size();i++){// 加载所有公告标题
                            notices.add(result.data.getNoticeList().get(i).getTitle());
                        }
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUTO_NOTICE_SCROLL, 1));
                    }
                } else {
                    ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                }
                break;
            // Each tick advances the view and shows title number % size. For example, with 3
            // titles and number at 7 it shows index 1. All pending callbacks and messages on the
            // activity handler are removed before the next tick is posted in 3000 ms, so the
            // events from setNotice and LOAD_NOTICE merge into a single chain.
            case MsgConstant.AUTO_NOTICE_SCROLL: // 滚动通知
                noticeTv.next();
                number++;
                if(notices.size()>0){
                    noticeTv.setText(notices.get(number % notices.size()));
                }
                activity.mHandler.removeCallbacksAndMessages(null);
                activity.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUTO_NOTICE_SCROLL, 1));
                    }
                }, 3000);
                break;
            // The same list gives both counters: status "3" for the grab card and "4" for the take
            // card, matching the codes the cards pass to ToOrderListActivity. A failed or empty
            // result leaves the old counts shown.
            case MsgConstant.LOAD_ORDER_LIST_HOME:
                HttpResult<OrderListResp> orderList = (HttpResult<OrderListResp>) event.getData();
                if(orderList!=null&&orderList.isSuccess()) {
                    if (orderList.data.getList() != null) {
                    datas = new ArrayList<>();
                    datas = orderList.data.getList();
                    int grabCount = homeController.getOrderCountByStatus(datas, "3");
                    int takeCount = homeController.getOrderCountByStatus(datas, "4");

                    grabDescTv.setText("共有" + grabCount + "条工单等待确认");
                    takeDescTv.setText("共有" + takeCount + "条工单急需处理");

                    grabBadgeView.setBadgeCount(grabCount);
                    takeBadgeView.setBadgeCount(takeCount);
                }
            }
                break;
            // Keeps the three per-type counts for the message screen and sets the launcher icon
            // badge from the total. Counts update only when the total is non-null, and the total
            // is parsed as a decimal int.
            case MsgConstant.UN_READ_MSG_COUNT:
                if(event.getData()!=null){
                    HttpResult<UnReadMsgResp> unReadMsgRespHttpResult= (HttpResult<UnReadMsgResp>) event.getData();
                    if(unReadMsgRespHttpResult.isSuccess()) {
                        UnReadMsgResp unReadMsgResp=unReadMsgRespHttpResult.data;
                        if(unReadMsgResp.getNum()!=null){
                            systemNum=unReadMsgResp.getSystemNum();
                            broadcastNum=unReadMsgResp.getBroadcastNum();
                            alarmNum=unReadMsgResp.getWarningNum();
                            ShortcutBadger.applyCount(context, Integer.parseInt(unReadMsgResp.getNum()));
                        }
                    }
                }
                break;
            // The event data is an image URL loaded into the header avatar, with the default head
            // image as placeholder.
            case MsgConstant.SYNC_HEAD_SHOW:
                if(event.getData()!=null){
                    ImageLoader.loadImage(context, (String) event.getData(), userheadRIV, R.drawable.head_default);
                }
                break;
            // A successful reply to the upload from readingDataSynchronism deletes only the rows
            // that were sent. A failure keeps them for the next onResume and shows a toast.
            case MsgConstant.ADDMETERPARAMS:
                HttpResult<Object> result=(HttpResult<Object>)event.getData();
                if(result!=null&&result.isSuccess()){
                    // Deletes only the rows sent by the last readingDataSynchronism call, once.
                    DBManager.getInstance().getDaoSession().getDatabase().execSQL("DELETE FROM MATER_READING WHERE rowid <= ?", new Object[]{sentRowId});
                    // After the reset a repeated success event deletes nothing, because SQLite
                    // rowids are positive.
                    sentRowId=0;
                }else{
                    tipShort("抄表同步数据失败");
                }
                break;

        }
        closeProgress();
    }

    /**
     * Without loginInfo the popup is built with a null project list.
     */
    private void setPopupProject() {
        List<LoginInfo.ProjectList> projectList = null;
        if(MyApplication.getInstance().loginInfo!=null){
            projectList = MyApplication.getInstance().loginInfo.getItemList();
        }
        pickProjectPopup = new PickProjectPopup(getActivity(), projectList);
        pickProjectPopup.setOnItemClickListener(new CustomListPopupWindow.OnItemClickListener() {
            @Override
            public void callBack(LoginInfo.ProjectList itemList) {
                // A pick updates all the shared project fields, saves them and stores the project
                // as JSON under "PROJECT" for setDefaultProject to restore. It then refreshes sign
                // status, permissions, orders and role for the new project.
                projectname = itemList.getItemName().toString();
                title.setText(projectname);

                //保存项目名称和ID
                MyApplication.getInstance().projectId = itemList.getId();
                MyApplication.getInstance().projectName = projectname;
                MyApplication.getInstance().areaId = itemList.getImisAreaId();
                MyApplication.getInstance().orgId = itemList.getOrgId();
                MyApplication.getInstance().imisProjectId = itemList.getImisProjectId();
                MyApplication.getInstance().saveCurrentInfo();
                Gson gson = new Gson();
                String project = gson.toJson(itemList);
                SPUtil.saveData(context, "PROJECT", project);

                pickProjectPopup.closePopupWindow();
                homeController.querySignStatus(MyApplication.getInstance().projectId);
                // The progress dialog opened here is closed at the end of onEventBusCome when the
                // permission result arrives.
                showProgress(getString(R.string.loading));
                homeController.getPermissionsList();
                baseListController.getOrderList(null, null, 1, MsgConstant.LOAD_ORDER_LIST_HOME);
                setPersonInfo();
            }
        });

    }

    /**
     * 默认展示第1个项目，同一账号再次登录时恢复上次选择的项目
     */
    private void setDefaultProject() {
        // IS_FIRST is 0 until the first run stores 1, so a saved project is restored only from the
        // second run on.
        int isFirst = (int) SPUtil.getData(context, "IS_FIRST", 0);
        String userName = "";
        String projectName = "";
        String account="";
        if(MyApplication.getInstance().loginInfo!=null){
            userName = MyApplication.getInstance().loginInfo.getUsername();
            account=MyApplication.getInstance().loginInfo.getTelephone();
            List<LoginInfo.ProjectList> projectLists=MyApplication.getInstance().loginInfo.getItemList();
            if(projectLists!=null&&projectLists.size()>0){
                // The first project in the login's list is the default, and becomes the only
                // choice when nothing is restored below.
                projectName = projectLists.get(0).getItemName();
                MyApplication.getInstance().projectId = projectLists.get(0).getId();
                MyApplication.getInstance().projectName = projectName;
                MyApplication.getInstance().areaId = projectLists.get(0).getImisAreaId();
                MyApplication.getInstance().orgId = projectLists.get(0).getOrgId();
                MyApplication.getInstance().imisProjectId = projectLists.get(0).getImisProjectId();
            }
        }

        if (isFirst == 1) {
            String lastuserName = (String) SPUtil.getData(context, "USRER_NAME", "");
            // The stored "USRER_NAME" value is compared with the login telephone held in account;
            // only a match restores the saved project.
            if (lastuserName != null&&account.equals(lastuserName)) {
                Gson gson = new Gson();
                String projectStr = (String) SPUtil.getData(context, "PROJECT", "");
                if (projectStr != null) {
                    LoginInfo.ProjectList project = gson.fromJson(projectStr, LoginInfo.ProjectList.class);
                    if(project!=null){
                        // The saved project is used only if the current login still lists a
                        // project with that id, so one that was removed falls back to the first
                        // project.
                        LoginInfo.ProjectList project1=homeController.getProject( project.getId());
                        if(project1!=null){
                            if(project1.getId()==project.getId()){
                                projectName = project.getItemName();
                                MyApplication.getInstance().projectId = project.getId();
                                MyApplication.getInstance().projectName = projectName;
                                MyApplication.getInstance().areaId = project.getImisAreaId();
                                MyApplication.getInstance().orgId = project.getOrgId();
                                MyApplication.getInstance().imisProjectId = project.getImisProjectId();
                            }

                        }

                    }
                }
            }
        } else {
            // The first run keeps the default first project and only records the flag.
            SPUtil.saveData(context, "IS_FIRST", 1);
        }
        // Null names show as empty text rather than the string "null".
        userNameTV.setText(userName==null?"":userName);
        title.setText(projectName==null?"":projectName);
    }

    // 通过权限，展现界面上的模块 ,如果对应权限列表为空，去获取权限
    private void setActionViewByPermission() {
        // A cached list is reused without a request; only a null list triggers a fetch, whose
        // result arrives as PERMISSIONS_RESULT.
        if (MyApplication.getInstance().permissionList == null) {
            // 去获取权限
            showProgress(getString(R.string.loading));
            homeController.getPermissionsList();
        } else {
            if(MyApplication.getInstance().permissionList.contains("YD_GR_ROBOT_SERVER")){
                ivQy.setVisibility(View.VISIBLE);
            }else{
                ivQy.setVisibility(View.GONE);
            }
            homeController.getActions(MyApplication.getInstance().permissionList);// 遍历获取权限，显示可判段的模块
        }
    }

    /**
     * 获取公告
     */
    private void setNotice() {
        // Posts a tick at once, showing existing titles or nothing if there are none, then asks
        // for notice page "0". Each call creates a new NoticeController.
        isRunning = true;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUTO_NOTICE_SCROLL, 1));
        noticeController = new NoticeController(context);
        noticeController.getNotice("0");
    }

    // 设置个人信息
    private void setPersonInfo() {
        // Does nothing without loginInfo, leaving the header as it was.
        if(MyApplication.getInstance().loginInfo!=null){
            LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
            if (userheadRIV != null) {
                ImageLoader.loadImage(context, loginInfo.getHeadPortrialUrl(), userheadRIV, R.drawable.head_default);
            }

            // headPicLl starts rotating again on every call, including after each project pick.
            startRotate(headPicLl);

            // 获取projectid对应的角色
            LoginInfo.ProjectList project = homeController.getProject(MyApplication.getInstance().projectId);
            if(loginInfo.getRole()!=null&&loginInfo.getRole().size()>0){
                for (int i = 0; i < loginInfo.getRole().size(); i++) {
                    String itemName = loginInfo.getRole().get(i).getItemname();
                    if (project!=null&&project.getItemName().equals(itemName)) {
                        String roleName = loginInfo.getRole().get(i).getRolename();
                        userRoleTV.setText(roleName);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 视图缓慢旋转
     */
    public  void startRotate(View view) {
        // 加载动画
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(),R.anim.image_rotate);
        // A linear interpolator keeps the rotation speed constant, without easing at the start or
        // end of each turn.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            view.startAnimation(operatingAnim);
        }
    }

    /**
     * Clears any animation running on the view, including one started by startRotate.
     */
    public  void stopRotate(View view) {
        view.clearAnimation();
    }
    /**
     * Orders from the last successful home order list, from which the two badge counts were taken.
     */
    private List<OrderStatusBean> datas;
}
