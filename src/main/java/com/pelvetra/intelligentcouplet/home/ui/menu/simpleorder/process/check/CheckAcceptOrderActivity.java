/*
 * Lists the joint-acceptance tasks of one work order and lets the user open each task or mark the
 * whole acceptance complete. navTo starts it for a result with the work order id and status.
 * initViews builds the list and loads it, and the load repeats whenever a task screen returns
 * RESULT_OK. A tap opens CheckAcceptDetailActivity in add or view mode with request code 0.
 * onEventBusCome fills the adapter or, after a successful completion, returns RESULT_OK and
 * closes.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.CheckAcceptOrderPresenter;
import com.pelvetra.intelligentcouplet.home.adapter.CheckAcceptAdapter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityResultHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联合验收-任务列表
 *
 */
public class CheckAcceptOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Both come from the Intent extras and default to 0. workOrderId keys both the task list and
     * the complete request.
     */
    private int workOrderId;
    private int orderStatus;
    private CheckAcceptAdapter adapter;

    private CheckAcceptOrderPresenter presenter;

    public static final String WORKORDERID = "workOrderId";
    public static final String ORDERSTATUS = "orderStatus";
    private final String title = "联合验收";

    /**
     * Starting the screen here ensures both extras are set. A successful completion later ends it
     * with RESULT_OK for this result request.
     */
    public static void navTo(Context context, ActivityResultHelper activityNativeHelper,
                             ActivityResultHelper.Callback callback, int workOrderId, int orderStatus) {
        Intent intent = new Intent(context, CheckAcceptOrderActivity.class);
        intent.putExtra(WORKORDERID, workOrderId);
        intent.putExtra(ORDERSTATUS, orderStatus);
        activityNativeHelper.startForResult(intent, callback);
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_accept;
    }


    private void initLayout() {
        presenter = new CheckAcceptOrderPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            workOrderId = intent.getIntExtra(WORKORDERID, 0);
            orderStatus = intent.getIntExtra(ORDERSTATUS, 0);
        }

        // With status 5 the complete button is hidden, so only the task list remains usable.
        if (orderStatus == 5) {
            tvComplete.setVisibility(View.GONE);
        }
        setupToolbar(toolbar, toolbarTitle, title);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only by a successful AUDITTASK event.
        adapter = new CheckAcceptAdapter(null);
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A task with isExecuted 1 already has a verdict and opens read-only. Any other
                // value opens the entry form.
                AuditOrderResp.TaskListBean bean = (AuditOrderResp.TaskListBean) adapter.getItem(position);
                HashMap<String, Object> params = new HashMap<>();
                if (bean != null && bean.getIsExecuted() == 1) {
                    params.put(CheckAcceptDetailActivity.ACTION_TYPE, CheckAcceptDetailActivity.LOOK_ACTION);
                } else {
                    params.put(CheckAcceptDetailActivity.ACTION_TYPE, CheckAcceptDetailActivity.ADD_ACTION);

                }
                // The flag is sent only for tasks of classify 8 with isNeedCreateRepairOrder 0.
                // Otherwise the detail screen reads its default 0 and asks about a rectification
                // order on failure.
                if (bean.getTaskClassify() == 8 && bean.getIsNeedCreateRepairOrder() == 0) {
                    params.put(CheckAcceptDetailActivity.ISNEEDCREATEREPAIRORDER, 1);
                }
                params.put(CheckAcceptDetailActivity.CHECKACCEPTCONTENT, bean.getItems());
                params.put(CheckAcceptDetailActivity.ID, bean.getId());
                // Request code 0 is the one onActivityResult checks before reloading the list.
                ActivityNavigator.startForResult(CheckAcceptOrderActivity.this, CheckAcceptDetailActivity.class, params, 0);

            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 0, sent after a successful submit, triggers the reload.
        // Backing out of a task screen leaves the list as it was.
        if (resultCode == RESULT_OK && requestCode == 0) {
            setImmersiveFlags();
            LogUtil.d("onActivityResult");
        }
    }

    // 加载验收任务列表
    private void setImmersiveFlags() {
        showLoadProgress();
        // AUDITTASK is also the code under which onEventBusCome handles the result, and that
        // handler closes the progress shown just above.
        presenter.loadTaskList(0, workOrderId, null, MsgConstant.AUDITTASK);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage messageEvent) {
        super.onEventBusCome(messageEvent);
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getWhat()) {
            // 完成验收结果
            case MsgConstant.COMPLETE_ORDER:
                closeProgress();
                HttpResult status = (HttpResult) messageEvent.getData();
                if (status == null) {
                    showToast(getString(R.string.operation_failure));
                } else {
                    if (status.isSuccess()) {
                        // This RESULT_OK is the result of the startForResult made in navTo.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(status.msg);
                    }
                }
                break;
            // 任务列表加载结果
            case MsgConstant.AUDITTASK:
                closeProgress();
                HttpResult status2 = (HttpResult) messageEvent.getData();
                if (status2 == null) {
                    showToast(getResources().getString(R.string.no_load_data));
                } else {
                    if (status2.isSuccess()) {
                        // setNewData replaces the whole list, so a reload after a submit shows
                        // fresh isExecuted values.
                        adapter.setNewData(((AuditOrderResp) status2.data).getTaskList());
                    } else {
                        showToast(status2.msg);
                    }
                }
                break;
        }
    }


    @OnClick({R.id.image1, R.id.image2, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:

                // Completion sends only the work order id, and the two null arguments are passed
                // as they are. The outcome is handled under COMPLETE_ORDER.
                showCommitProgress();
                presenter.completeCheck(workOrderId, null, null);
                break;
        }
    }
}
