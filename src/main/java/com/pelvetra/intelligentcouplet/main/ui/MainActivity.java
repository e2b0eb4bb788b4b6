/*
 * Hosts the app's three main tabs (home, message, mine) as fragments inside one container,
 * swapping them when the bottom bar reports a click, and reacts to event-bus messages from its
 * presenters. On creation it restores or adds the fragments, runs once-per-day prompts for
 * permissions and notification settings, asks the presenters for login status and initial data,
 * and handles any push message or requested tab carried by the launching intent. Main data is
 * loaded only after two separate events have both arrived: the privacy-policy check result and the
 * matching uuid. Resuming or re-selecting the home tab reports a page view and refreshes data
 * unless the privacy dialog is open.
 */
package com.pelvetra.intelligentcouplet.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.byd.lib_base.ResultCallback;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.ui.HomeFragment;
import com.pelvetra.intelligentcouplet.home.ui.HomeTabFragment;
import com.pelvetra.intelligentcouplet.home.widget.dialog.MainAdDialog;
import com.pelvetra.intelligentcouplet.knowledge.ui.KnowledgeFragment;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.presenter.MainPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean;
import com.pelvetra.intelligentcouplet.main.data.bean.GetPrivacyIsOpenResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HomeGioUserInfoResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginStatusBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageBean;
import com.pelvetra.intelligentcouplet.main.ui.dialog.PrivacyDialog;
import com.pelvetra.intelligentcouplet.main.ui.dialog.UpdateDialog;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.main.ui.account.dialog.BindStaffDialog;
import com.pelvetra.intelligentcouplet.main.widget.BottomBar;
import com.pelvetra.intelligentcouplet.message.navigator.MessageNavigator;
import com.pelvetra.intelligentcouplet.message.ui.MessageFragment;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageActivity;
import com.pelvetra.intelligentcouplet.mine.ui.MineFragment;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.base.BaseUpdateActivity;
import com.pelvetra.intelligentcouplet.module_common.listener.BottomItemClickListener;
import com.pelvetra.intelligentcouplet.module_common.ui.NewTipsDialog;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Date;

/**
 * 首页
 */

public class MainActivity extends BaseUpdateActivity implements BottomItemClickListener {

    /**
     * 主界面广告点击
     */
    public static final String MAIN_AD_CLICK = "MAIN_AD_CLICK";


    /**
     * 指定主页显示的子项
     */
    public static final String KEY_ASSIGN_TAB = "assignTab";

    /**
     * Each tab fragment is created once and then only hidden or shown; on recreation they are
     * recovered from the fragment manager by their tags "home", "message" and "mine".
     */
    private HomeTabFragment homeTabFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    /**
     * The fragment now shown; onBottomItemClick hides it before showing another, and trackPageView
     * and onKeyDown act on it.
     */
    private BaseFragment currentFragment;

    private BottomBar bottomBar;

    private MainPresenter mainPresenter;
    private ActionNavigator homePresenter;

    @BindView(R.id.iv_image_clip_left)
    ImageView mClipLeftImageView;
    @BindView(R.id.progressLL)
    LinearLayout progressLL;
    @BindView(R.id.showTv)
    TextView showTv;
    /**
     * Download-progress dialog, created lazily by onProgressListener and replaced by onUpdateView.
     */
    private UpdateDialog progressDialog;

    private JPluginPlatformInterface pluginPlatform;

    /**
     * Kept so the bind-staff result event can tell the open dialog that binding succeeded.
     */
    private BindStaffDialog bindStaffDialog;

    /**
     * Built once on the first privacy result that needs consent; its showing state also blocks
     * data refreshes.
     */
    private PrivacyDialog privacyDialog;

    //uuid是否已接收
    private boolean isUuidReceived = false;
    //隐私政策是否已检查
    private boolean isPrivacyChecked = false;
    //数据是否已请求
    private boolean isDataRequested = false;

    /**
     * Tab index read from KEY_ASSIGN_TAB, or -1 when the intent did not carry one.
     */
    private int assignedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The rest of setup runs after the ad check; presenters must exist before initLayout,
        // which calls them.
        checkAD();
        //清空token
        SpUtils.put(this, "NOT_AUTH_TOKEN", "");
        mainPresenter = new MainPresenter(this);
        homePresenter = new ActionNavigator(this);
        initLayout();
        pluginPlatform = new JPluginPlatformInterface(MyApplication.getContext());
        // Push-message routing runs on the launching intent here and again from onNewIntent for
        // later ones.
        handleMessageIntent(getIntent());
        homePresenter.init();
        // Runs after initLayout because selecting a tab needs the bottom bar it creates.
        handleAssignTab(getIntent());
    }

    private void handleAssignTab(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra gives -1, which selects nothing but is still stored in assignedTab.
        int tabIndex = intent.getIntExtra(KEY_ASSIGN_TAB, -1);
        assignedTab = tabIndex;
        if (tabIndex >= 0 && bottomBar != null) {
            bottomBar.selectTab(tabIndex);
        }
    }

    private void initLayout() {
        bottomBar = (BottomBar) findViewById(R.id.bottom_bar);
        bottomBar.setBottomBarClickListener(this);
        bottomBar.init();
        //添加并隐藏fragment
        homeTabFragment = (HomeTabFragment) getSupportFragmentManager().findFragmentByTag("home");
        messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("message");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        // If any of the three is missing, all three are created anew and added, with only the home
        // fragment visible.
        if (homeTabFragment == null || messageFragment == null || mineFragment == null) {
            homeTabFragment = new HomeTabFragment();
            messageFragment = new MessageFragment();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.top_bar, homeTabFragment, "home")
                    .add(R.id.top_bar, messageFragment, "message")
                    .add(R.id.top_bar, mineFragment, "mine")
                    .hide(messageFragment).hide(mineFragment)
                    .show(homeTabFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(messageFragment).hide(mineFragment)
                    .show(homeTabFragment).commit();
        }
        //设置当前选中项的fragment
        currentFragment = homeTabFragment;
        // Home is always the first selected tab, whatever tab an intent later asks for.
        currentFragment.onSelected();

        StatusBarUtils.setStatusBar(this);
        //每天只检查一次权限
        String todayStr = DateUtil.getToday();

        // The stored day tag defaults to "null"; permissions are checked when it is unset or
        // differs from today, and today is then written, so at most one check per day.
        String tag = (String) SpUtils.get(this, "PHONE_STATE_DAY_TAG", "null");
        if (tag.equals("null") || !todayStr.equals(tag)) {
            PermissionUtils.checkPermissions(this);
            SpUtils.put(this, "PHONE_STATE_DAY_TAG", todayStr);
        }

        // The results of these presenter calls come back later through onEventBusCome rather than
        // as return values.
        mainPresenter.checkLoginStatus();
        //引导用户打开推送通知
        setImmersiveFlags();
        mainPresenter.requestInitData();


    }


    /**
     * 未开启通知时每天提示一次打开推送通知
     */
    private void setImmersiveFlags() {
        //引导用户打开推送通知
        final String toDayStr = DateUtil.getToday();
        // Holds the day the notification prompt was last answered; empty before the first answer.
        String checkLoginTime2 = (String) SpUtils.get(MyApplication.getContext(), "CHECK_LOGIN_TIME2", "");
        int isHasPermit = JPushInterface.isNotificationEnabled(MyApplication.getContext());
        // The prompt appears only when the push library does not report notifications enabled
        // (value 1) and it has not been answered today.
        if (isHasPermit != 1 && !TextUtils.equals(toDayStr, checkLoginTime2)) {
            CommonDialog2.show(this, "打开工单通知提醒", "打开通知提醒可以更及时的接收工单哦，请前往打开通知", "取消", "打开通知", new CommonDialog2.ConfirmListener() {
                @Override
                protected void onConfirm() {
                    JPushInterface.goToAppNotificationSettings(MainActivity.this);
                    // Both buttons record today, so either choice suppresses the prompt until the
                    // next day.
                    SpUtils.put(MainActivity.this, "CHECK_LOGIN_TIME2", toDayStr);
                }

                @Override
                public void onCancel() {
                    SpUtils.put(MainActivity.this, "CHECK_LOGIN_TIME2", toDayStr);
                }
            });
        }

    }

    /**
     * 判断是否可请求接口数据
     */
    private void tryLoadMainData() {
        // Both flags are set by different events whose order is not fixed, so each event calls
        // this; isDataRequested makes the load happen at most once per activity instance.
        if (isPrivacyChecked && isUuidReceived && !isDataRequested) {
            mainPresenter.loadMainData();
            isDataRequested = true;
        }
    }

    //刷新数据（如果页面上没有隐私政策弹窗）
    private void refreshDataIfNoDialog() {

        // Refreshing while the consent dialog is up is skipped; the next page view after it closes
        // will refresh.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            //正在显示隐私政策窗口,不进行刷新
            return;
        }
        mainPresenter.refreshData();

    }

    @Override
    public void onBottomItemClick(int resId) {

        // The transaction is committed even when the tapped tab is already current, in which case
        // it is empty.
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        switch (resId) {
            case R.id.frag_main_ll:
                AnalyticsUtil.onClickEvent(this, "首页");
                // Re-tapping the current tab skips the swap, but trackPageView below still runs,
                // so re-tapping home still triggers a refresh.
                if (currentFragment != homeTabFragment) {
                    fragTransaction.hide(currentFragment);
                    fragTransaction.show(homeTabFragment);
                    // Unselect is called on the old fragment before the field moves, then select
                    // on the new one.
                    currentFragment.onUnselected();
                    currentFragment = homeTabFragment;
                    currentFragment.onSelected();
                }
                break;
            case R.id.frag_message_ll:
                AnalyticsUtil.onClickEvent(this, "消息");
                if (currentFragment != messageFragment) {
                    fragTransaction.hide(currentFragment);
                    fragTransaction.show(messageFragment);
                    currentFragment.onUnselected();
                    currentFragment = messageFragment;
                    currentFragment.onSelected();
                }
                break;
            case R.id.frag_mine_ll:

                AnalyticsUtil.onClickEvent(this, "我的");

                if (currentFragment != mineFragment) {

                    fragTransaction.hide(currentFragment);
                    fragTransaction.show(mineFragment);
                    currentFragment.onUnselected();
                    currentFragment = mineFragment;
                    currentFragment.onSelected();
                }
                break;
        }
        fragTransaction.commit();
        // Reports the page for the fragment now current, after the swap.
        trackPageView();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
            // Request code 10: result_type 1 carries the decoded string, 2 means decoding failed;
            // any other type is ignored.
            case 10: //from qr code
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        // A result with no extras ends handling without further action.
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {


                        String content = bundle.getString("result_string");
                        mainPresenter.handleScanResult(MainActivity.this, content);

                    } else if (bundle.getInt("result_type") == 2) {
                        showShortToast("解析二维码失败");
                    }
                }
                break;
            case 10001: //from jps
                // Forwarded so the push plugin can complete its own request.
                pluginPlatform.onActivityResult(this, requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 处理推送消息
     */
    private void handleMessageIntent(Intent intent) {
        LogUtil.log("===========", (Object) "通知 跳转");
        // Any exception, including a null intent or an extra of the wrong type, is caught and only
        // printed, so a bad notification intent cannot stop startup.
        try {
            MessageBean messageBean = (MessageBean) intent.getSerializableExtra("messageBean");
            if (messageBean != null) {
                // Types 1 and 3 go to the message navigator; type 2 opens the message list with
                // zeroed counts; other types do nothing.
                switch (messageBean.getType()) {
                    case 1:
                    case 3:
                        MessageNavigator.navigate(context, true, messageBean);
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, MessageActivity.class);
                        intent2.putExtra("type", 2);
                        intent2.putExtra("systemNum", 0);
                        intent2.putExtra("broadcastNum", 0);
                        context.startActivity(intent2);
                        break;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles push routing and tab selection for intents delivered while the activity already
        // exists, as initViews does at first launch.
        handleMessageIntent(intent);
        handleAssignTab(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The push plugin is started and stopped in step with the activity's visible lifetime.
        pluginPlatform.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
        pluginPlatform.onStop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reports the current page, which for the home tab also refreshes data.
        trackPageView();
        checkAppUpdate();
    }

    /**
     * 检测更新
     */
    private void checkAppUpdate() {
        //检测软件更新
        boolean version = (boolean) SpUtils.get(this, "version_notification", true);
        // Time stamp in milliseconds, 0 by default.
        long notifation_time = (long) SpUtils.get(this, "notification_time", 0l);
        // Six hours in milliseconds: 1000 × 60 × 60 × 6 = 21,600,000.
        long time2 = 1000 * 60 * 60 * 6;
        // An update check runs when the stored flag is true, which is its default, or when more
        // than six hours have passed since the stored time; with time 0 the second test is always
        // true.
        if (version || notifation_time + time2 < new Date().getTime()) {
            mCheckUpdateController.checkUpdate(uuid, 0);
        }
    }

    /**
     * 统计页面
     */
    private void trackPageView() {
        // Null only before initLayout has set the home fragment.
        if (currentFragment == null) {
            return;
        }

        currentFragment.onPageVisible();
        // Both home fragment types report the same page name and refresh data; the other types
        // only report their page name.
        if (currentFragment instanceof HomeTabFragment) {
            AnalyticsUtil.onPageEvent(this, "byd-homepage");
            refreshDataIfNoDialog();
        } else if (currentFragment instanceof HomeFragment) {
            AnalyticsUtil.onPageEvent(this, "byd-homepage");
            refreshDataIfNoDialog();
        } else if (currentFragment instanceof KnowledgeFragment) {
            AnalyticsUtil.onPageEvent(this, "byd-knowledge");
        } else if (currentFragment instanceof MessageFragment) {
            AnalyticsUtil.onPageEvent(this, "byd-message");
        } else if (currentFragment instanceof MineFragment) {
            AnalyticsUtil.onPageEvent(this, "byd-myhome");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current fragment gets the key first; when it consumes it the event stops here.
        if (currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An unconsumed back key runs goHome, and the method still returns false.
            goHome();
        }
        return false;
    }

    @Override
    public void onProgressListener(float progress, boolean isDownLoad) {
        // Progress arrives as a fraction; 0.37 becomes 37 percent.
        int p = (int) (progress * 100);
        if (progressDialog == null) {
            progressDialog = UpdateDialog.create(this);
        }
        // At 100 percent the dialog is dismissed and the method returns, so the text and image
        // below are not updated for the final value.
        if (p >= 100) {
            progressDialog.dismiss();
            return;
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setProgress(p);
        }

        //下载更新
        showTv.setText("版本更新进度（" + p + "%）");
        // Drawable levels run from 0 to 10000, so progress 0.37 sets level 3700 to reveal that
        // share of the clipped image.
        mClipLeftImageView.getDrawable().setLevel((int) (progress * 10000));

    }

    @Override
    public void onUpdateView(boolean isLoading) {
        // Any open progress dialog is closed and a fresh one is created for the next progress
        // reports.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = UpdateDialog.create(this);
    }

    @Override
    public void onEventBusCome(EventMessage eventBusCome) {
        super.onEventBusCome(eventBusCome);

        switch (eventBusCome.getCode()) {
            case MsgConstant.CHECK_VERSION://获取uuid
                String uuidStr = eventBusCome.getTag();
                // Accepts an empty tag or one equal to the inherited uuid; any other tag is
                // ignored and does not mark the uuid as received.
                if (TextUtils.isEmpty(uuidStr) || uuidStr.equals(uuid)) {
                    isUuidReceived = true;
                    //尝试加载数据
                    tryLoadMainData();
                }
                break;
            case 8248:
                if (eventBusCome.getData() != null) {
                    HttpResult result = (HttpResult) eventBusCome.getData();
                    if (result.isSuccess()) {
                        final LoginStatusBean loginStatusBean = (LoginStatusBean) result.data;
                        String todayStr = DateUtil.getToday();
                        String checkLoginTime = (String) SpUtils.get(MainActivity.this, "CHECK_LOGIN_TIME", "");
                        // Attest state 2 needs nothing, 4 prompts to bind a staff account, 5 opens
                        // the ID-number check, and any other state calls loginOutResult.
                        switch (loginStatusBean.getAttestState()) {
                            case 2:
                                break;
                            case 4: //提示绑定员工
                                showBindStaffTips();
                                break;
                            case 5: //身份证号码匹配
                                bindStaffDialog = BindStaffDialog.show(this, loginStatusBean.getCreditNo(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        BindStaffActivity.start(MainActivity.this, MyApplication.getInstance().loginInfo.getTelephone());
                                    }
                                }, new ResultCallback<String>() {
                                    @Override
                                    public void onResult(String date) {
                                        // The typed text must match the end of the stored credit
                                        // number; for example with "…1234" entering "1234" passes
                                        // and starts binding, anything else shows an error toast.
                                        if (loginStatusBean.getCreditNo().endsWith(date)) {
                                            showLoadProgress();
                                            mainPresenter.bindStaff(loginStatusBean.getCreditNo());
                                        } else {
                                            ToastUtils2.show("身份证号匹配错误");
                                        }
                                    }
                                });
                                break;
                            default:
                                loginOutResult();
                                break;
                        }

                    } else {
                        ToastUtils2.show(result.msg);
                    }
                }


                break;
            case 8258://判断是否当天登录
                if (eventBusCome.getData() != null) {
                    HttpResult result = (HttpResult) eventBusCome.getData();
                    // A result without data ends handling for this event.
                    LoginStatusBean loginStatusBean = (LoginStatusBean) result.data;
                    if (loginStatusBean == null) {
                        break;
                    }
                    String todayStr = DateUtil.getToday();
                    String checkLoginTime = (String) SpUtils.get(MainActivity.this, "CHECK_LOGIN_TIME", "");
                    // Status "-20014" forces handling even if the check already ran today;
                    // otherwise handleLoginStatus runs at most once per day via the stored date.
                    if (TextUtils.equals("-20014", result.status)) {
                        handleLoginStatus(loginStatusBean, todayStr);
                    } else if (!TextUtils.equals(todayStr, checkLoginTime)) {
                        handleLoginStatus(loginStatusBean, todayStr);
                    }


                }
                break;
            case 8249://绑定员工数据
                if (eventBusCome.getData() != null) {
                    HttpResult result = (HttpResult) eventBusCome.getData();
                    if (result.isSuccess()) {
                        if (bindStaffDialog != null) {
                            // Only the dialog opened for attest state 5 is notified; if none was
                            // opened the success is not shown.
                            bindStaffDialog.onBindSuccess();
                        }
                    } else {
                        ToastUtils2.show(result.msg);
                    }
                }
                break;
            case 28736://未读消息数
                // Missing data is treated as zero unread messages.
                int numRead = eventBusCome.getData() != null ? (int) eventBusCome.getData() : 0;
                bottomBar.setUnreadNum(numRead);
                break;
            case 8263: //home gio 的用户标识
                if (eventBusCome.getData() != null) {
                    HttpResult result = (HttpResult) eventBusCome.getData();
                    if (result != null && result.isSuccess()) {
                        HomeGioUserInfoResp homeGioUserInfoResp = (HomeGioUserInfoResp) result.data;
                        // Stored on the application object for other screens to read; a failed or
                        // null result leaves the previous value.
                        MyApplication.getInstance().mHomeGioUserInfoResp = homeGioUserInfoResp;
                    }
                }
                break;
            case ActionNavigator.EVENT_AD: //主界面广告

                boolean showAD = false;
                //获取广告
                AdItemBean item = null;
                if (eventBusCome.getData() != null) {
                    item = (AdItemBean) eventBusCome.getData();
                    // The last shown ad, stored as JSON; null when nothing was stored.
                    AdItemBean itemCache = JSON.parseObject((String) SpUtils.get(this, "MAIN_AD_BEAN", ""), AdItemBean.class);

                    // An ad whose id matches the stored clicked ad is never shown again.
                    if (!TextUtils.equals((String) SpUtils.get(this, MAIN_AD_CLICK, ""), item.getId())) {
                        showAD = true;
                        // A new ad (different id from the cache) is always shown; a repeat is
                        // shown every time for active type 1, once per day for type 2, and never
                        // for other types.
                        if (itemCache != null && TextUtils.equals(itemCache.getId(), item.getId())) {
                            if (item.getActiveType() == 1) {
                                //每次都显示
                            } else if (item.getActiveType() == 2) {
                                String todayStr = (String) SpUtils.get(this, "MAIN_AD_SHOW_TIME", "");
                                String toDayStr1 = DateUtil.getToday();
                                if (!TextUtils.equals(todayStr, toDayStr1)) {
                                    // Today is recorded before showing, so the next repeat of a
                                    // type 2 ad on the same day is suppressed.
                                    SpUtils.put(this, "MAIN_AD_SHOW_TIME", toDayStr1);
                                } else {
                                    showAD = false;
                                }
                            } else {
                                showAD = false;
                            }
                        }
                    } else {
                        showAD = false;
                    }

                }


                if (showAD) {
                    // The shown ad is cached so later events can tell repeats from new ads.
                    SpUtils.put(this, "MAIN_AD_BEAN", JSON.toJSONString(item));
                    MainAdDialog.show(this, item);
                }

                break;
            case 5381: //获取隐私政策版本号
                if (eventBusCome.getData() != null) {
                    HttpResult result = (HttpResult) eventBusCome.getData();
                    if (result != null && result.isSuccess()) {
                        final GetPrivacyIsOpenResp privacyResp = (GetPrivacyIsOpenResp) result.data;
                        //判断是否已同意过
                        int localVersion = (int) SpUtils.get(context, "privacy_policy_version", 1);
                        boolean localAgree = (boolean) SpUtils.get(context, "privacy_policy_agree", false);
                        // Without any prior agreement the dialog is shown regardless of versions.
                        if (!localAgree) {
                            //显示同意按钮
                            if (privacyDialog == null) {
                                privacyDialog = new PrivacyDialog(this);
                                privacyDialog.setOnAgreeClickListener(new PrivacyDialog.OnAgreeClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //初始友盟
                                        UMConfigure.init(MainActivity.this, "YOUR_UMENG_APP_KEY", "OWN_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, null);
                                        UMConfigure.setLogEnabled(true);
                                        MobclickAgent.setScenarioType(MainActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);
                                        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                                        //记录当前隐私政策版本号
                                        SpUtils.put(context, "privacy_policy_version", privacyResp.getVersion());
                                        SpUtils.put(context, "privacy_policy_agree", true);
                                        //初始化极光
                                        MyApplication.getInstance().initJPush();
                                        privacyDialog.dismiss();
                                    }
                                });
                            }
                            if (!privacyDialog.isShowing()) {
                                privacyDialog.show();
                            }
                        } else {
                            // With prior agreement, equal versions need nothing; a different
                            // server version shows the dialog again.
                            if (localVersion == privacyResp.getVersion()) {
                                //版本相同，已同意
                            } else {
                                //版本不同，显示同意按钮
                                if (privacyDialog == null) {
                                    privacyDialog = new PrivacyDialog(this);
                                    privacyDialog.setOnAgreeClickListener(new PrivacyDialog.OnAgreeClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //记录当前隐私政策版本号
                                            SpUtils.put(context, "privacy_policy_version", privacyResp.getVersion());
                                            SpUtils.put(context, "privacy_policy_agree", true);
                                            //初始化极光
                                            MyApplication.getInstance().initJPush();
                                            privacyDialog.dismiss();
                                        }
                                    });
                                }
                                if (!privacyDialog.isShowing()) {
                                    privacyDialog.show();
                                }
                            }
                        }
                        // Set whenever the result succeeds, even while the dialog is still waiting
                        // for agreement, so loading does not wait for the user's choice.
                        isPrivacyChecked = true;
                        //尝试加载数据
                        tryLoadMainData();

                    }
                }


                break;
        }


    }

    /**
     * 提示绑定员工
     */
    private void showBindStaffTips() {
        // The cancel action is null, so cancelling only closes the tips dialog.
        NewTipsDialog.showWithTitle(this, "为了您的账号能够正常使用，请将账号绑定员工", "绑定员工", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindStaffActivity.start(MainActivity.this, MyApplication.getInstance().loginInfo.getTelephone());
            }
        }, null);
    }

    private void handleLoginStatus(LoginStatusBean loginStatusBean, String todayStr) {
        // Only states 4 and 5 record today's date, which limits the daily check in the 8258 event;
        // state 2 records nothing and other states call loginOutResult.
        switch (loginStatusBean.getAttestState()) {
            case 2:
                break;
            case 4: //提示绑定员工
                // An empty date is not stored, so the daily check would run again on the next
                // event.
                if (!TextUtils.isEmpty(todayStr)) {
                    SpUtils.put(this, "CHECK_LOGIN_TIME", todayStr);
                }
                showBindStaffTips();
                break;
            case 5: //身份证号码匹配
                if (!TextUtils.isEmpty(todayStr)) {
                    SpUtils.put(this, "CHECK_LOGIN_TIME", todayStr);
                }
                // Unlike event 8248, state 5 here requests bind-staff info instead of opening the
                // dialog directly.
                mainPresenter.requestBindStaffInfo();
                break;
            default:
                loginOutResult();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
