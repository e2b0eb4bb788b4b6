package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.bean.PersonBean;
import com.pelvetra.intelligentcouplet.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.controller.ManController;
import com.pelvetra.intelligentcouplet.controller.SendSingleController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.SelectManPopup;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 派单
 */
public class SendSingleActivity extends BaseAttachmentActivity {

    SendSingleController controller;
    SelectManPopup selectManPopup;
    private ManController manController;
    private List<PersonBean> manList;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.chooseRl)
    RelativeLayout chooseRl;

    @Bind(R.id.personTv)
    TextView personTv;

    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.commitBtn)
    Button commitBtn;

    private String opinion;
    /**
     * Stays 0 until a person is picked in the popup. Commit refuses any value of 0 or less.
     */
    private int sendee;// 接收人id

    // 工单id
    private int workId;
    /**
     * actionId, workId and postTypeId default to -1 when the intent lacks them.
     */
    private int actionId;
    //工单类型id
    private int postTypeId;

    @Override
    protected int getLayout() {
        return R.layout.activity_send_single;
    }

    @Override
    protected void initViewAndData() {
        // The toolbar is set up before the extras, controllers and popup.
        initView();
        initVar();
    }

    private void initVar() {
        if (getIntent() != null) {
            actionId = getIntent().getIntExtra("actionId", -1);
            workId = getIntent().getIntExtra("workId", -1);
            postTypeId = getIntent().getIntExtra("postTypeId", -1);
        }
        controller = new SendSingleController(this);
        manController = new ManController(this);
        // The base class shows attachments in this list, and commit sends its attachmentList.
        setAttachmentView(recyclerView);
        selectManPopup = new SelectManPopup(this);
        // A null selection is ignored, so the earlier choice and its name stay in place.
        selectManPopup.setOnItemClickListener(new SelectManPopup.OnItemClickListener() {
            @Override
            public void callBack(PersonBean userBean) {
                if (userBean != null) {
                    personTv.setText(userBean.getUsername());
                    sendee = userBean.getId();
                }
            }
        });
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "派单操作");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base class gets every event before the codes below are checked.
        super.onEventBusCome(event);
        // Closes whichever progress dialog is open, for any event.
        closeProgress();
        if (event != null) {
            int code = event.getCode();
            switch (code) {
                case 4134:
                    try {
                        HttpResult<HandleOrderResp> httpResult = (HttpResult<HandleOrderResp>) event.getData();
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                tipShort("派单成功");
                                // 发送已经处理
                                Dispatcher.getInstance().post(Event.obtain(4136, 4));
                                finish();
                            } else {
                                tipShort(PromptUtil.getPrompt(httpResult.status));
                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4212:
                    try {
                        HttpResult<TeamDetailResp> httpResult =
                                (HttpResult<TeamDetailResp>) event.getData();
                        if (httpResult != null) {
                            if (httpResult.isSuccess()) {
                                manList = httpResult.data.getUserList();
                                // The popup opens anchored to chooseRl, and only when the team has
                                // members.
                                if (manList != null && manList.size() > 0) {
                                    selectManPopup.show(chooseRl, manList);
                                } else {
                                    tipShort("没有可指定人员");
                                }
                            } else {
                                tipShort(getString(R.string.load_data_failed));
                            }
                        } else {
                            tipShort(getResources().getString(R.string.load_data_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tipShort(getResources().getString(R.string.operation_exception));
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
                // Trimming makes input that is only whitespace count as empty.
                opinion = suggestionsEt.getText().toString().trim();
                if (opinion == null || TextUtils.isEmpty(opinion)) {
                    tipShort("处理意见不能为空");
                    return;
                }
                if (sendee <= 0) {
                    tipShort("请选择工单跟进人");
                    return;
                }
                // With a missing order or action id, commit stops without any message.
                if (actionId <= 0 || workId <= 0) {
                    return;
                }
                // Closed again in onEventBusCome when the 4134 result arrives.
                showCommitProgress();
                OrderAcitonSendSing orderAcitonSendSing = new OrderAcitonSendSing();
                orderAcitonSendSing.setOpinion(opinion);
                orderAcitonSendSing.setSendee(sendee);
                controller.workOrderAction(actionId, workId, orderAcitonSendSing, attachmentList);
                break;
            case R.id.chooseRl:
                // 获取团队人员
                showLoadProgress();
                // The team is fetched again on every tap. The 4212 result opens the popup.
                manController.getTeamDetail();
                break;
            default:
                break;
        }
    }
}
