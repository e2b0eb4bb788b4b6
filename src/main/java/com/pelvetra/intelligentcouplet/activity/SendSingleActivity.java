/*
 * Dispatches a work order to one team member, together with an opinion text and attachments.
 * Tapping chooseRl loads the team through AttachmentUploader. The team list returns as a
 * GET_TEAM_DETAIL event and is shown in a PersonPicker, whose selection sets personTv and sendee.
 * Tapping commit checks the opinion, sendee and the ids taken from the intent, then submits
 * through OrderActionRepository. Its result comes back as a SEND_SINGLE_COMMIT event that either
 * closes the screen or shows the error.
 */
package com.pelvetra.intelligentcouplet.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.data.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.home.widget.picker.PersonPicker;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.controller.AttachmentUploader;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 派单
 */
public class SendSingleActivity extends BaseAttachmentActivity {

    OrderActionRepository controller;
    PersonPicker selectManPopup;
    private AttachmentUploader manController;
    /**
     * Holds the latest team members from GET_TEAM_DETAIL and is replaced on each load.
     */
    private List<PersonBean> manList;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.chooseRl)
    RelativeLayout chooseRl;

    @BindView(R.id.personTv)
    TextView personTv;

    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.commitBtn)
    Button commitBtn;

    private String opinion;
    /**
     * Stays 0 until a person is picked, which the commit check treats as no recipient.
     */
    private int sendee;// 接收人id

    // 工单id
    private int workId;
    private int actionId;
    //工单类型id
    private int postTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_single;
    }

    @Override
    protected void initViews() {
        initView();
        initVar();
    }

    private void initVar() {
        if (getIntent() != null) {
            // A missing extra falls back to -1, which makes commit return without submitting or
            // showing a message.
            actionId = getIntent().getIntExtra("actionId", -1);
            workId = getIntent().getIntExtra("workId", -1);
            postTypeId = getIntent().getIntExtra("postTypeId", -1);
        }
        controller = new OrderActionRepository(this);
        manController = new AttachmentUploader(this);
        setupRecycler(recyclerView);
        selectManPopup = new PersonPicker(this);
        selectManPopup.setOnItemClickListener(new PersonPicker.OnPersonSelectListener() {
            @Override
            public void onPersonSelected(PersonBean userBean) {
                if (userBean != null) {
                    personTv.setText(userBean.getUsername());
                    // Only a non-null selection updates the shown name and the recipient id, and
                    // it updates both, so they stay in step.
                    sendee = userBean.getId();
                }
            }
        });
    }

    private void initView() {
        setupToolbar(toolbar, toolbarTitle, "派单操作");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // The base class handles the event first; then the progress dialog opened by either button
        // is closed.
        super.onEventBusCome(event);
        closeProgress();
        if (event != null) {
            int code = event.getCode();
            switch (code) {
                case MsgConstant.SEND_SINGLE_COMMIT:
                    // Any exception in this branch, such as the event data not being the expected
                    // type, is only printed.
                    try {
                        HttpResult<HandleOrderResp> httpResult = (HttpResult<HandleOrderResp>) event.getData();
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                showShortToast("派单成功");
                                // 发送已经处理
                                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.LOAD_AGAIN, 4));
                                finish();
                            } else {
                                showShortToast(ErrorMessageUtil.getPrompt(httpResult.status));
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MsgConstant.GET_TEAM_DETAIL:
                    try {
                        HttpResult<TeamDetailResp> httpResult =
                                (HttpResult<TeamDetailResp>) event.getData();
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                // manList may be null or empty even when the call succeeds; both
                                // cases show a toast instead of the picker.
                                manList = httpResult.data.getUserList();
                                if (manList != null && manList.size() > 0) {
                                    // The picker is anchored at the chooser row that started the
                                    // load.
                                    selectManPopup.showPersonList(chooseRl, manList);
                                } else {
                                    showShortToast("没有可指定人员");
                                }
                            } else {
                                showShortToast(getString(R.string.load_data_failed));
                            }
                        } else {
                            showShortToast(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        // Unlike the commit branch, a failure here also shows a toast and writes a
                        // log line.
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.operation_exception));
                        LogUtils.e("Exception");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @OnClick({R.id.commitBtn, R.id.chooseRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitBtn:
                // The trimmed text is never null, so only emptiness is rejected, and that includes
                // all-whitespace input.
                opinion = suggestionsEt.getText().toString().trim();
                if (opinion == null || TextUtils.isEmpty(opinion)) {
                    showShortToast("处理意见不能为空");
                    return;
                }
                // Checks run in order and stop at the first failure: empty opinion, then no
                // recipient, then invalid ids.
                if (sendee <= 0) {
                    showShortToast("请选择工单跟进人");
                    return;
                }
                if (actionId <= 0 || workId <= 0) {
                    return;
                }
                // The progress dialog is closed when the SEND_SINGLE_COMMIT result, or any other
                // event, arrives.
                showCommitProgress();
                OrderAcitonSendSing orderAcitonSendSing = new OrderAcitonSendSing();
                orderAcitonSendSing.setOpinion(opinion);
                orderAcitonSendSing.setSendee(sendee);
                // actionId and workId are passed alongside the body, which carries only opinion
                // and sendee.
                controller.submitAction(actionId, workId, orderAcitonSendSing, attachmentList);
                break;
            case R.id.chooseRl:
                // 获取团队人员
                showLoadProgress();
                // The team is fetched again on every tap, and the picker opens only after the
                // response event.
                manController.loadTeam();
                break;
            default:
                break;
        }
    }
}
