/*
 * Lists the audit tasks of one work order and lets the user open a task's detail screen or
 * complete the whole order. navTo starts it for a result with the order id and status. initView
 * reads them and sets up the RecyclerView with an empty CheckAcceptAdapter, then initData asks
 * AuditOrderController for the task list. Answers arrive through onEventBusCome on the main
 * thread: the task list replaces the adapter's data, and a successful completion returns RESULT_OK
 * and finishes.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.CheckAcceptAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.controller.AuditOrderController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
    联合验收
 */
public class CheckAcceptOrderActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_complete)
    TextView tvComplete;

    private final String title = "联合验收";
    private AuditOrderController mController;
    private CheckAcceptAdapter mAdapter;
    private int workOrderId;
    /**
     * Order status from the intent, default 0; only the value 5 changes anything here, by hiding
     * the complete button.
     */
    private int orderstatus;
    public final static String WORKORDERID = "workOrderId";
    public final static String ORDERSTATUS = "orderStatus";

    /**
     * Callers receive the outcome through the AvoidOnResult callback passed here, not through
     * their own onActivityResult.
     */
    public static void navTo(Context context, AvoidOnResult mResult, AvoidOnResult.Callback callback, int workOrderId, int orderstatus) {
        Intent intent = new Intent(context, CheckAcceptOrderActivity.class);
        intent.putExtra(WORKORDERID, workOrderId);
        intent.putExtra(ORDERSTATUS, orderstatus);
        mResult.startForResult(intent, callback);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_check_accept;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initData();
    }

    private void initView() {
        mController = new AuditOrderController(this);
        Intent intent = getIntent();
        if (intent != null) {
            workOrderId = intent.getIntExtra(CheckAcceptOrderActivity.WORKORDERID, 0);
            orderstatus = intent.getIntExtra(CheckAcceptOrderActivity.ORDERSTATUS, 0);
        }
        if (orderstatus == 5) {
            tvComplete.setVisibility(View.GONE);
        }
        setToolBarTitleAndBack(toolbar, toolbarTitle, title);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after the AUDITTASK event delivers the list.
        mAdapter = new CheckAcceptAdapter(null);
        recycleview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuditOrderResp.TaskListBean taskListBean = (AuditOrderResp.TaskListBean) adapter.getItem(position);
                HashMap<String, Object> map = new HashMap<>();
                // An executed task (flag 1) opens the detail screen in view mode, and any other
                // task opens it in add mode. A null item returns before anything is launched.
                if (taskListBean != null && taskListBean.getIsExecuted() == 1) {
                    map.put(CheckAcceptDetailActivity.ACTION_TYPE, CheckAcceptDetailActivity.LOOK_ACTION);
                } else {
                    map.put(CheckAcceptDetailActivity.ACTION_TYPE, CheckAcceptDetailActivity.ADD_ACTION);

                }
                if (taskListBean == null) {
                    return;
                }
                // Example: a task with classify 8 and repair-order flag 0 is sent with the detail
                // flag 1, so its failed button submits without the repair-order question. Every
                // other task omits the key and gets the question.
                if (taskListBean.getTaskClassify() == 8 && taskListBean.getIsNeedCreateRepairOrder() == 0) {
                    map.put(CheckAcceptDetailActivity.ISNEEDCREATEREPAIRORDER, 1);
                }
                map.put(CheckAcceptDetailActivity.CHECKACCEPTCONTENT, taskListBean.getItems());
                map.put(CheckAcceptDetailActivity.ID, taskListBean.getId());
                ActivityUtil.skipAnotherActivity(CheckAcceptOrderActivity.this, CheckAcceptDetailActivity.class, map);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK with request code 0 calls initData again, so the task list is fetched anew.
        if (resultCode == RESULT_OK && requestCode == 0) {
            initData();
            LogUtils.d("onActivityResult");

        }
    }

    private void initData() {
        showLoadProgress();
        // MsgConstant.AUDITTASK is the code that onEventBusCome matches to fill the list.
        mController.getUndoneTopping(0, workOrderId, null, MsgConstant.AUDITTASK);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            int code = event.getCode();

            switch (code) {
                case MsgConstant.AUDITTASK:
                    closeProgress();
                    // A failed load leaves the previous rows in place; only success replaces them
                    // via setNewData.
                    HttpResult<AuditOrderResp> data = (HttpResult<AuditOrderResp>) event.getData();
                    if (data == null) {
                        showToast(getResources().getString(R.string.no_load_data));
                    } else {
                        if (data.isSuccess()) {
                            mAdapter.setNewData(data.data.getTaskList());
                        } else {
                            showToast(data.msg);
                        }
                    }
                    break;
                // Reached after the complete button's request; success sets RESULT_OK for whoever
                // started the screen and closes it.
                case MsgConstant.COMPLETE_ORDER:
                    closeProgress();
                    HttpResult<OrderCompleteResp> data2 = (HttpResult<OrderCompleteResp>) event.getData();
                    if (data2 == null) {
                        showToast(getString(R.string.operation_failure));
                    } else {
                        if (data2.isSuccess()) {
                            setResult(RESULT_OK);
                            this.finish();

                        } else {
                            showToast(data2.msg);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @OnClick({R.id.tv_complete, R.id.image1, R.id.image2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // The progress shown here is closed when the COMPLETE_ORDER event arrives.
                showCommitProgress();
                mController.completeSimpleOrder(workOrderId, null, null);
                break;
        }
    }
}
