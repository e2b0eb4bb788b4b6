/*
 * Shows a work order's flow as a timeline of steps. The id from the "workid" extra is sent to
 * `WorkOrderPresenter`. The `HttpResult` comes back as an EventBus event and its action list is
 * appended to `actionList`, which is also the adapter's data. Rows are styled by position, so the
 * bottom row is the starting step. Tapping a row opens `WorkOrderActionActivity` with that step's
 * id and the work id.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderFlowInfo;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderFlowInfoActivity extends BaseActivity {

    @BindView(R.id. recyclerView)
    RecyclerView recyclerView;
    private StatusQuickAdapter adapter;
    /**
     * The same list object is handed to the adapter, so click positions index it directly. Each
     * successful event appends rather than replaces.
     */
    private List<WorkOrderFlowInfo.ActionList> actionList;
    private String workId;
    private WorkOrderPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_flow_info;
    }

    @Override
    protected void initViews() {
        initTitle();
        initAdapter();
    }

    private void initTitle() {
        setGeneralTitle("详情工单流程");
    }

    private void initAdapter() {
        actionList = new ArrayList<>();

        if (getIntent() != null) {
            // The launch extra here is lowercase "workid", while this screen passes "WORK_ID"
            // onward.
            workId = getIntent().getStringExtra("workid");
        }
        presenter = new WorkOrderPresenter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StatusQuickAdapter<WorkOrderFlowInfo.ActionList, BaseViewHolder>(R.layout.item_work_order_flow_info) {
            @Override
            protected void convert(BaseViewHolder helper, WorkOrderFlowInfo.ActionList item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, WorkOrderFlowInfo.ActionList item) {
                // Captured once and reused for styling. The step-number calculation reads the
                // position again.
                int position = helper.getAdapterPosition();
                if (null != item) {
                    // Converts the server's "yyyy-MM-dd HH:mm:ss" time to "MM-dd HH:mm", dropping
                    // the year and seconds. A missing time clears the recycled text.
                    if (!TextUtils.isEmpty(item.getCreateTime()))
                        helper.setText(R.id. orderTimeTv2, DateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
                    else
                        helper.setText(R.id. orderTimeTv2, "");
                    helper.setText(R.id.orderActionNameTv, item.getHandleActionName());
                    String orderStatusDes = item.getOrderStatusDes();
                    if (!item.getId().contains("todo") && adapter.getData().size() - 1 != helper.getAdapterPosition())
                        orderStatusDes = orderStatusDes.replace("待", "已");
                    helper.setText(R.id.orderDesTv, item.getNextActionName());//nextAction
                    String roleName = item.getRoleName();
                    // A non-empty role is appended in full-width parentheses after the handler
                    // name; an empty one adds nothing.
                    if(!TextUtils.isEmpty(roleName)){
                        roleName = "（"+roleName+"）";
                    }else{
                        roleName = "";
                    }
                    helper.setText(R.id.handleName, item.getHandleName() + roleName);
                    // The step number counts down from the top. With 5 rows, the top row shows 5
                    // and the bottom row shows 1.
                    helper.setText(R.id.tv_step, actionList.size() - helper.getAdapterPosition() + "");
                    Glide.with(context).load(item.getHeadPortraitUrl()).placeholder(R.drawable.ic_order_progress_head).into((ImageView) helper.getView(R.id.iv_head));
                    TextView orderActionNameTv = helper.getView(R.id.orderActionNameTv);
                    TextView orderDesTv = helper.getView(R.id.orderDesTv);

                    // First row (when there are several): process icon, connector line and dark
                    // text. Last row: start icon, hidden connector (it ends the timeline) and grey
                    // text. Others: process icon, line and grey text. A single row falls into the
                    // last-row branch because position 0 equals size−1.
                    int size = (null != actionList ? actionList.size() : 0);
                    if (size > 0) {
                        if (position == 0 && size > 1) {
                            helper.getView(R.id.orderStatusIvw).setBackgroundResource(R.drawable.ic_action_process);
                            helper.getView(R.id.centerLine_02).setVisibility(View.VISIBLE);
                            orderActionNameTv.setTextColor(Color.parseColor("#11111F"));
                            orderDesTv.setTextColor(Color.parseColor("#11111F"));
                        } else if (position == size - 1) {
                            helper.getView(R.id.orderStatusIvw).setBackgroundResource(R.drawable.ic_action_start);
                            helper.getView(R.id.centerLine_02).setVisibility(View.INVISIBLE);
                            orderActionNameTv.setTextColor(Color.parseColor("#66666F"));
                            orderDesTv.setTextColor(Color.parseColor("#66666F"));
                        } else {
                            helper.getView(R.id.orderStatusIvw).setBackgroundResource(R.drawable.ic_action_process);
                            helper.getView(R.id.centerLine_02).setVisibility(View.VISIBLE);
                            orderActionNameTv.setTextColor(Color.parseColor("#66666F"));
                            orderDesTv.setTextColor(Color.parseColor("#66666F"));
                        }
                    }
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != actionList && actionList.size() > 0) {
                    WorkOrderFlowInfo.ActionList actionListData = new WorkOrderFlowInfo.ActionList();
                    actionListData = actionList.get(position);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ACTION_RECORD_ID", actionListData.getId());
                    map.put("WORK_ID", workId);
                    ActivityNavigator.startActivity(WorkOrderFlowInfoActivity.this, WorkOrderActionActivity.class, map);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Without a work id no request is sent, and the adapter's loading state is hidden instead.
        if (null != workId)
            presenter.getWorkOrderFlowInfo(workId);
        else
            adapter.hideLoading();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // The progress dialog is closed for any event, even ones with other codes.
        closeProgress();
        if (null != event && event.getCode() == MsgConstant.WORK_ORDER_FLOW_INFO) {
            if (null != event.getData()) {
                HttpResult data = (HttpResult) event.getData();
                if (data.isSuccess()) {
                    // On success the payload is cast to `WorkOrderFlowInfo` and its actions are
                    // appended; a failed result or null data shows the no-data toast.
                    actionList.addAll(((WorkOrderFlowInfo) data.data).getActionList());
                    adapter.setNewData(actionList);
                } else {
                    ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
                }
            } else
                ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 1000);
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
