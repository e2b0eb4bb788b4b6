/*
 * Shows one team member's profile and lets the viewer freeze or thaw that member's account. On
 * setup the member id comes from the launching intent, the controller asks for that member's
 * details and a progress indicator appears. Results come back as bus events: a details event fills
 * the views through setData, and a freeze or thaw result updates the status text and the buttons.
 * The button that was clicked last is stored in viewId, so the later result event knows which
 * action finished.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.controller.MyController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckPersonDataActivity extends BaseActivity {
    @Bind(R.id.onlineTv)
    TextView onlineTv;
    @Bind(R.id.statusTv)
    TextView statusTv;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.headClv)
    CircleImageView personIv;

    @Bind(R.id.frozenBtn)
    Button frozenBtn;
    @Bind(R.id.thawBtn)
    Button thawBtn;

    @Bind(R.id.accountTv)
    TextView accountTv;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.sexImg)
    ImageView sexImg;
    @Bind(R.id.numberTv)
    TextView numberTv;
    @Bind(R.id.projectTv)
    TextView projectTv;
    @Bind(R.id.roleTv)
    TextView roleTv;
    @Bind(R.id.workTimeTv)
    TextView workTimeTv;
    @Bind(R.id.CurrentMonthworkTimeTv)
    TextView CurrentMonthworkTimeTv;
    @Bind(R.id.integralTv)
    TextView integralTv;
    private PersonalDetails personalDetails;
    /**
     * Holds -1 until details load; afterwards 1 means normal and any other value is shown as
     * frozen.
     */
    private int status = -1;
    /**
     * The profiled member's id, read from the intent extra, or -1 when the extra is missing.
     */
    private int actionUserid;
    /**
     * The logged-in user's id, used only to stop users freezing or thawing themselves.
     */
    private int userId;
    MyController controller;
    /**
     * Remembers the clicked button so the asynchronous FROZEN_ACCOUNT result can choose the freeze
     * or the thaw message.
     */
    private int viewId;


    @Override
    protected int getLayout() {
        return R.layout.activity_check_person_data;
    }

    @Override
    protected void initViewAndData() {
        // initView must run first because it reads actionUserid from the intent, and initVar sends
        // the details request with that id.
        initView();
        initVar();
    }

    private void initVar() {
        controller = new MyController(context);
        // userId is set only after this request is sent; that is fine because userId is read only
        // in the click handler.
        controller.GetMemberDetails(actionUserid);
        showLoadProgress();
        userId = MyApplication.getInstance().loginInfo.getId();
    }

    private void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("个人首页");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (getIntent() != null)
            actionUserid = getIntent().getIntExtra("actionUserid", -1);
    }

    @OnClick({R.id.frozenBtn, R.id.thawBtn})

    public void onViewClicked(View view) {
        // viewId is recorded before the self and permission checks, so it changes even when no
        // request is sent.
        viewId = view.getId();
        if (userId == actionUserid) {
            tipShort("不能冻结或解冻自己");
        } else {
            int action;
            switch (view.getId()) {
                case R.id.frozenBtn:
                    // Action code 0 asks the controller to freeze and 1 to thaw. Each needs its
                    // own permission key.
                    action = 0;
                    if (controller.checkPermission("YD_TD_TDCY_DJ")) {
                        showLoadProgress();
                        controller.frozenAccount(actionUserid, action);
                    } else
                        tipShort(getString(R.string.no_have_permission));

                    break;
                case R.id.thawBtn:
                    action = 1;
                    if (controller.checkPermission("YD_TD_TDCY_JD")) {
                        showLoadProgress();
                        controller.frozenAccount(actionUserid, action);
                    } else
                        tipShort(getString(R.string.no_have_permission));

                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onEventBusCome(Event event) {
        // Any event closes the progress indicator, including event codes this screen does not
        // handle.
        super.onEventBusCome(event);
        closeProgress();
        if(event!=null){
            switch (event.getCode()) {
                // member details loaded
                case MsgConstant.MY_TEAM_PERSONAL_DETAILS:
                    if(event.getData()!=null){
                        // The cast relies on the event code; a details event carrying another
                        // payload type would fail later, when data is read.
                        HttpResult<PersonalDetails> result = (HttpResult<PersonalDetails>) event.getData();
                        if(result!=null&&result.isSuccess()){
                            personalDetails = result.data;
                            setData();
                        }else{
                            // Here result is non-null, since getData() was non-null, so this
                            // branch runs only when isSuccess() is false.
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    }else{
                        tipShort(getResources().getString(R.string.no_load_data));
                    }
                    break;

                // freeze / thaw result
                case MsgConstant.FROZEN_ACCOUNT:
                    if(event.getData()!=null){
                        HttpResult<Object> result = (HttpResult<Object>) event.getData();
                        if(result!=null&&result.isSuccess()){
                            // Any id other than frozenBtn counts as thaw, which holds because only
                            // the two buttons set viewId.
                            if(viewId==R.id.frozenBtn){
                                statusTv.setText(R.string.myteam_person_status__no_normal);
                                // Clickability is switched, not enabled state, so both buttons
                                // keep their look while only the valid action responds.
                                frozenBtn.setClickable(false);
                                thawBtn.setClickable(true);
                                tipShort("冻结成功");
                            }else{
                                statusTv.setText(R.string.myteam_person_status_normal);
                                frozenBtn.setClickable(true);
                                thawBtn.setClickable(false);
                                tipShort("解冻成功");
                            }

                        }else{
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    }else{
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }
                    break;
            }
        }else{
            tipShort(getResources().getString(R.string.no_load_data));
        }

    }

    private void setData() {
        if (personalDetails == null) {
            tipShort(getResources().getString(R.string.no_load_data));
            return;
        }
        // The progress shown here is closed at the end of this method, after every view is filled.
        showLoadProgress();
        // With no URL the avatar keeps whatever the layout shows; otherwise head_default stands in
        // while the image loads or if it fails.
        if (personalDetails.getHeadPortraitUrl() != null)
            ImageLoader.loadImageDiskCache(context
                    , personalDetails.getHeadPortraitUrl()

                    , personIv
                    , R.drawable.head_default);
        accountTv.setText(personalDetails.getAccount());
        nameTv.setText(personalDetails.getUsername());
        toolbarTitle.setText(personalDetails.getUsername() + "个人首页");
        // Only these two sex values set an icon; any other value leaves the layout's default
        // image.
        if ("男".equals(personalDetails.getSex())) {
            sexImg.setImageResource(R.drawable.boy);
        } else if ("女".equals(personalDetails.getSex())) {
            sexImg.setImageResource(R.drawable.gril);
        }
        numberTv.setText(personalDetails.getCardNo());
        String project = personalDetails.getProjectNames();
        String roles = personalDetails.getRoleNames();
        projectTv.setText(project);
        roleTv.setText(roles);
        // This view and the next read as one line: a total of 120 and a month of 8 give "累计:
        // 120小时,当月:" followed by "8小时".
        workTimeTv.setText("累计: " + personalDetails.getWorkingHourCount() + "小时,当月:");
        CurrentMonthworkTimeTv.setText(personalDetails.getCurrentWorkinghour() + "小时");
        integralTv.setText(personalDetails.getIntegral() + "分");
        onlineTv.setText(personalDetails.getOnLineDays() + "天");
        status = personalDetails.getStatus();
        // Status 1 allows only freeze and every other value allows only thaw, matching the button
        // state the freeze and thaw results set.
        if (status == 1) {
            statusTv.setText(getString(R.string.myteam_person_status_normal));
            frozenBtn.setClickable(true);
            thawBtn.setClickable(false);
        } else {
            statusTv.setText(getString(R.string.myteam_person_status__no_normal));
            frozenBtn.setClickable(false);
            thawBtn.setClickable(true);
        }
        closeProgress();
    }

}
