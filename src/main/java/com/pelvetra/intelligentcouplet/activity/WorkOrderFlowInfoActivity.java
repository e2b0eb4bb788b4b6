/*
 * Shows the step-by-step history of one work order as a vertical timeline. initViewAndData sets up
 * the toolbar and reads the workid extra. It then builds the list adapter and, when an id is
 * present, shows a progress indicator and asks WorkOrderFlowController for the action list. The
 * reply arrives as an event-bus event handled on the main thread, which closes the progress
 * indicator, appends the returned actions to workOrderFlowInfos and hands that list to the
 * adapter. Tapping any row except the last opens WorkOrderActionActivity for that action's record
 * id.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.WorkOrderFlowInfo;
import com.pelvetra.intelligentcouplet.controller.WorkOrderFlowController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单流程详细
 */
public class WorkOrderFlowInfoActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The rows this screen shows are filled from onEventBusCome, not from any return value of this
     * controller's call.
     */
    private WorkOrderFlowController workOrderFlowController;
    /**
     * This list is shared by the adapter's convert and the click listener. Its size decides which
     * row counts as the last timeline step, so it must hold the same items the adapter shows.
     */
    private List<WorkOrderFlowInfo.ActionList> workOrderFlowInfos;
    private BaseRecyclerAdapter<WorkOrderFlowInfo.ActionList> adapter;

    /**
     * Taken from the launching intent's workid extra. It stays null when the extra is absent, and
     * then nothing is requested.
     */
    private String workid;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_order_flow_info;
    }

    @Override
    protected void initViewAndData() {
        intitView();
        initData();
    }

    private void intitView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("工单流程详细");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        workOrderFlowInfos = new ArrayList<>();
        if (getIntent() != null) {
            workid = getIntent().getStringExtra("workid");
        }
        workOrderFlowController = new WorkOrderFlowController(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // convert styles each row by its position: row 0 gets the large current-step icon, the
        // last row gets the start icon, and every row between gets the process icon.
        adapter = new BaseRecyclerAdapter<WorkOrderFlowInfo.ActionList>(context, R.layout.item_work_order_flow_info) {
            @Override
            public void convert(BaseRecyclerHolder holder, WorkOrderFlowInfo.ActionList item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.orderTimeTv, item.getCreateTime());
                    holder.setText(R.id.orderDesTv, item.getOrderStatusDes());
                    holder.setText(R.id.handleName, item.getHandleName() + "/" + item.getRoleName());

                    // The row count comes from workOrderFlowInfos rather than from the adapter.
                    // While that list is empty, no position-based styling is applied.
                    int count = 0;
                    if (workOrderFlowInfos != null) {
                        count = workOrderFlowInfos.size();
                    }
                    if (count > 0) {
                        // With three actions, position 0 takes this branch (30dp current icon,
                        // current-style connector), position 1 the middle branch (15dp process
                        // icon) and position 2 the last-row branch with its connector hidden. With
                        // a single action, position 0 is also the last row, but this branch is
                        // checked first, so its connector stays visible.
                        if (position == 0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2Px(30),
                                    Utils.dip2Px(30));
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                            holder.getView(R.id.orderStatusIvw).setBackgroundResource(R.drawable.ic_action_current);
                            holder.getView(R.id.orderStatusIvw).setLayoutParams(params);


                            holder.getView(R.id.centerLine_02).setVisibility(View.VISIBLE);
                            holder.getView(R.id.centerLine_02).setBackgroundResource(R.drawable.ic_aciton_current_divide);

                            ((TextView) holder.getView(R.id.orderTimeTv)).setTextColor(getResources().getColor(R.color.black));
                            ((TextView) holder.getView(R.id.orderDesTv)).setTextColor(getResources().getColor(R.color.common_title_tv_bg));
                            ((TextView) holder.getView(R.id.handleName)).setTextColor(getResources().getColor(R.color.black));
                        } else if (position == count - 1) {
                            // The last row hides the connector below it and, unlike the other two
                            // branches, leaves the text colours as they are.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2Px(15),
                                    Utils.dip2Px(15));
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                            params.setMargins(0, Utils.dip2Px(2), 0, 0);
                            holder.getView(R.id.orderStatusIvw).setBackgroundResource(R.drawable.ic_action_start);
                            holder.getView(R.id.orderStatusIvw).setLayoutParams(params);
                            holder.getView(R.id.centerLine_02).setVisibility(View.GONE);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2Px(15),
                                    Utils.dip2Px(15));
                            params.gravity = Gravity.CENTER_HORIZONTAL;
                            params.setMargins(0, Utils.dip2Px(2), 0, 0);
                            holder.getView(R.id.orderStatusIvw).setBackgroundResource(R.drawable.ic_action_process);
                            holder.getView(R.id.orderStatusIvw).setLayoutParams(params);
                            holder.getView(R.id.centerLine_02).setVisibility(View.VISIBLE);
                            holder.getView(R.id.centerLine_02).setBackgroundResource(R.drawable.ic_action_divide);

                            ((TextView) holder.getView(R.id.orderTimeTv)).setTextColor(getResources().getColor(R.color.black));
                            ((TextView) holder.getView(R.id.orderDesTv)).setTextColor(getResources().getColor(R.color.common_title_tv_bg));
                            ((TextView) holder.getView(R.id.handleName)).setTextColor(getResources().getColor(R.color.black));

                        }
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The last row is excluded from navigation: in a list of 4, positions 0 to 2 open
                // the detail screen and position 3 does nothing.
                if (workOrderFlowInfos != null && workOrderFlowInfos.size() > 0 && position != workOrderFlowInfos.size() - 1) {
                    WorkOrderFlowInfo.ActionList actionList = new WorkOrderFlowInfo.ActionList();
                    // The id is held as a string and parsed here, so a non-numeric id throws
                    // NumberFormatException inside the click handler.
                    int actionId = Integer.parseInt(workOrderFlowInfos.get(position).getId());
                    HashMap map = new HashMap<>();
                    // The detail screen receives the parsed id under the ACTION_RECORD_ID key in
                    // the map passed to ActivityUtil.
                    map.put("ACTION_RECORD_ID", actionId);
                    ActivityUtil.skipAnotherActivity(WorkOrderFlowInfoActivity.this, WorkOrderActionActivity.class, map);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Without a workid, no request is made and no progress indicator is shown, so the list
        // stays empty.
        if (workid != null) {
            showProgress("加载中...");
            workOrderFlowController.getWorkActionList(workid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // closeProgress runs for every event before its code is checked, so any event reaching
        // this screen ends the loading indicator.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.WORK_ORDER_FLOW_INFO:
                    if (event.getData() != null) {
                        // This is an unchecked cast: the payload for this code is taken to be an
                        // HttpResult wrapping a WorkOrderFlowInfo.
                        HttpResult<WorkOrderFlowInfo> result = (HttpResult) event.getData();
                        if (result.isSuccess()) {
                            // New actions are appended rather than replacing earlier ones, so a
                            // second success event adds its actions after those already listed.
                            // changeDataSource then gives the whole list to the adapter.
                            workOrderFlowInfos.addAll(result.data.getActionList());
                            adapter.changeDataSource(workOrderFlowInfos);
                        } else {
                            ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                        }

                    } else {
                        ToastUtil.setToatBytTime(context, getResources().getString(R.string.no_load_data), 1000);
                    }
                    break;
            }
        }
    }
}
