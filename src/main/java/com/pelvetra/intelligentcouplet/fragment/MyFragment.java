/*
 * Shows the current user's profile summary (name, account, points, working hours, motion distance,
 * avatar) and opens the related settings and info screens. Setup happens in two steps:
 * onViewCreated configures the toolbar from the bound views, and onActivityCreated creates the
 * presenter and update checker and starts data requests. Results come back as EventBus messages on
 * the main thread and are written into the application-wide personalDetails cache. refresh always
 * redraws from that shared cache, so any screen that updates it is shown here the next time
 * refresh runs.
 */
package com.pelvetra.intelligentcouplet.fragment;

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
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;
import com.pelvetra.intelligentcouplet.mine.ui.about.AboutSoftwareActivity;
import com.pelvetra.intelligentcouplet.mine.ui.accountsetting.AccountSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.feedback.ProblemFeedbackActivity;
import com.pelvetra.intelligentcouplet.mine.ui.motionshare.MotionShareActivity;
import com.pelvetra.intelligentcouplet.mine.ui.personalsetting.PersonalSettingsActivity;
import com.pelvetra.intelligentcouplet.mine.ui.points.IntegralInfoActivity;
import com.pelvetra.intelligentcouplet.mine.ui.workinghour.WorkingHoursInfoActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment;
import com.pelvetra.intelligentcouplet.module_common.deprecated.ClearCacheActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.integral_Layout)
    RelativeLayout integral_Layout;
    @BindView(R.id.working_hours_Layout)
    RelativeLayout working_hours_Layout;


    @BindView(R.id.integralTv)
    TextView integralTv;
    @BindView(R.id.working_hoursTv)
    TextView working_hoursTv;

    @BindView(R.id.clearCacheRL)
    RelativeLayout clearCacheRL;
    @BindView(R.id.aboutSoftwareRL)
    RelativeLayout aboutSoftwareRL;
    @BindView(R.id.userSetting)
    RelativeLayout userSetting;
    @BindView(R.id.probelmFeedbackRl)
    RelativeLayout probelmFeedbackRl;
    @BindView(R.id.userRIV)
    CircleImageView userRIV;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.accountTv)
    TextView accountTv;
    /**
     * Host activity, set in initView and used there to install the toolbar as the action bar.
     */
    private AppCompatActivity ac;
    private MinePresenter myController;
    /**
     * Local copy of the application-wide cache, reassigned both when a PERSONAL_DETAILS result
     * arrives and at the start of each refresh.
     */
    private PersonalDetails personalDetails;
    private String username = "";
    private String projectname = "";
    private String integral = "";
    private String workinghours = "";
    private String account = "";
    public CheckUpdateController controller;

    @BindView(R.id.personalSettingRL)
    RelativeLayout personalSettingRL;

    @BindView(R.id.update_rlt)
    RelativeLayout updateRlt;

    @BindView(R.id.tv_content)
    TextView motionDistance;

    /**
     * Set only by a successful GETSHARECODE result; until then it stays null and the share row
     * asks for it again instead of opening the share screen.
     */
    private String shareCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the bound toolbar views are available; data loading is left to
        // onActivityCreated.
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Assumes the host is an AppCompatActivity, otherwise the cast fails. getSupportActionBar is
     * read only after setSupportActionBar, which is why these calls come in this order. The
     * built-in title is blanked so only toolbarTitle shows text.
     */
    private void initView() {
        ac = (AppCompatActivity) getActivity();
        ac.setSupportActionBar(toolbar);
        ac.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ac.getSupportActionBar().setTitle("");
        toolbarTitle.setText("个人中心");
    }

    private void initData() {
        // Creates the presenter and update controller before any click can reach onViewClicked,
        // which uses both. It loads user info over the network only when the shared cache is
        // empty; otherwise refresh draws the cached data at once. The share code is requested
        // every time because it is never cached outside this fragment.
        myController = new MinePresenter(context);
        controller = new CheckUpdateController();
        if (MyApplication.getInstance().personalDetails == null) {
            myController.loadUserInfo();
        } else {
            refresh();
        }
        myController.loadShareCode();
    }

    /**
     * The handler switches on the message code; codes not listed here are ignored. A null event
     * shows the no-data message through ToastUtil, with a time argument of 3000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        if (event == null) {
            ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 3000);
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.PERSONAL_DETAILS:
                // A successful result is stored in the shared application cache and in the local
                // field in one assignment, so refresh, which reads the cache, sees the new data.
                if (event.getData() != null) {
                    HttpResult<PersonalDetails> httpResult = (HttpResult<PersonalDetails>) event.getData();
                    if (httpResult != null && httpResult.isSuccess()) {
                        personalDetails = MyApplication.getInstance().personalDetails = httpResult.data;
                        refresh();
                    } else {
                        showShortToast(ErrorMessageUtil.getPrompt(httpResult.status));
                    }
                } else {
                    ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 3000);
                }
                break;
            // Any non-null payload triggers a redraw from the shared cache; the payload itself is
            // not read, so whoever sends this code must update the cache first.
            case MsgConstant.REFRESH_INTEGRAL:
                closeProgress();
                if (event.getData() != null) {
                    refresh();
                }
                break;
            // The progress indicator is closed whatever the result. A null result gives the
            // generic no-data toast, and a failed result shows the server's msg text.
            case MsgConstant.GETSHARECODE:
                closeProgress();
                HttpResult<String> result = (HttpResult<String>) event.getData();
                if (result == null) {
                    showToast(getString(R.string.no_load_data));
                } else if (result.isSuccess()) {
                    shareCode = result.data;
                } else {
                    showToast(result.msg);
                }
        }
    }

    /**
     * Returns without touching the views when the shared cache is empty, so the labels keep
     * whatever they showed before.
     */
    private void refresh() {
        personalDetails = MyApplication.getInstance().personalDetails;
        if (personalDetails == null) {
            return;
        }
        username = personalDetails.getUsername();
        account = personalDetails.getAccount();
        projectname = personalDetails.getProjectNames();
        // String.valueOf turns any getter result into text, for example 12 becomes "12", and a
        // null object value becomes the text "null".
        integral = String.valueOf(personalDetails.getIntegral());
        workinghours = String.valueOf(personalDetails.getWorkingHourCount());
        account = String.valueOf(personalDetails.getAccount());

        usernameTv.setText(username);
        accountTv.setText(account);
        integralTv.setText("" + integral);
        working_hoursTv.setText(workinghours);
        motionDistance.setText(personalDetails.getMotionDistance());
        ImageLoader.loadImage(context, personalDetails.getHeadPortraitUrl(), userRIV, R.drawable.head_default);
    }

    /**
     * One handler for every tappable row bound in the view binder; rows other than update and
     * share only start their activity through ActivityUtil.
     */
    @OnClick({R.id.update_rlt, R.id.integral_Layout, R.id.working_hours_Layout
            , R.id.clearCacheRL, R.id.aboutSoftwareRL, R.id.userSetting, R.id.probelmFeedbackRl, R.id.personalSettingRL, R.id.layout_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalSettingRL:
                ActivityUtil.startActivity(getActivity(), PersonalSettingsActivity.class);
                break;
            case R.id.integral_Layout:
                ActivityUtil.startActivity(getActivity(), IntegralInfoActivity.class);
                break;
            case R.id.working_hours_Layout:
                ActivityUtil.startActivity(getActivity(), WorkingHoursInfoActivity.class);
                break;
            case R.id.clearCacheRL:
                ActivityUtil.startActivity(getActivity(), ClearCacheActivity.class);
                break;
            case R.id.aboutSoftwareRL:
                ActivityUtil.startActivity(getActivity(), AboutSoftwareActivity.class);
                break;
            case R.id.userSetting:
                ActivityUtil.startActivity(getActivity(), AccountSettingsActivity.class);
                break;
            case R.id.probelmFeedbackRl:
                ActivityUtil.startActivity(getActivity(), ProblemFeedbackActivity.class);
                break;
            // Requires the host to be MainActivity for the progress dialog. The arguments to
            // checkUpdate are passed through unchanged.
            case R.id.update_rlt:
                ((MainActivity) getActivity()).showProgress("检查更新中...");
                controller.checkUpdate(null, 1);
                break;
            case R.id.layout_share:
                // TextUtils.isEmpty covers both null and "". On the first tap without a code, the
                // fragment only requests it; the user must tap again after the GETSHARECODE result
                // has stored it. With a code, it is passed to MotionShareActivity under the key
                // "shareCode".
                if (TextUtils.isEmpty(shareCode)) {
                    myController.loadShareCode();
                } else {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("shareCode",shareCode);
                    ActivityUtil.startActivityWithMap(getActivity(), MotionShareActivity.class, map);
                }
                break;
        }
    }

    /**
     * When the fragment becomes visible again, it asks for fresh user info and redraws from the
     * current cache right away. The redraw shows the old values until the PERSONAL_DETAILS event
     * arrives and redraws again. myController is null until onActivityCreated, hence the check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (myController != null) {
                myController.loadUserInfo();
            }
            refresh();
        }
    }
}
