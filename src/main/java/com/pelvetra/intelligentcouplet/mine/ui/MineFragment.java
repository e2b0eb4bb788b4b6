/*
 * Personal-center screen that shows the user's name, account, points, working hours, motion
 * distance and avatar, and opens other screens from its rows. Once the view exists, initToolbar
 * sets up the toolbar. Then initData creates the presenter and asks it to load the user details
 * and a share code, and the results come back as EventBus messages handled in onEventBusCome on
 * the main thread. User details are kept in the MyApplication instance, and refreshUserInfo reads
 * them from there, so changes written to that copy show up here on the next refresh. Taps reach
 * onViewClicked, which switches on the view id.
 */
package com.pelvetra.intelligentcouplet.mine.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.modify.ModifyHeadActivity;
import com.pelvetra.intelligentcouplet.mine.ui.audit.CertificationAuditActivity;
import com.pelvetra.intelligentcouplet.mine.ui.feedback.ProblemFeedbackActivity;
import com.pelvetra.intelligentcouplet.mine.ui.motionshare.MotionShareActivity;
import com.pelvetra.intelligentcouplet.mine.ui.personalsetting.PersonalSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.points.IntegralInfoActivity;
import com.pelvetra.intelligentcouplet.mine.ui.teamwork.TeamActivity;
import com.pelvetra.intelligentcouplet.mine.ui.workinghour.WorkingHoursInfoActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtils;
import com.pelvetra.intelligentcouplet.module_common.util.CacheUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.StatusMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.ConfirmDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//toolbar标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.integralTv)
    TextView integralTv;//积分
    @BindView(R.id.working_hoursTv)
    TextView working_hoursTv;//工时

    @BindView(R.id.clearCacheRL)
    RelativeLayout clearCacheRL;//清理缓存
    @BindView(R.id.aboutSoftwareRL)
    RelativeLayout aboutSoftwareRL;//关于软件
    @BindView(R.id.userSetting)
    View userSetting;//账号设置
    @BindView(R.id.probelmFeedbackRl)
    RelativeLayout probelmFeedbackRl;//问题反馈
    @BindView(R.id.userRIV)
    CircleImageView userRIV;//用户头像显示
    @BindView(R.id.usernameTv)
    TextView usernameTv;//用户名
    @BindView(R.id.accountTv)
    TextView accountTv;//账户
    @BindView(R.id.msgSettingRL)
    RelativeLayout msgSettingRL;//个人设置
    @BindView(R.id.update_rlt)
    RelativeLayout updateRlt;//检查新版本

    @BindView(R.id.btn_audit_certification)
    RelativeLayout btnAuditCertification;//审核认证
    @BindView(R.id.tv_content)
    TextView motionDistance;//跑动距离
    private AppCompatActivity activity;
    /**
     * Copies of the values last shown, filled in by refreshUserInfo; they stay empty until details
     * arrive.
     */
    private String username = "";
    private String projectNames = "";
    private String integralText = "";
    private String workingHourText = "";
    private String account = "";

    /**
     * Created in initData, so it is null until onActivityCreated has run; onHiddenChanged checks
     * for that.
     */
    private MinePresenter presenter;
    public CheckUpdateController updateManager;
    /**
     * Mirrors MyApplication.getInstance().personalDetails as of the last refresh.
     */
    private PersonalDetails personalDetails;

    /**
     * Null until a successful share-code response arrives. The share row uses whether it is empty
     * to decide between fetching a code and opening the share screen.
     */
    private String shareCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This runs before onActivityCreated, so the toolbar is in place before loading starts.
        super.onViewCreated(view, savedInstanceState);

        initToolbar();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts both loads; their results land in onEventBusCome.
        initData();
    }

    private void initToolbar() {
        adjustForStatusBar(toolbar);
        // The host must be an AppCompatActivity, or this cast fails.
        activity = (AppCompatActivity) getActivity();
        // Installs this toolbar as the activity's action bar and blanks its title, so only
        // toolbarTitle shows text.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setTitle("");
        toolbarTitle.setText("个人中心");

    }

    private void initData() {
        presenter = new MinePresenter(appContext);
        updateManager = new CheckUpdateController();
        // Each response is handled under its own message code, separately from the other.
        presenter.loadUserInfo();
        presenter.loadShareCode();


    }

    /**
     * The subscription runs this on the main thread, so it can update views directly. A null
     * message only shows the no-data toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage busEvent) {
        if (busEvent == null) {
            //数据为空
            ToastUtil.showToast(appContext, getResources().getString(R.string.no_load_data), 3 * 1000);
            return;
        }
        HttpResult httpResult = null;
        switch (busEvent.getCode()) {
            case MsgConstant.PERSONAL_DETAILS:
                //个人信息
                if (busEvent.getData() != null) {
                    httpResult = (HttpResult) busEvent.getData();
                    if (httpResult != null && httpResult.isSuccess()) {
                        // Stores the details in the app-wide instance and copies the job number
                        // there, because refreshUserInfo reads from that instance and not from
                        // this response.
                        personalDetails = ((PersonalDetails) httpResult.data);
                        MyApplication.getInstance().personalDetails = personalDetails;
                        if (MyApplication.getInstance().personalDetails != null) {
                            MyApplication.getInstance().setJobNum(MyApplication.getInstance().personalDetails.getJobNum());
                        }

                        refreshUserInfo();
                    } else {
                        // A non-success response is turned into a message built from its status
                        // code.
                        showShortToast(StatusMessageUtil.getStatusMessage(httpResult.status));
                    }
                } else {
                    ToastUtil.showToast(appContext, getResources().getString(R.string.no_load_data), 3 * 1000);
                }
                break;
            case MsgConstant.REFRESH_INTEGRAL:
                //操作刷新
                hideLoading();
                // Only checks that data is present; the displayed values are read again from the
                // app-wide instance, not from this message.
                if (busEvent.getData() != null) {
                    refreshUserInfo();
                }
                break;
            case MsgConstant.GETSHARECODE:
                hideLoading();
                HttpResult httpResponHttpResultse = (HttpResult) busEvent.getData();
                if (httpResponHttpResultse == null) {
                    showLongToast(getString(R.string.no_load_data));
                    return;
                }
                if (httpResponHttpResultse.isSuccess()) {
                    // Kept for the share row. Nothing opens here, so the share screen opens on the
                    // next tap of that row once the code is stored.
                    shareCode = (String) httpResponHttpResultse.data;
                } else {
                    showLongToast(httpResponHttpResultse.msg);
                }
                break;
            default:
                break;
        }
    }

    private void refreshUserInfo() {
        // Reads the app-wide instance rather than the field, so details stored there by any path
        // are shown. Returns early if nothing has loaded yet.
        personalDetails = MyApplication.getInstance().personalDetails;

        if (personalDetails == null) {
            return;
        }
        username = personalDetails.getUsername();
        account = personalDetails.getAccount();
        projectNames = personalDetails.getProjectNames();
        integralText = String.valueOf(personalDetails.getIntegral());
        workingHourText = String.valueOf(personalDetails.getWorkingHourCount());
        account = String.valueOf(personalDetails.getAccount());
        usernameTv.setText(username);
        accountTv.setText(personalDetails.getAccount());
        // Example: an integral of 120 and a working-hour count of 8 produce the labels 积分：120 and
        // 工时：8.
        integralTv.setText("积分：" + integralText);
        working_hoursTv.setText("工时：" + workingHourText);
        motionDistance.setText(personalDetails.getMotionDistance());

        //用户头像
        ImageLoader.loadImage(appContext, personalDetails.getHeadPortraitUrl(), userRIV, R.drawable.head_default);

        // The audit button shows only when getAc() returns 1. Any other value hides it and removes
        // the space it took.
        if (personalDetails.getAc() == 1) {
            btnAuditCertification.setVisibility(View.VISIBLE);
        } else {
            btnAuditCertification.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the thirteen ids has its own case below, and the default case ignores any other id.
     */
    @OnClick({R.id.userRIV
            , R.id.userSetting
            , R.id.clearCacheRL
            , R.id.probelmFeedbackRl
            , R.id.btn_audit_certification
            , R.id.btn_my_team
            , R.id.aboutSoftwareRL
            , R.id.update_rlt
            , R.id.msgSettingRL
            , R.id.privacy_policy_rlt
            , R.id.layout_share
            , R.id.integral_Layout
            , R.id.working_hours_Layout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userRIV:
                //头像
                ActivityUtils.startActivity(getActivity(), ModifyHeadActivity.class);
                break;
            case R.id.msgSettingRL:
                //个人设置
                ActivityUtils.startActivity(getActivity(), PersonalSettingsActivity.class);
                break;

            case R.id.btn_my_team:
                //我的团队
                TeamActivity.start(this.getContext());
                break;
            case R.id.btn_audit_certification:
                //审核认证
                CertificationAuditActivity.start(getActivity());
                break;
            case R.id.userSetting:
                //账号设置
                ActivityUtils.startActivity(getActivity(), AccountSettingsActivity.class);
                break;
            case R.id.probelmFeedbackRl:
                ActivityUtils.startActivity(getActivity(), ProblemFeedbackActivity.class);
                break;
            case R.id.clearCacheRL:
                // The cache is cleared only in the dialog's confirm callback, using the
                // application context.
                ConfirmDialog.show(getContext(), "清理缓存", "缓存可以更流畅，确定要清理吗？", "取消", "清理", new ConfirmDialog.ConfirmListener() {
                    @Override
                    protected void onConfirm() {
                        CacheUtil.clearCache(MineFragment.this.getActivity().getApplicationContext());
                        ToastUtil.showToast("清理成功！");
                    }
                });
                break;
            case R.id.aboutSoftwareRL:
                ActivityUtils.startActivity(getActivity(), AboutSoftwareActivity.class);
                break;
            // The host must be MainActivity for this cast to succeed.
            case R.id.update_rlt:
                //check update
                ((MainActivity) getActivity()).showProgress("检查更新中...");
                updateManager.checkUpdate(null, 1);
                break;
            // With no share code yet, the tap only starts a fetch; the share screen opens on a
            // later tap, after GETSHARECODE has stored the code.
            case R.id.layout_share:
                //是否有邀请码，没有获取
                if (TextUtils.isEmpty(shareCode)) {
                    presenter.loadShareCode();
                } else {
                    // A raw HashMap carries the code to MotionShareActivity under the key
                    // shareCode.
                    HashMap data = new HashMap<>();
                    data.put("shareCode", shareCode);
                    ActivityUtils.startActivity(getActivity(), MotionShareActivity.class, data);
                }
                break;
            case R.id.working_hours_Layout:
                //工时
                ActivityUtils.startActivity(getActivity(), WorkingHoursInfoActivity.class);
                break;
            case R.id.integral_Layout:
                //积分
                ActivityUtils.startActivity(getActivity(), IntegralInfoActivity.class);
                break;
            case R.id.privacy_policy_rlt:
                // Opens the privacy policy address from ApiConfig in the in-app web screen.
                WebViewActivity.startWeb(getContext(), ApiConfig.PRIVACY_POLICY_URL, "云帆APP隐私政策", true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible, it requests the details again and, straight
        // away, redraws from whatever the app-wide instance already holds. The fresh response
        // redraws again through PERSONAL_DETAILS.
        if (!hidden) {
            if (presenter != null) {
                presenter.loadUserInfo();
            }
            refreshUserInfo();
        }
    }
}
