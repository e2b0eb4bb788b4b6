/*
 * Lets the user agree or disagree with an order audit and submit a comment. initData reads workId,
 * actionId and actionType from the launching intent and creates the OrderAuditingController. The
 * radio buttons set isAgreeOrNotagree, and handleBtn sends that choice with the suggestion text
 * through specialAudit. The reply comes back as a SPECIAL_ORDER_AUDITING_INFO event on the main
 * thread: success finishes the activity, and failure shows the prompt for its status.
 * initViewAndData must run before any click, because the controller is null until then.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.controller.OrderAuditingController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialOrderAuditActivity extends PickPicsActivity {


    @Bind(R.id.cancelorder_layout)
    LinearLayout cancelorder_layout;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.suggestionsEt)
    EditText suggestionsEt;
    @Bind(R.id.handleBtn)
    Button handleBtn;
    @Bind(R.id.agreeRb)
    RadioButton agreeRb;
    @Bind(R.id.noagreeRb)
    RadioButton noagreeRb;
    /**
     * Each of these three stays -1 when its extra is absent from the intent.
     */
    private int workId;
    private int actionId;
    private int actionType;
    OrderAuditingController mOrderAuditingController;
    /**
     * 1 means agree and 0 means disagree. It starts at 1, so submitting without touching a radio
     * button sends agree.
     */
    int isAgreeOrNotagree = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_specialorder_audit;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "异常工单审核");
    }

    private void initData() {
        if (getIntent() != null) {
            workId = getIntent().getIntExtra("workId", -1);
            actionId = getIntent().getIntExtra("actionId", -1);
            actionType = getIntent().getIntExtra("actionType", -1);
        }
        mOrderAuditingController = new OrderAuditingController(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress indicator is closed for every event, including codes this switch ignores.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                // result of the special audit request
                case MsgConstant.SPECIAL_ORDER_AUDITING_INFO:
                    if (event.getData() != null) {
                        // For this code the data is expected to be an HttpResult; any other type
                        // would throw ClassCastException here.
                        HttpResult l_result = (HttpResult) event.getData();
                        if (l_result.isSuccess()) {
                            finish();
                        }else{
                            tipShort(PromptUtil.getPrompt(l_result.status));
                        }
                    } else {
                        // A null payload gets the generic no-data message instead of a status
                        // prompt, and the screen stays open.
                        tipShort(getString(R.string.no_load_data));

                    }
                    break;

                default:
                    break;

            }

        }
    }


    @OnClick({R.id.agreeRb, R.id.noagreeRb, R.id.handleBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreeRb:
                isAgreeOrNotagree = 1;
                break;
            case R.id.noagreeRb:
                isAgreeOrNotagree = 0;
                break;
            case R.id.handleBtn:
                // Each tap sends a new request with the current text. Only the response handler
                // above decides whether the screen closes.
                mOrderAuditingController.specialAudit(workId, actionType, suggestionsEt.getText().toString(), isAgreeOrNotagree);
                break;
        }
    }



}
