/*
 * Profile screen for one team member, with buttons to freeze or thaw that member.
 * setImmersiveFlags sets the title and reads the member's id from the "actionUserid" extra.
 * initLayout then creates MinePresenter, requests that member's details and reads the logged-in
 * user's id. Replies arrive through onEventBusCome. A details reply fills the views through
 * bindPersonData. A status-change reply flips the status label and which button is enabled, chosen
 * by the last button clicked. Clicks are refused for one's own account or when the permission code
 * is missing.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork.member.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队人员资料
 *
 */
public class CheckPersonDataActivity extends BaseActivity {


    @BindView(R.id.headClv)
    CircleImageView personIv;
    @BindView(R.id.frozenBtn)
    TextView frozenBtn;
    @BindView(R.id.thawBtn)
    TextView thawBtn;

    MinePresenter teamMemberController;

    /**
     * This is -1 when the extra is absent, and that value is sent in the details request.
     */
    private int userId;
    private PersonalDetails personalDetails;
    /**
     * Stays -1 until details are bound. After that, 1 is shown as normal and any other value as
     * frozen.
     */
    private int status = -1;
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.sexImg)
    ImageView sexImg;
    @BindView(R.id.numberTv)
    TextView numberTv;
    @BindView(R.id.projectTv)
    TextView projectTv;

    @BindView(R.id.roleTv)
    TextView roleTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.CurrentMonthworkTimeTv)
    TextView CurrentMonthworkTimeTv;
    @BindView(R.id.integralTv)
    TextView integralTv;
    @BindView(R.id.onlineTv)
    TextView onlineTv;
    @BindView(R.id.statusTv)
    TextView statusTv;

    /**
     * Set on every click, including clicks refused below; the FROZEN_ACCOUNT reply reads it to
     * decide which state to show.
     */
    private int clickedViewId;

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }


    @Override
    protected void initViews() {
        // The order matters: userId must be read from the Intent before initLayout sends it;
        // reversed, the request would go out with the int default 0.
        setImmersiveFlags();
        initLayout();
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        teamMemberController = new MinePresenter(context);
        // The request is sent before the indicator is shown; onEventBusCome closes the indicator
        // when any reply arrives.
        teamMemberController.requestPersonDetails(userId);
        showLoadProgress();
        // Requires the application's login info to be set; its id is a long and is compared
        // against the int userId.
        loginUserId = MyApplication.getInstance().loginInfo.getId();

    }

    /**
     * 设置title
     */
    private void setImmersiveFlags() {
        setGeneralTitle("团队成员资料");
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("actionUserid", -1);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_person_data;
    }

    /**
     * The logged-in user's id, set in initLayout.
     */
    private long loginUserId;

    @OnClick({R.id.frozenBtn, R.id.thawBtn})
    public void onViewClicked(View view) {
        clickedViewId = view.getId();
        // userId is widened to long for the comparison; for example, login id 42 and userId 42
        // match, so no request is sent.
        if (loginUserId == userId) {
            showShortToast("不能冻结或解冻自己");
            return;
        }
        switch (view.getId()) {
            case R.id.frozenBtn: //冻结

                if (teamMemberController.hasPermission("YD_TD_TDCY_DJ")) {
                    showLoadProgress();
                    // Status 0 is sent to freeze the member; bindPersonData treats any status
                    // other than 1 as frozen.
                    teamMemberController.updatePersonStatus(userId, 0);
                }else {
                    showShortToast(getString(R.string.no_have_permission));
                }



                break;
            case R.id.thawBtn: //解冻
                if (teamMemberController.hasPermission("YD_TD_TDCY_JD")) {
                    showLoadProgress();
                    // Status 1 is sent to thaw the member, which bindPersonData shows as normal.
                    teamMemberController.updatePersonStatus(userId, 1);

                }else {
                    showShortToast(getString(R.string.no_have_permission));
                }


                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Closed for every event, before its code is checked.
        closeProgress();
        if (eventMessage != null) {
            switch (eventMessage.getCode()) {
                case MsgConstant.MY_TEAM_PERSONAL_DETAILS://人员资料
                    // A null payload shows the no-data toast.
                    if (eventMessage.getData() != null) {
                        HttpResult<PersonalDetails> httpResult = (HttpResult<PersonalDetails>) eventMessage.getData();
                        if (httpResult != null && httpResult.isSuccess()) {
                            // data may be null here; bindPersonData handles that case with a
                            // toast.
                            personalDetails = httpResult.data;
                            bindPersonData();
                        } else {
                            // On failure, the status code is turned into a message by
                            // ErrorMessageUtil.
                            showShortToast(ErrorMessageUtil.getMessage(httpResult.status));

                        }

                    } else {

                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                    break;
                case MsgConstant.FROZEN_ACCOUNT://人员状态变更
                    if (eventMessage.getData() != null) {
                        HttpResult httpResult = (HttpResult) eventMessage.getData();


                        if (httpResult != null && httpResult.isSuccess()) {

                            // The new state comes from the last clicked button, not from the
                            // reply; any id other than frozenBtn is treated as a thaw.
                            if (clickedViewId == R.id.frozenBtn) {  // 冻结
                                // These lines set the same view states as the frozen branch of
                                // bindPersonData.
                                statusTv.setText(R.string.myteam_person_status__no_normal);
                                statusTv.setSelected(true);
                                frozenBtn.setEnabled(false);
                                thawBtn.setEnabled(true);
                                thawBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                                showShortToast("冻结成功");
                            } else {
                                statusTv.setText(R.string.myteam_person_status_normal);
                                statusTv.setSelected(false);
                                frozenBtn.setEnabled(true);
                                thawBtn.setEnabled(false);
                                thawBtn.setTextColor(getResources().getColor(R.color.text_checkable_false));
                                showShortToast("解冻成功");

                            }


                        } else {
                            // The server's msg text is shown as it comes.
                            showShortToast(httpResult.msg);

                        }

                    } else {

                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
                    break;
            }
        } else {
            // A null event also gets the no-data toast.
            showShortToast(getResources().getString(R.string.no_load_data));
        }

    }

    /**
     * 绑定数据
     */
    private void bindPersonData() {
        // With no details, the views are left untouched.
        if (personalDetails == null) {
            showShortToast(getResources().getString(R.string.no_load_data));
            return;
        }
        // The indicator is shown and then closed within this same main-thread call, after the
        // views are filled.
        showLoadProgress();

        // With no URL, no image load is started; otherwise ImageLoader is given head_default as
        // the fallback image.
        if (personalDetails.getHeadPortraitUrl() != null) {
            ImageLoader.loadImage(context, personalDetails.getHeadPortraitUrl(), personIv, R.drawable.head_default);
        }

        accountTv.setText(personalDetails.getAccount());
        nameTv.setText(personalDetails.getUsername());

        // Only the exact strings 男 and 女 change the image; any other value leaves sexImg as it
        // was.
        if ("男".equals(personalDetails.getSex())) {
            sexImg.setImageResource(R.drawable.boy);
        } else if ("女".equals(personalDetails.getSex())) {
            sexImg.setImageResource(R.drawable.gril);
        }

        numberTv.setText(personalDetails.getCardNo());

        String projectNames = personalDetails.getProjectNames();
        String roleNames = personalDetails.getRoleNames();
        projectTv.setText(projectNames);

        roleTv.setText(roleNames);
        // For example, a total of 12 and a current-month value of 3 show "累计: 12小时,当月:" next to
        // "3小时".
        workTimeTv.setText("累计: " + personalDetails.getWorkingHourCount() + "小时,当月:");
        CurrentMonthworkTimeTv.setText(personalDetails.getCurrentWorkinghour() + "小时");

        // For example, an integral of 80 shows "80分", and 5 online days show "5天".
        integralTv.setText(personalDetails.getIntegral() + "分");
        onlineTv.setText(personalDetails.getOnLineDays() + "天");

        status = personalDetails.getStatus();

        // Status 1 means normal: freeze is enabled and thaw is disabled and greyed. Any other
        // value, such as 0, gives the reverse.
        if (status == 1) {
            statusTv.setText(getString(R.string.myteam_person_status_normal));
            statusTv.setSelected(false);
            frozenBtn.setEnabled(true);
            thawBtn.setEnabled(false);
            thawBtn.setTextColor(getResources().getColor(R.color.text_checkable_false));
        } else {
            statusTv.setText(getString(R.string.myteam_person_status__no_normal));
            statusTv.setSelected(true);
            frozenBtn.setEnabled(false);
            thawBtn.setEnabled(true);
            thawBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        closeProgress();
    }


}
