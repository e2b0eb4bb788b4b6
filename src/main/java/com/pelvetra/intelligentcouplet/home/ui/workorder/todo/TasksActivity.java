/*
 * Shows a list of orders in a RecyclerView with pull-to-refresh, load-more, a filter view and a
 * total count label. initData restores any search saved on MyApplication, then initLayout wires
 * the refresh layout, and setImmersiveFlags creates the presenter and issues the first request.
 * Every request goes through the presenter: searchOrders when a search item is held, and
 * loadOrders with beginTime and endTime otherwise. showOrders is the override that puts results on
 * screen, and event-bus messages trigger reloads or start a new search. The presenter is released
 * when the user leaves through the title's back action or the back key.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.todo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.TaskListPresenter;
import com.pelvetra.intelligentcouplet.home.widget.OrderFilterView;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseOrderListActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 待办任务池
 */
public class TasksActivity extends BaseOrderListActivity {
    @BindView(R.id.task_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.order_filter)
    OrderFilterView orderFilterView;
    /**
     * Null until setImmersiveFlags runs. The listeners from initLayout and the title back action
     * dereference it when they fire.
     */
    private TaskListPresenter presenter;
    /**
     * When non-null, every load uses this search instead of the time range.
     */
    private OrderSearchItem searchItem;
    private String operateType;

    @Override
    protected void initData() {
        // A search saved by an earlier 65553 event survives leaving the screen, because it is
        // copied back here on start.
        if (MyApplication.getInstance().mSearchItem != null){
            searchItem = MyApplication.getInstance().mSearchItem;
        }
        initLayout();
        setImmersiveFlags();
    }


    @Override
    protected void showOrders(List<OrderBean> orders) {
        // Refresh is switched off in initLayout and is switched on here, so a pull cannot start
        // until a first result has been shown.
        refreshLayout.setEnableRefresh(true);
        presenter.setOrders(orders);
        adapter.setNewData(orders);
        // Shows the inherited totalnum rather than orders.size(), so the label need not match the
        // number of rows.
        countTv.setText(String.valueOf(totalnum));
        // Both animations are finished because this one method answers both refreshes and
        // load-mores.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void showActionResult(int orderActionRst, int assignOperaRst) {
        LogUtil.e("orderActionResult="+orderActionRst+"workId="+assignOperaRst);
        showLoadProgress();
        if (searchItem != null) {
            presenter.searchOrders(searchItem, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
        } else {
            presenter.loadOrders(null, beginTime, endTime, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
        }
    }

    protected void initLayout() {
        // 从Intent获取operate
        if (getIntent() != null && getIntent().getStringExtra("operate") != null) {
            // Set only when the extra is present, so otherwise operate keeps its inherited value.
            operate = operateType = getIntent().getStringExtra("operate");
        }

        setGeneralTitle("待办任务池", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the presenter before finishing. The back key does the same in
                // onBackPressed, but only after the superclass call.
                presenter.release();
                TasksActivity.this.finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // 设置初始筛选条件
                Intent mIntent = new Intent();
                mIntent.putExtra("enter_type", 0);
                mIntent.putExtra("operate", "1");
                mIntent.putExtra("code", 0);
                mIntent.putExtra("type", 1);
                orderFilterView.applyIntent(mIntent);

                // Reset to 0 so the reload starts over. Load-more below passes dataId as it
                // stands, and nothing in this class advances it.
                dataId = 0;
                if (searchItem != null) {
                    presenter.searchOrders(searchItem, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
                } else {
                    presenter.loadOrders(null, beginTime, endTime, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (searchItem != null) {
                    presenter.searchOrders(searchItem, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
                } else {
                    presenter.loadOrders(null, beginTime, endTime, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
                }
            }
        });
        // With auto load-more off, more items load only when the user pulls up at the end of the
        // list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);

    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        switch (message.getCode()) {
            case MsgConstant.LOAD_WORK_TASKS_LIST:
                HttpResult result = (HttpResult) message.getData();
                // When a result arrives for this list, loadComplete is the only step taken here.
                loadComplete();
                break;
            case 8289:
                // This reload is tagged 65555, so its result is not handled by the 4097 case
                // above. It keeps the search when one is set.
                dataId = 0;
                if (searchItem != null) {
                    presenter.searchOrders(searchItem, dataId, 65555);
                } else {
                    presenter.loadOrders(null, beginTime, endTime, dataId, 65555);
                }
                break;
            case 65553:
                // The event's search replaces the current one and is stored on MyApplication so it
                // outlives this activity. The load then restarts at dataId 0 with the progress
                // indicator shown.
                searchItem = (OrderSearchItem) message.getData();
                MyApplication.getInstance().mSearchItem = searchItem;
                showLoadProgress();
                dataId = 0;
                presenter.searchOrders(searchItem, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
                break;
            default:
                break;

        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "待办任务池";
    }

    @Override
    public void refreshData() {
        // Any running refresh or load-more is closed first so autoRefresh can start a new refresh,
        // which runs the onRefresh listener set in initLayout.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tasks;
    }

    /**
     * Besides recording an analytics event, this creates the presenter, attaches the inherited
     * adapter, sets scope to 1 and makes the first request. It is called only from initData, after
     * initLayout.
     */
    protected void setImmersiveFlags() {
        AnalyticsUtil.trackEvent(this, "byd-todolist02");
        presenter = new TaskListPresenter(this.context);
        recyclerView.setAdapter(adapter);
        scope = 1;

        // 设置初始筛选条件
        Intent mIntent = new Intent();
        mIntent.putExtra("enter_type", 0);
        mIntent.putExtra("operate", "1");
        mIntent.putExtra("code", 0);
        mIntent.putExtra("type", 1);
        orderFilterView.applyIntent(mIntent);

        dataId = 0;

        if (searchItem != null) {
            presenter.searchOrders(searchItem, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
        } else {
            presenter.loadOrders(null, beginTime, endTime, dataId, MsgConstant.LOAD_WORK_TASKS_LIST);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void goGIO(String v) {
        super.goGIO(v);
    }

    @Override
    public void zhuGeIO(String pageName) {
        super.zhuGeIO(pageName);
        // Adds a page record through AnalyticsUtils after the superclass handling.
        AnalyticsUtils.trackPage("首页-待办业务页","二",pageName);
    }

    @Override
    protected boolean isLoadCompleteOnResume() {
        return false;
    }
}
