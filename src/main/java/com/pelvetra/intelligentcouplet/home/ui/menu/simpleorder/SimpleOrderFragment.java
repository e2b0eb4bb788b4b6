/*
 * Shows a pull-to-refresh list of one order type and one status, with paging. A request goes out
 * through OrderMenuController, and the response arrives later as an EventBus event. The event is
 * matched to this list by the hash of the current tab key, and its rows are appended. lastId
 * carries the paging cursor from one page to the next, and reloadData clears the list and starts
 * again from 0. Button and row clicks open the next process screen through workOrderHelper, and a
 * RESULT_OK coming back reloads the list.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.adapter.SimpleOrderAdapter;
import com.pelvetra.intelligentcouplet.home.presenter.menu.OrderMenuController;
import com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder.QJWorkOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit.AuditOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.check.CheckAcceptOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.distribute.TaskDistributeActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate.OrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.operate.PatrolCompleteActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用界面
 */
public class SimpleOrderFragment extends BaseFragment2 implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.OnItemClickListener, ActivityHelper.ResultListener, OnLoadMoreListener, OnRefreshListener {

    private SimpleOrderAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void initListeners() {
    }

    @BindView(R.id.patrolRecyclerView)
    RecyclerView mPatrolRecyclerView;

    /**
     * Set first from the arguments, and later replaced by setTabAndReload when the activity
     * switches tabs.
     */
    private String tabKey, orderType;// 工单状态: completing(待完成), completed(已完成), closed(已关闭)

    private OrderMenuController orderController;//各种工单的具体接口

    private ActivityHelper workOrderHelper;

    private SimpleOrderActivity activity;

    /**
     * Paging cursor: 0 asks for the first page, and each accepted response stores its own lastId
     * to use in the next request.
     */
    private int lastId = 0;

    /**
     * Shared with the adapter through setNewData, so clearing it empties what the list shows.
     */
    private List<PatrolItem.OrderListBean> orderList = new ArrayList<>();

    @Override
    protected void initView() {

        activity = (SimpleOrderActivity) getActivity();
        // The arguments are read only while tabKey is still empty, so a tab key already set by
        // setTabAndReload is not overwritten.
        if (getArguments() != null && TextUtils.isEmpty(this.tabKey)) {
            this.tabKey = getArguments().getString("tabTab");
            this.orderType = getArguments().getString("type");
        }
        orderController = new OrderMenuController(getActivity());

        this.workOrderHelper = new ActivityHelper(getActivity());

        mPatrolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleOrderAdapter(orderList, orderType);
        mPatrolRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // With auto load disabled, the next page is requested only when the user pulls up.
        mRefreshLayout.setEnableAutoLoadMore(false);

        reloadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_order;
    }


    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Called through ActivityHelper when a process screen returns; only RESULT_OK triggers a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            reloadData();
        }
    }

    private void requestOrders() {
        // 通用类型工单请求！
        orderController.requestOrderList(orderType, tabKey, lastId, activity.screenType);
    }

    public void reloadData() {
        LogUtil.info("RenewLoadData=" + tabKey);
        orderList.clear();
        lastId = 0;
        // Before initView has built the adapter, only the list and the cursor are reset. initView
        // then calls this method again and sends the request.
        if (adapter == null) {
            return;
        }
        adapter.setNewData(orderList);
        adapter.notifyDataSetChanged();
        showLoading();
        requestOrders();
    }

    public static SimpleOrderFragment newInstance(String tabKey, String orderType) {
        SimpleOrderFragment fragment = new SimpleOrderFragment();
        Bundle args = new Bundle();
        args.putString("tabTab", tabKey);
        args.putString("type", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTabAndReload(String tabKey, String orderType) {
        // A call with an empty tab key or order type is ignored and keeps the current list.
        if (TextUtils.isEmpty(tabKey) || TextUtils.isEmpty(orderType)) {
            return;
        }
        this.tabKey = tabKey;
        this.orderType = orderType;
        reloadData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // An event counts as this list's response only if its code equals the hash of the current
        // tab key. After switching from "completing" to "completed", a late reply for "completing"
        // no longer matches.
        if (this.tabKey.hashCode() == event.getCode()) {
            stopRefreshing();
            if (event.getData() != null) {
                HttpResult httpResult = (HttpResult) event.getData();
                if (httpResult != null && httpResult.isSuccess()) {
                    PatrolItem patrolItem = (PatrolItem) httpResult.data;
                    List<PatrolItem.OrderListBean> data = patrolItem.getOrderList();
                    // A lastId of -1 leaves the page's rows unadded and the cursor unchanged.
                    if (patrolItem.getLastId() != -1) {
                        lastId = ((PatrolItem) httpResult.data).getLastId();
                        adapter.addData(data);
                    }
                } else {
                    ToastUtils2.show(this.context, httpResult.msg, 1000);
                }

            } else {
                ToastUtils2.show(this.context, getString(R.string.load_data_failed), 1000);
            }
        } else if (event.getCode() == MsgConstant.GET_APPOINTUSER) {

            // An event with the appointed-user code is handed to DensityUtil.cacheList, whatever
            // the current tab.
            DensityUtil.cacheList((List) event.getData());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // orderList is pointed at the adapter's own data, so position indexes the rows as they are
        // shown.
        orderList = adapter.getData();
        PatrolItem.OrderListBean item = orderList.get(position);
        switch (view.getId()) {
            case R.id.llayut_phone:
                PermissionUtils.callPhone(orderList.get(position).getSponsorTel(), getActivity());
                break;
            case R.id.tv_ok:
                String orderAction = item.getCurrentAction();
                // For a dispatch action, pre-intervention orders also pass the service classify, 2
                // and the post type id, while other types pass "", 0 and 0.
                if (TextUtils.equals("SO_DISPATCH_ORDER", orderAction)) {//转单
                    if (TextUtils.equals(this.orderType, "checkAccept")) {
                        OrderActivity.navTo(context, workOrderHelper, this, item.getId(), item.getSkillId(), this.orderType, item.getServiceClassify(), 2, item.getPosttypeId());
                    } else {
                        OrderActivity.navTo(context, workOrderHelper, this, item.getId(), item.getSkillId(), this.orderType, "", 0, 0);
                    }
                } else if (TextUtils.equals("SO_COMPLETE_ORDER", orderAction)) {
                    // For a complete action the screen depends on the type. Patrol goes to the
                    // patrol completion page and audit goes to the audit page. Otherwise only
                    // service classify "13" opens the check-accept page, and any other case does
                    // nothing.
                    if (TextUtils.equals(this.orderType, "patrol")) {
                        PatrolCompleteActivity.navTo(getActivity(), orderList.get(position).getId(), orderList.get(position).getIsOrderly(), workOrderHelper, this);
                    } else if (TextUtils.equals(this.orderType, "audit")) {
                        AuditOrderActivity.navTo(context, orderList.get(position), workOrderHelper, this);
                    } else if (TextUtils.equals(item.getServiceClassify(), "13")) {//前介工单
                        CheckAcceptOrderActivity.navTo(context, workOrderHelper, this, item.getId(), item.getOrderStatus());
                    }
                }
                break;
            case R.id.tv_taskdistribute:
                TaskDistributeActivity.navTo(context, workOrderHelper, this, item.getId(), item.getSkillId());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestOrders();
    }

    /**
     * 点击条目：品控工单在已完成/已关闭时跳转，前介工单按服务分类跳转
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Audit orders open the audit page on a row click only in the completed or closed tab; in
        // the completing tab the buttons must be used.
        if ((TextUtils.equals(tabKey, SimpleOrderActivity.mTabType[1]) || TextUtils.equals(tabKey, SimpleOrderActivity.mTabType[2])) && TextUtils.equals(orderType, "audit")) {
            orderList = adapter.getData();
            PatrolItem.OrderListBean qualityWorkOrder = orderList.get(position);
            AuditOrderActivity.navTo(context, qualityWorkOrder, workOrderHelper, this);
        }
        if (TextUtils.equals(this.orderType, "checkAccept")) {//前介工单
            PatrolItem.OrderListBean item = (PatrolItem.OrderListBean) adapter.getItem(position);
            // Classify "12" opens the pre-intervention work order page with action_type 2 and the
            // order id.
            if (item != null && TextUtils.equals(item.getServiceClassify(), "12")) {//服务分类为12时跳转到前介工单页面
                HashMap map = new HashMap<>();
                map.put("action_type", 2);
                map.put("workOrderId", item.getId());
                ActivityNavigator.startActivity(getActivity(), QJWorkOrderActivity.class, map);
            } else if (TextUtils.equals(item.getServiceClassify(), "13")) {
                // Classify "13" opens the check-accept page on a row click only in the completed
                // tab.
                if (TextUtils.equals(tabKey, SimpleOrderActivity.mTabType[1])) {//已完成状态仅跳对应界面  待完成状态请点击按钮
                    CheckAcceptOrderActivity.navTo(context, workOrderHelper, this, item.getId(), item.getOrderStatus());
                }
            }
        }
    }

    @Override
    protected void stopRefreshing() {
        super.stopRefreshing();
        // Both the refresh and the load-more indicators are ended, because a reply may answer
        // either gesture.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
