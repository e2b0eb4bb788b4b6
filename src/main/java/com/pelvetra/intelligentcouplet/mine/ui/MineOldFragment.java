/*
 * Drives the user centre screen. When the activity is created it builds a MinePresenter and asks
 * it for personal details, and the reply comes back later as an EventMessage handled on the main
 * thread. onEventBusCome stores a successful result in the app-wide MyApplication instance, and
 * refreshUserInfo copies it into the header views and shows or hides the audit entry. Row clicks
 * log analytics and open the matching screen, while the share row first fetches a share code and
 * opens the share screen only on a later tap. Each time the fragment is shown again it asks for
 * fresh details and redraws from the stored copy.
 */
package com.pelvetra.intelligentcouplet.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.controller.CheckUpdateController;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;
import com.pelvetra.intelligentcouplet.mine.ui.about.AboutSoftwareActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.AccountSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.LogOffActivity;
import com.pelvetra.intelligentcouplet.mine.ui.audit.CertificationAuditActivity;
import com.pelvetra.intelligentcouplet.mine.ui.feedback.ProblemFeedbackActivity;
import com.pelvetra.intelligentcouplet.mine.ui.motionshare.MotionShareActivity;
import com.pelvetra.intelligentcouplet.mine.ui.personalsetting.PersonalSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.points.IntegralInfoActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.TeamActivity;
import com.pelvetra.intelligentcouplet.mine.ui.workinghour.WorkingHoursInfoActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.CacheUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineOldFragment extends BaseFragment {
    /**
     * Reset on every visibility change. It is first set in onActivityCreated, so the initial
     * load counts from then.
     */
    public long pageStartTime;

    @BindView(R.id.userRIV)
    CircleImageView userRIV;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.integralTv)
    TextView integralTv;
    @BindView(R.id.working_hoursTv)
    TextView working_hoursTv;
    @BindView(R.id.userSetting)
    View userSetting;
    @BindView(R.id.clearCacheRL)
    RelativeLayout clearCacheRL;
    @BindView(R.id.msgSettingRL)
    RelativeLayout msgSettingRL;
    @BindView(R.id.aboutSoftwareRL)
    RelativeLayout aboutSoftwareRL;
    @BindView(R.id.probelmFeedbackRl)
    RelativeLayout probelmFeedbackRl;//问题反馈
    @BindView(R.id.tv_content)
    TextView motionDistance;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.update_rlt)
    RelativeLayout updateRlt;
    @BindView(R.id.btn_audit_certification)
    RelativeLayout btnAuditCertification;

    /**
     * Mirrors MyApplication.personalDetails; refreshUserInfo re-reads it from there on every call,
     * so the app-wide copy is the one that counts.
     */
    private PersonalDetails details;

    /**
     * These strings are filled only by refreshUserInfo, from the current details.
     */
    private String projectNames;
    private String username;
    private String account;
    private String integral;
    private String workingHours;
    /**
     * Created in initData, so it stays null until onActivityCreated runs; onHiddenChanged checks
     * for that.
     */
    private MinePresenter presenter;
    /**
     * Used only by the update row click, which has to come after initData has created it.
     */
    public CheckUpdateController updateManager;
    private AppCompatActivity activity;
    /**
     * Stays empty until a GETSHARECODE reply succeeds; the share row click uses it to decide
     * between fetching a code and navigating.
     */
    private String shareCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_old_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar views come from the inflated layout, so they are set up here once the view
        // exists.
        initToolbar();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initData so that the page time tracked by the first refreshUserInfo covers
        // the whole initial load.
        pageStartTime = System.currentTimeMillis();
        initData();
    }

    private void initToolbar() {
        setupToolbar(toolbar);
        // The cast means the host activity has to be an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The action bar title is cleared so that only the text in toolbarTitle shows.
        activity.getSupportActionBar().setTitle("");
        toolbarTitle.setText("个人中心");
    }

    private void initData() {
        presenter = new MinePresenter(context);
        updateManager = new CheckUpdateController();
        // The call does not return the details; the result arrives as a PERSONAL_DETAILS event in
        // onEventBusCome.
        presenter.queryPersonalDetails();
    }

    /**
     * Runs on the main thread, so the views can be updated directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage == null) {
            ToastUtils2.showWithDuration(context, getResources().getString(R.string.no_load_data), 3000);
            return;
        }

        switch (eventMessage.getCode()) {
            case MsgConstant.PERSONAL_DETAILS:
                if (eventMessage.getData() != null) {
                    HttpResult httpResult = (HttpResult) eventMessage.getData();
                    if (httpResult != null && httpResult.isSuccess()) {
                        AnalyticsUtils.trackPageResult("我的", "我的页", "一", "成功", "");
                        // The details are stored app-wide first and then read back, so
                        // refreshUserInfo and this field share the same object.
                        MyApplication.getInstance().personalDetails = (PersonalDetails) httpResult.data;
                        details = MyApplication.getInstance().personalDetails;
                        if (details != null) {
                            MyApplication.getInstance().setJobNum(details.getJobNum());
                        }
                        refreshUserInfo();
                    } else {
                        AnalyticsUtils.trackPageResult("我的", "我的页", "一", "失败", httpResult.msg);
                        // The numeric status is turned into user-facing text by ErrorMessageUtil.
                        showError(ErrorMessageUtil.getMessage(httpResult.status));
                    }
                } else {
                    AnalyticsUtils.trackPageResult("我的", "我的页", "一", "失败", getResources().getString(R.string.no_load_data));
                    ToastUtils2.showWithDuration(context, getResources().getString(R.string.no_load_data), 3000);
                }
                break;
            // Only the payload's presence is checked; the redraw uses the details already stored
            // in MyApplication, not the payload.
            case MsgConstant.REFRESH_INTEGRAL:
                dismissProgress();
                if (eventMessage.getData() != null) {
                    refreshUserInfo();
                }
                break;
            case MsgConstant.GETSHARECODE:
                dismissProgress();
                HttpResult httpResult = (HttpResult) eventMessage.getData();
                if (httpResult == null)
                    showToast(getString(R.string.no_load_data));
                else {
                    if (httpResult.isSuccess()) {
                        // The code is only cached here and nothing opens; the user's next tap on
                        // the share row uses it.
                        shareCode = (String) httpResult.data;
                    } else {
                        showToast(httpResult.msg);
                    }
                }
                break;


        }
    }

    /**
     * With no stored details it returns early, leaving the views as they were and tracking no page
     * time.
     */
    private void refreshUserInfo() {
        details = MyApplication.getInstance().personalDetails;
        if (details == null) {
            return;
        }
        username = details.getUsername();
        account = details.getAccount();
        projectNames = details.getProjectNames();
        integral = String.valueOf(details.getIntegral());
        workingHours = String.valueOf(details.getWorkingHourCount());
        account = String.valueOf(details.getAccount());
        usernameTv.setText(username);
        accountTv.setText(details.getAccount());
        // Labels are prefixed in code, so an integral of 120 shows as "积分：120".
        integralTv.setText("积分：" + integral);
        working_hoursTv.setText("工时：" + workingHours);

        motionDistance.setText(details.getMotionDistance());
        ImageLoader.loadImage(context, details.getHeadPortraitUrl(), userRIV, R.drawable.head_default);

        // Only an ac value of exactly 1 shows the audit certification entry; any other value hides
        // it with GONE so it takes no space.
        if (details.getAc() == 1) {
            btnAuditCertification.setVisibility(View.VISIBLE);
        } else {
            btnAuditCertification.setVisibility(View.GONE);
        }
        // Tracks the seconds since pageStartTime after every successful redraw, including redraws
        // caused by integral refresh events.
        AnalyticsUtils.trackPageTime("我的", "我的页", "一", getElapsedSeconds());
    }

    @OnClick({R.id.user_admin, R.id.userSetting,
            R.id.clearCacheRL, R.id.layout_share, R.id.msgSettingRL,
            R.id.aboutSoftwareRL, R.id.privacy_policy_rlt, R.id.probelmFeedbackRl,
            R.id.integral_Layout, R.id.working_hours_Layout, R.id.update_rlt, R.id.btn_auth
            , R.id.btn_audit_certification, R.id.btn_my_team, R.id.btn_log_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userSetting:
                AnalyticsUtils.trackClick("账号设置");
                AnalyticsUtil.trackEvent(getContext(), "账号设置");
                ActivityNavigator.start(getActivity(), AccountSettingsActivity.class);//账号管理
                break;
            case R.id.clearCacheRL://清除缓存
                AnalyticsUtils.trackClick("清除缓存");
                AnalyticsUtil.trackEvent(getContext(), "清除缓存");
                // The cache is cleared only from the dialog's confirm callback, so cancelling
                // leaves it alone.
                CommonDialog2.show(getContext(), "清理缓存", "缓存可以更流畅，确定要清理吗？", "取消"
                        , "清理", new CommonDialog2.ConfirmListener() {

                            @Override
                            protected void onConfirm() {
                                CacheUtil.clearCache(getActivity().getApplicationContext());
                                ToastUtils2.show("清理成功！");
                            }
                        });
                break;
            case R.id.layout_share:
                // An empty code starts a fetch and does nothing else; the share screen opens on a
                // later tap, once the GETSHARECODE reply has filled shareCode.
                if (TextUtils.isEmpty(shareCode)) {
                    presenter.queryShareCode();
                } else {
                    // The share screen gets the code as a string parameter under the key
                    // "shareCode".
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("shareCode", shareCode);
                    ActivityNavigator.startWithParams(getActivity(), MotionShareActivity.class, hashMap);
                }
                break;
            case R.id.msgSettingRL://消息设置
                AnalyticsUtils.trackClick("消息设置");
                AnalyticsUtil.trackEvent(getContext(), "消息设置");
                ActivityNavigator.start(getActivity(), PersonalSettingsActivity.class);
                break;
            case R.id.aboutSoftwareRL://关于软件
                AnalyticsUtils.trackClick("关于软件");
                AnalyticsUtil.trackEvent(getContext(), "关于软件");
                ActivityNavigator.start(getActivity(), AboutSoftwareActivity.class);
                break;
            case R.id.privacy_policy_rlt://隐私政策
                AnalyticsUtils.trackClick("隐私政策");
                AnalyticsUtil.trackEvent(getContext(), "隐私政策");
                WebViewActivity.startWeb(getContext(), ApiConfig.PRIVACY_POLICY_URL, "碧有单APP隐私政策", true);
                break;
            case R.id.integral_Layout://积分
                AnalyticsUtils.trackClick("积分");
                AnalyticsUtil.trackEvent(getContext(), "积分");
                ActivityNavigator.start(getActivity(), IntegralInfoActivity.class);
                break;
            case R.id.working_hours_Layout://工时
                AnalyticsUtils.trackClick("工时");
                AnalyticsUtil.trackEvent(getContext(), "工时");
                ActivityNavigator.start(getActivity(), WorkingHoursInfoActivity.class);
                break;
            case R.id.probelmFeedbackRl://问题反馈
                AnalyticsUtils.trackClick("问题反馈");
                AnalyticsUtil.trackEvent(getContext(), "问题反馈");
                ActivityNavigator.start(getActivity(), ProblemFeedbackActivity.class);
                break;
            case R.id.update_rlt:
                AnalyticsUtils.trackClick("软件更新");
                AnalyticsUtil.trackEvent(getContext(), "软件更新");
                ((MainActivity) getActivity()).showProgress("检查更新中...");
                updateManager.checkUpdate(uuid, 1);
                break;
            case R.id.btn_auth://权限认证
                AnalyticsUtil.trackEvent(getContext(), "权限认证");
                WebViewActivity.startWeb(getContext(), getAuthUrl(), "诉求管理");
                break;
            case R.id.btn_audit_certification://审核认证
                AnalyticsUtils.trackClick("审批认证");
                AnalyticsUtil.trackEvent(getContext(), "审批认证");
                CertificationAuditActivity.start(getActivity());
                break;
            case R.id.btn_my_team://我的团队
                AnalyticsUtils.trackClick("我的团队");
                AnalyticsUtil.trackEvent(getContext(), "我的团队");
                TeamActivity.start(getContext());
                break;
            case R.id.btn_log_off://注销
                AnalyticsUtil.trackEvent(getContext(), "注销账号");
                ActivityNavigator.start(getContext(), LogOffActivity.class);
                break;
        }
    }

    /**
     * Adds a fixed query string to ApiConfig.AUTH_URL; nothing in it depends on the user.
     */
    public String getAuthUrl() {
        return ApiConfig.AUTH_URL + "?orginSource=byd&scene=apply";
    }

    /**
     * Called when the fragment is shown or hidden through a fragment transaction, not on the first
     * display. The start time is reset in both directions.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        pageStartTime = System.currentTimeMillis();
        if (!hidden) {
            AnalyticsUtils.trackPageShown("我的页", "一", getElapsedSeconds());
            if (presenter != null) {
                // Stored details are drawn at once below, and the fresh result redraws the views
                // again when its event arrives.
                presenter.queryPersonalDetails();
            }
            refreshUserInfo();
        }
    }

    /**
     * Turns the millisecond difference into seconds with a fractional part: 2500 ms gives "2.5"
     * and 3000 ms gives "3.0", because the double is turned into a string.
     */
    public String getElapsedSeconds() {
        double elapsed = System.currentTimeMillis() - pageStartTime;
        return "" + elapsed * 1.0 / 1000.0;
    }
}
