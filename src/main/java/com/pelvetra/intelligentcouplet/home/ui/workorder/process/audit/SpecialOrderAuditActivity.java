/*
 * Collects an agree or disagree choice and a written opinion for an abnormal work order, sends
 * them through AuditPresenter, and handles the reply that comes back on the event bus. initViews
 * sets the title, reads workId, actionId, actionType and activityName from the launching Intent,
 * and then builds the presenter. Clicking handleBtn submits workId, actionType, the text and
 * agreeFlag. When a SPECIAL_ORDER_AUDITING_INFO event arrives, a successful HttpResult is posted
 * again as HANDLE_ORDER_RESULT and the screen closes; a failure shows a toast with the status
 * message.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.AuditPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.ui.PickPicsActivity;
import com.pelvetra.intelligentcouplet.module_common.util.StatusUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ZhugeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特殊工单-审核-就一个通用审核提交界面
 */

public class SpecialOrderAuditActivity extends PickPicsActivity {

    @BindView(R.id.noagreeRb)
    RadioButton noagreeRb;
    @BindView(R.id.handleBtn)
    Button handleBtn;
    @BindView(R.id.suggestionsEt)
    EditText suggestionsEt;
    @BindView(R.id.agreeRb)
    RadioButton agreeRb;

    AuditPresenter presenter;
    @BindView(R.id.cancelorder_layout)
    LinearLayout cancelorder_layout;
    /**
     * Each missing extra falls back to -1, so an Intent without workId makes submitAudit receive
     * -1.
     */
    private int workId, actionId, actionType;
    /**
     * This stays null when the extra is absent, and then zhuGeIO does no tracking.
     */
    private String activityName;
    //默认选中同意
    int agreeFlag =1;

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialorder_audit;
    }

    private void initLayout() {
        setGeneralTitle("异常工单审核");
    }

    private void setImmersiveFlags() {
        if (getIntent() != null) {
            workId = getIntent().getIntExtra("workId",-1);
            actionId = getIntent().getIntExtra("actionId",-1);
            actionType = getIntent().getIntExtra("actionType",-1);
            if (getIntent().getStringExtra("activityName") != null) {
                activityName = getIntent().getStringExtra("activityName");
            }
        }
        // The presenter is built after the extras are read, so it exists before any submit can
        // run.
        presenter =new AuditPresenter(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventCenter) {
        super.onEventBusCome(eventCenter);
       // This runs for every event the activity receives, including codes it does not handle
       // below.
       closeProgress();
        //工单流转提交审核处理结果
        if (eventCenter != null && eventCenter.getCode() == MsgConstant.SPECIAL_ORDER_AUDITING_INFO) {
            if (eventCenter.getData()!= null) {
                // The payload must be an HttpResult, because any other type makes this cast throw
                // ClassCastException.
                HttpResult httpResult = (HttpResult) eventCenter.getData();
                if (httpResult.isSuccess()) {
                    // The result is posted before finish so that subscribers still receive it once
                    // this screen is gone.
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.HANDLE_ORDER_RESULT, httpResult));
                    finish();
                } else {
                    showShortToast(StatusUtil.getMessage(httpResult.status));
                }
            }else{
                showShortToast(getString(R.string.no_load_data));
            }
        }
    }

     @OnClick({R.id.handleBtn, R.id.agreeRb, R.id.noagreeRb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.handleBtn:
                // agreeFlag is 1 for agree and 0 for disagree. The opinion text is sent as typed,
                // even when it is empty.
                presenter.submitAudit(workId, actionType, suggestionsEt.getText().toString(), agreeFlag);
                break;
            case R.id.agreeRb:
                // The radio buttons only change the flag; nothing is sent until handleBtn is
                // clicked.
                agreeFlag = 1;
                break;
            case R.id.noagreeRb:
                agreeFlag = 0;
                break;
        }
    }

    @Override
    public void zhuGeIO(String name) {
        super.zhuGeIO(name);
        // Tracking happens only when activityName exactly matches this literal; a null name fails
        // the match.
        if (TextUtils.equals("待办任务池",activityName)){
            ZhugeUtil.track("点击取消工单审核","首页-待办业务-取消工单审核","四","是","");
        }
    }
}
