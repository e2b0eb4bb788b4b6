/*
 * Shows the task-point details of an audit order and submits an audit verdict. On start it reads
 * the id, position and isViewButton extras, then asks OrderAuditDetailPresenter for details. When
 * the ORDERAUDIT_DETAILS event arrives, the data fills AuditOrderDetailsAapter. The qualified and
 * failed buttons each confirm through a dialog and call submitAudit with different flag pairs. A
 * successful SUBMIT_AUDITTASK reply finishes the screen. navTo builds the intent and starts this
 * screen for a result.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.audit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditDetailPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.AuditOrderDetailsAapter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseAttachmentActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.PLEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务稽核提交
 */

public class OrderAuditDetailsActivity extends BaseAttachmentActivity {
    @BindView(R.id.suggestionsEt)
    PLEditText suggestionsEt;
    @BindView(R.id.recyclerView)
    RecyclerView mFileRecyclerView;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.llayout_qualified_state)
    LinearLayout layoutQualifiedState;

    /**
     * Wraps detailsList at creation; later data reaches it through setNewData.
     */
    AuditOrderDetailsAapter detailsAdapter;

    private List<OrderAuditTaskDetailsResp> detailsList = new ArrayList<>();

    private OrderAuditDetailPresenter auditPresenter;

    /**
     * -1 when the ID extra is missing, and 0 if there is no intent at all; it is used as-is for
     * loading and submitting.
     */
    private int orderId;
    private int itemPosition;

    public final static String TITLE = "任务点详情";

    public static final String POSITION = "position";
    public static final String ID = "id";
    /**
     * When this extra is false or missing, the qualified/failed button row is hidden.
     */
    public static final String IFVIEWBUTTON = "isViewButton";

    private boolean viewButton;

    private String opinion;

    /**
     * The extras are written under the same ID, POSITION and IFVIEWBUTTON keys that
     * setImmersiveFlags reads. The start goes through activityHelper.startForResult with the given
     * resultListener.
     */
    public static void navTo(ActivityHelper activityHelper, ActivityHelper.ResultListener resultListener, Context context, int id, int position, boolean isShow) {
        Intent intent = new Intent(context, OrderAuditDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(POSITION, position);
        intent.putExtra(IFVIEWBUTTON, isShow);
        activityHelper.startForResult(intent, resultListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_audit_details_submission;
    }

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initViews2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the extras and sets up the attachment recycler. Because viewButton defaults to false,
     * a caller that omits the extra gets no action buttons.
     */
    private void setImmersiveFlags() {
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra(ID, -1);
            itemPosition = getIntent().getIntExtra(POSITION, -1);
            viewButton = getIntent().getBooleanExtra(IFVIEWBUTTON, false);
        }
        setupRecycler(mFileRecyclerView);
        // The row is only hidden here and never shown again, so visibility depends on the extra
        // alone.
        if (!viewButton) {
            layoutQualifiedState.setVisibility(View.GONE);
        }
    }

    /**
     * The details list uses mRecyclerView, kept apart from the attachment list in
     * mFileRecyclerView.
     */
    private void initViews2() {
        auditPresenter = new OrderAuditDetailPresenter(this);
        setGeneralTitle(TITLE);
        detailsAdapter = new AuditOrderDetailsAapter(detailsList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so this list scrolls with its parent rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(detailsAdapter);

        // The load starts at once with orderId, with no check that it is positive.
        auditPresenter.loadTaskDetails(orderId);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // closeProgress runs for every event before the null check, including codes this screen
        // does not handle.
        super.onEventBusCome(event);
        closeProgress();
        if (event == null) return;
        switch (event.getCode()) {
            // task point details loaded
            case MsgConstant.ORDERAUDIT_DETAILS:
                try {
                    HttpResult<List<OrderAuditTaskDetailsResp>> result = (HttpResult<List<OrderAuditTaskDetailsResp>>) event.getData();
                    if (result == null) {
                        showToast(getResources().getString(R.string.load_data_failed));
                        return;
                    } else {
                        if (result.isSuccess()) {
                            // result.data goes straight to the adapter with no null or empty
                            // check.
                            detailsAdapter.setNewData(result.data);
                        } else {
                            // Here the error text is mapped from result.status, while the submit
                            // branch shows result.msg directly.
                            showToast(ErrorMessageUtil.getErrorMessage(result.status));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // result of the audit submission
            case MsgConstant.SUBMIT_AUDITTASK:
                try {
                    // An exception from the cast is only printed, so the progress closes without
                    // any message.
                    HttpResult<Object> result = (HttpResult<Object>) event.getData();
                    if (result == null) {
                        showToast(getResources().getString(R.string.load_data_failed));
                        return;
                    } else {
                        if (result.isSuccess()) {
                            finish();
                        } else {
                            showToast(result.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Neither branch checks the opinion, so an empty opinion can be submitted.
     */
    @OnClick({R.id.tv_qualified, R.id.tv_failed})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_qualified:
                opinion = suggestionsEt.getText().toString().trim();

                // In the qualified branch, confirming submits (true, false) and the second
                // listener does nothing.
                DialogUtils.showConfirmDialog(this,"是否确认操作?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showCommitProgress();
                                auditPresenter.submitAudit(orderId, true, false, attachmentList, opinion);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;
            case R.id.tv_failed:
                opinion = suggestionsEt.getText().toString().trim();
                // Unlike the qualified branch, both listeners here submit. The first sends (false,
                // true) and the second sends (false, false), so either answer records a failed
                // verdict.
                DialogUtils.showConfirmDialog(this,"是否生成整改工单?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showCommitProgress();
                                auditPresenter.submitAudit(orderId, false, true, attachmentList, opinion);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showCommitProgress();
                                auditPresenter.submitAudit(orderId, false, false, attachmentList, opinion);
                            }
                        });
                break;
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
