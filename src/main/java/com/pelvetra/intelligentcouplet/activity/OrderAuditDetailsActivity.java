/*
 * Shows the details of one audit task and lets the user approve or reject it. navTo packs the task
 * id, list position and a show-buttons flag into an Intent started through AvoidOnResult, and
 * initVar reads them back before initView asks the controller for the details. Responses are
 * handled on the main thread in onEventBusCome: the details code fills the adapter, and the submit
 * code closes the screen on success. Each button reads the trimmed opinion and, after a
 * confirmation dialog, submits it with the inherited attachmentList.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.AuditOrderDetailsAapter;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsResp;
import com.pelvetra.intelligentcouplet.controller.OrderAuditTaskDetailsController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.PLEditText;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.DialogHelper;
import com.pelvetra.intelligentcouplet.util.PromptUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAuditDetailsActivity extends BaseAttachmentActivity {

    /**
     * These keys are shared by navTo and initVar; renaming one side alone makes initVar fall back
     * to its defaults.
     */
    public static final String IFVIEWBUTTON = "isViewButton";
    public static final String ID = "id";
    public static final String POSITION = "position";

    public static final String TITLE = "任务点详情";
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.suggestionsEt)
    PLEditText suggestionsEt;
    @Bind(R.id.recyclerView)
    RecyclerView mFileRecyclerView;

    @Bind(R.id.recycleview)
    RecyclerView mRecyclerView;
    @Bind(R.id.llayout_qualified_state)
    LinearLayout layoutQualifiedState;

    private int position;
    private boolean mViewButton;

    private int id;
    private OrderAuditTaskDetailsController mController;
    /**
     * Starts empty and is given to the adapter when it is built; the details response later goes
     * to the adapter through setNewData.
     */
    private List<OrderAuditTaskDetailsResp> list = new ArrayList<>();
    private AuditOrderDetailsAapter auditOrderDetailsAapter;
    private String opinion;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_audit_details_submission;
    }

    public static void navTo(AvoidOnResult act, AvoidOnResult.Callback callback, Context context, int id, int position, boolean mViewButton) {
        Intent intent = new Intent(context, OrderAuditDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(POSITION, position);
        intent.putExtra(IFVIEWBUTTON, mViewButton);
        act.startForResult(intent, callback);
    }

    @Override
    protected void initViewAndData() {
        initVar();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initVar() {
        if (getIntent() != null) {
            // Missing extras default to -1 for id and position and to false for the flag; an id of
            // -1 is still passed to getOrderAuditList in initView.
            id = getIntent().getIntExtra(ID, -1);
            position = getIntent().getIntExtra(POSITION, -1);
            mViewButton = getIntent().getBooleanExtra(IFVIEWBUTTON, false);
        }
        setAttachmentView(mFileRecyclerView);
        // With false, which is also the default when the extra is absent, the
        // llayout_qualified_state row is hidden.
        if (!mViewButton) {
            layoutQualifiedState.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The adapter is attached before the request on the last line, so the details event always
        // finds an adapter to fill.
        mController = new OrderAuditTaskDetailsController(this);
        setToolBarTitleAndBack(toolbar, toolbarTitle, TITLE);
        auditOrderDetailsAapter = new AuditOrderDetailsAapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(auditOrderDetailsAapter);
        mController.getOrderAuditList(id);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The progress indicator is closed for every event, including null ones and codes this
        // switch does not handle.
        closeProgress();
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.ORDERAUDIT_DETAILS:
                try {
                    // The generic cast is unchecked; data that is not an HttpResult throws
                    // ClassCastException, which the catch below only prints.
                    HttpResult<List<OrderAuditTaskDetailsResp>> mResult = (HttpResult<List<OrderAuditTaskDetailsResp>>) event.getData();
                    if (mResult == null) {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    } else {
                        if (mResult.isSuccess()) {
                            auditOrderDetailsAapter.setNewData(mResult.data);
                        } else {
                            // Failure text here comes from PromptUtil mapping the status, while
                            // the submit branch shows the response's msg directly.
                            tipShort(PromptUtil.getPrompt(mResult.status));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MsgConstant.SUBMIT_AUDITTASK:
                try {
                    HttpResult<Object> mResult = (HttpResult<Object>) event.getData();
                    if (mResult == null) {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    } else {
                        if (mResult.isSuccess()) {
                            // Success closes the screen without setting any result data first.
                            finish();
                        } else {
                            tipShort(mResult.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @OnClick({R.id.tv_qualified, R.id.tv_failed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qualified:
                // The opinion is taken when the button is tapped, not when the dialog is
                // confirmed, and trimming turns whitespace-only input into an empty string.
                opinion = suggestionsEt.getText().toString().trim();
                DialogHelper.AuditalertDialogShow(this, "是否确认操作?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showCommitProgress();
                        // Qualified sends the flags true, false; the failed dialog below sends
                        // false, true on its positive button and false, false on its negative one.
                        mController.submitAuditTask(id, true, false, attachmentList, opinion);
                    }
                }, new DialogInterface.OnClickListener() {
                    // The negative button here does nothing, so dismissing this dialog sends no
                    // request and shows no progress.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.tv_failed:
                opinion = suggestionsEt.getText().toString().trim();
                DialogHelper.AuditalertDialogShow(this, "是否生成整改工单?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showCommitProgress();
                        mController.submitAuditTask(id, false, true, attachmentList, opinion);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the qualified dialog, the negative choice here also submits, so
                        // either answer in this dialog ends in a request.
                        showCommitProgress();
                        mController.submitAuditTask(id, false, false, attachmentList, opinion);
                    }
                });
                break;
        }
    }
}
