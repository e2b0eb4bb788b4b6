package com.pelvetra.intelligentcouplet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.AboutSoftwareActivity;
import com.pelvetra.intelligentcouplet.activity.AccountSettingsActivity;
import com.pelvetra.intelligentcouplet.activity.ClearCacheActivity;
import com.pelvetra.intelligentcouplet.activity.IntegralInfoActivity;
import com.pelvetra.intelligentcouplet.activity.MainActivity;
import com.pelvetra.intelligentcouplet.activity.MotionShareActivity;
import com.pelvetra.intelligentcouplet.activity.PersonalSettingsActivity;
import com.pelvetra.intelligentcouplet.activity.ProblemFeedbackActivity;
import com.pelvetra.intelligentcouplet.activity.WorkingHoursInfoActivity;
import com.pelvetra.intelligentcouplet.base.BaseFragment;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.controller.CheckUpdateController;
import com.pelvetra.intelligentcouplet.controller.MyController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.integral_Layout)
    RelativeLayout integral_Layout;
    @Bind(R.id.working_hours_Layout)
    RelativeLayout working_hours_Layout;


    @Bind(R.id.integralTv)
    TextView integralTv;
    @Bind(R.id.working_hoursTv)
    TextView working_hoursTv;

    @Bind(R.id.clearCacheRL)
    RelativeLayout clearCacheRL;
    @Bind(R.id.aboutSoftwareRL)
    RelativeLayout aboutSoftwareRL;
    @Bind(R.id.userSetting)
    RelativeLayout userSetting;
    @Bind(R.id.probelmFeedbackRl)
    RelativeLayout probelmFeedbackRl;
    @Bind(R.id.userRIV)
    CircleImageView userRIV;
    @Bind(R.id.usernameTv)
    TextView usernameTv;
    @Bind(R.id.accountTv)
    TextView accountTv;
    private AppCompatActivity ac;
    private MyController myController;
    private PersonalDetails personalDetails;
    private String username = "";
    private String projectname = "";
    private String integral = "";
    private String workinghours = "";
    private String account = "";
    public CheckUpdateController controller;

    @Bind(R.id.personalSettingRL)
    RelativeLayout personalSettingRL;

    @Bind(R.id.update_rlt)
    RelativeLayout updateRlt;

    @Bind(R.id.tv_content)
    TextView motionDistance;

    private String shareCode;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    /**
     * Runs after super.onViewCreated so the toolbar field is set before initView hands it to the
     * activity.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading waits until the host activity exists, because both controllers are built with
        // context.
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initView() {
        // The host must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        ac = (AppCompatActivity) getActivity();
        ac.setSupportActionBar(toolbar);
        ac.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The action bar title is blanked so only the centred toolbarTitle text shows.
        ac.getSupportActionBar().setTitle("");
        toolbarTitle.setText("个人中心");
    }

    private void initData() {
        myController = new MyController(context);
        controller = new CheckUpdateController();
        // Member details are cached on MyApplication. They are fetched only when nothing is cached
        // yet; otherwise the views are filled from the cache. The share code is requested every
        // time.
        if (MyApplication.getInstance().personalDetails == null) {
            myController.GetMemberDetails();
        } else {
            refresh();
        }
        myController.getShareCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        // A null event only shows the no-data toast for 3000 ms and is otherwise ignored.
        if (event == null) {
            ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 3000);
            return;
        }
        switch (event.getCode()) {
            case 4137:
                if (event.getData() != null) {
                    // This is an unchecked cast, so data posted under this code must be an
                    // HttpResult of PersonalDetails or the assignment throws.
                    HttpResult<PersonalDetails> httpResult = (HttpResult<PersonalDetails>) event.getData();
                    if (httpResult != null && httpResult.isSuccess()) {
                        // The details are written to both this field and the application cache, so
                        // later refresh() calls and other screens see the same copy.
                        personalDetails = MyApplication.getInstance().personalDetails = httpResult.data;
                        refresh();
                    } else {
                        tipShort(PromptUtil.getPrompt(httpResult.status));
                    }
                } else {
                    ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 3000);
                }
                break;
            case 4162:
                // The progress is closed before the data check so it is dismissed even when the
                // event carries no data.
                closeProgress();
                if (event.getData() != null) {
                    // The event data itself is not read; refresh() reloads from the application
                    // cache.
                    refresh();
                }
                break;
            case 4496:
                closeProgress();
                // On success the share code is kept for the share click; on failure the server
                // message is shown.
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

    private void refresh() {
        // This always reads the application cache, so it does nothing until some fetch has stored
        // details.
        personalDetails = MyApplication.getInstance().personalDetails;
        if (personalDetails == null) {
            return;
        }
        username = personalDetails.getUsername();
        account = personalDetails.getAccount();
        projectname = personalDetails.getProjectNames();
        // Numbers are turned into text before setText, e.g. 120 becomes "120".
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

    @OnClick({R.id.update_rlt, R.id.integral_Layout, R.id.working_hours_Layout
            , R.id.clearCacheRL, R.id.aboutSoftwareRL, R.id.userSetting, R.id.probelmFeedbackRl, R.id.personalSettingRL, R.id.layout_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personalSettingRL:
                ActivityUtil.startWithoutFinish(getActivity(), PersonalSettingsActivity.class);
                break;
            case R.id.integral_Layout:
                ActivityUtil.startWithoutFinish(getActivity(), IntegralInfoActivity.class);
                break;
            case R.id.working_hours_Layout:
                ActivityUtil.startWithoutFinish(getActivity(), WorkingHoursInfoActivity.class);
                break;
            case R.id.clearCacheRL:
                ActivityUtil.startWithoutFinish(getActivity(), ClearCacheActivity.class);
                break;
            case R.id.aboutSoftwareRL:
                ActivityUtil.startWithoutFinish(getActivity(), AboutSoftwareActivity.class);
                break;
            case R.id.userSetting:
                ActivityUtil.startWithoutFinish(getActivity(), AccountSettingsActivity.class);
                break;
            case R.id.probelmFeedbackRl:
                ActivityUtil.startWithoutFinish(getActivity(), ProblemFeedbackActivity.class);
                break;
            case R.id.update_rlt:
                ((MainActivity) getActivity()).showProgress("检查更新中...");
                controller.checkVersion(1);
                break;
            case R.id.layout_share:
                // With no share code yet, a tap only requests one again; the user must tap once
                // more after it arrives.
                if (TextUtils.isEmpty(shareCode)) {
                    myController.getShareCode();
                } else {
                    // The code is passed to MotionShareActivity under the key "shareCode".
                    HashMap<String,String> map = new HashMap<>();
                    map.put("shareCode",shareCode);
                    ActivityUtil.skipAnotherActivity(getActivity(), MotionShareActivity.class, map);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, fresh details are requested while the cached ones are shown
        // at once. myController is null until onActivityCreated, hence the check.
        if (!hidden) {
            if (myController != null) {
                myController.GetMemberDetails();
            }
            refresh();
        }
    }
}
