/*
 * Shows a paged list of simplified work orders for one tab and order type, and sends taps on an
 * order to the activity that handles its next step. RenewLoadData clears the shared list and
 * resets the lastId cursor, then loadData asks SimpleOrderController for the page after lastId.
 * The answer arrives later through onEventBusCome, matched to this fragment by tabType's hash
 * code. Pull-to-refresh restarts from zero while load-more continues from lastId. Activities
 * opened through AvoidOnResult report back via onActivityResult, and RESULT_OK reloads the list
 * from the start.
 */
package com.pelvetra.intelligentcouplet.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.activity.AuditOrderActivity;
import com.pelvetra.intelligentcouplet.activity.CheckAcceptOrderActivity;
import com.pelvetra.intelligentcouplet.activity.OrderActivity;
import com.pelvetra.intelligentcouplet.activity.PatrolCompleteActivity;
import com.pelvetra.intelligentcouplet.activity.QJWorkOrderActivity;
import com.pelvetra.intelligentcouplet.activity.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.activity.TaskDistributeActivity;
import com.pelvetra.intelligentcouplet.adapter.SimpleOrderAdapter;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.controller.SimpleOrderController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class SimpleOrderFragment extends IBaseFragment implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadmoreListener, AvoidOnResult.Callback, BaseQuickAdapter.OnItemClickListener {
    private static final String TYPE = "type";
    private static final String TAB_TYPE = "tabTab";
    @Bind(R.id.patrolRecyclerView)
    RecyclerView mPatrolRecyclerView;
    private SimpleOrderAdapter mAdapter;

    /**
     * Paging cursor: 0 asks for the first page, and each accepted response replaces it with the
     * response's lastId.
     */
    private int lastId = 0;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The same List instance is given to the adapter, so clearing it in RenewLoadData empties what
     * the adapter shows.
     */
    private List<PatrolItem.OrderListBean> list = new ArrayList<>();
    private SimpleOrderActivity mActivity;
    private String tabType;
    private String type;
    private SimpleOrderController mController;

    @Override
    protected int getLayout() {
        return R.layout.fragment_simple_order;
    }

    private AvoidOnResult mResult;


    @Override
    protected void initView() {
        // The cast throws ClassCastException unless the host is SimpleOrderActivity, whose
        // screenType loadData reads.
        mActivity = (SimpleOrderActivity) getActivity();
        // Arguments are read only while tabType is empty, so values already given through
        // setTabType are not overwritten.
        if (getArguments() != null && TextUtils.isEmpty(tabType)) {
            tabType = getArguments().getString(TAB_TYPE);
            type = getArguments().getString(TYPE);
        }
        mController = new SimpleOrderController(getActivity());
        mResult = new AvoidOnResult(getActivity());
        mPatrolRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SimpleOrderAdapter(list, type);
        mPatrolRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setEnableAutoLoadmore(false);//关闭自动加载
        RenewLoadData();

    }

    @Override
    protected void initVar() {

    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            //返回成功后重新刷新界面
            RenewLoadData();

        }
    }

    private void loadData() {
        // The result is not returned here; it is posted as an event and handled in onEventBusCome.
        mController.getPatrolCompletingList(type, tabType, lastId,mActivity.screenType);

    }
    /*简单化工单模块刷新数据用*/
    public void RenewLoadData() {
        LogUtils.d("RenewLoadData=" + tabType);
        list.clear();
        lastId=0;
        // When this is reached through setTabType before initView has run, only the fields are
        // reset; initView then performs the first load.
        if (mAdapter==null){
            return;
        }
        // Rebinding the cleared list makes the adapter show nothing while the progress indicator
        // runs.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        showLoadProgress();
        loadData();
    }

    /**
     * Stores tabType and type in the arguments bundle that initView reads.
     */
    public static SimpleOrderFragment newInstance(String tabType, String type) {
        SimpleOrderFragment fragment = new SimpleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAB_TYPE, tabType);
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTabType(String tabType, String type) {

        // Empty values are ignored, leaving the current tab, type and list unchanged.
        if (TextUtils.isEmpty(tabType) || TextUtils.isEmpty(type)) return;
        this.tabType = tabType;
        this.type = type;
        RenewLoadData();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // An event is handled here only when its code equals tabType.hashCode(); closeProgress
        // stops the spinner and both refresh indicators before the data is examined.
        if (tabType.hashCode() == event.getCode()) {
            closeProgress();
            // Null data means the request failed, and a generic load-failed toast is shown; an
            // unsuccessful result shows its own msg instead.
            if (event.getData() != null) {
                HttpResult<PatrolItem> result = (HttpResult<PatrolItem>) event.getData();
                if (result != null && result.isSuccess()) {
                    PatrolItem item = result.data;
                    List<PatrolItem.OrderListBean> orderList = item.getOrderList();
                    // A lastId of -1 appends nothing and keeps the old cursor. Any other value
                    // becomes the new cursor, and the page is appended after the items already
                    // shown.
                    if (item.getLastId() != -1) {
                        lastId = result.data.getLastId();
                        mAdapter.addData(orderList);

                    }
                } else {
                    ToastUtil.setToatBytTime(context, result.msg, 1000);
                }
            } else {
                ToastUtil.setToatBytTime(context, getString(R.string.load_data_failed), 1000);
            }
        } else if (event.getCode() == MsgConstant.GET_APPOINTUSER) {
            //获取班组列表
            List<TeamListResp> data = (List<TeamListResp>) event.getData();
            if (Utils.isListEmpty(data)) {
                return;
            }


        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the adapter's current data so that position indexes the same list the user sees.
        list = adapter.getData();
        final PatrolItem.OrderListBean listBean = list.get(position);
        switch (view.getId()) {
            //审核和受理
            case R.id.tv_ok:
                String currentAction = listBean.getCurrentAction();
                //受理工单
                if (TextUtils.equals("SO_DISPATCH_ORDER", currentAction)) {
                    if (TextUtils.equals(type,"checkAccept")){
                        OrderActivity.navTo(context, mResult, this, listBean.getId(), listBean.getSkillId(), type,listBean.getServiceClassify(),2,listBean.getPosttypeId());
                    }else {
                        OrderActivity.navTo(context, mResult, this, listBean.getId(), listBean.getSkillId(), type, "",0,0);
                    }

                }  else if (TextUtils.equals("SO_COMPLETE_ORDER", currentAction)) {
                    if (TextUtils.equals(type, "patrol")) {
                        PatrolCompleteActivity.navTo(getActivity(), list.get(position).getId(),
                                list.get(position).getIsOrderly(), mResult, this);
                    } else if (TextUtils.equals(type, "audit")) {
                        //审核工单
                        AuditOrderActivity.navTo(context, list.get(position), mResult, this);
                    }else if (TextUtils.equals(listBean.getServiceClassify(),"13")){
                        CheckAcceptOrderActivity.navTo(context,mResult,this,listBean.getId(),listBean.getOrderStatus());
                    }
                }
                break;
            case R.id.tv_taskdistribute:
                //任务分发
                TaskDistributeActivity.navTo(context, mResult, this, listBean.getId(), listBean.getSkillId());
                break;

            case R.id.llayut_phone:
                // Dials the sponsor phone number of the tapped order through Utils.call.
                Utils.call(list.get(position).getSponsorTel(), getActivity());
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        RenewLoadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // In tabs 1 and 2 of SimpleOrderActivity.mTabType, a plain tap on an audit-type order
        // opens the audit screen.
        if(TextUtils.equals(tabType, SimpleOrderActivity.mTabType[1])
                ||TextUtils.equals(tabType, SimpleOrderActivity.mTabType[2]) ){
            if(TextUtils.equals(type, "audit")){
                list = baseQuickAdapter.getData();
                AuditOrderActivity.navTo(context, list.get(i), mResult, this);
            }
        }
        // For checkAccept, service class 12 opens QJWorkOrderActivity with action_type 2 and the
        // order id. Class 13 opens the acceptance check, but only in tab 1.
        if (TextUtils.equals(type,"checkAccept")){
            PatrolItem.OrderListBean orderListBean = (PatrolItem.OrderListBean) baseQuickAdapter.getItem(i);
            if (orderListBean!=null){
                if (TextUtils.equals(orderListBean.getServiceClassify(),"12")){
                    HashMap<String,Object> parma=new HashMap<>();
                    parma.put("action_type",2);
                    parma.put("workOrderId",orderListBean.getId());

                    ActivityUtil.skipAnotherActivity(getActivity(), QJWorkOrderActivity.class,parma);
                }else if (TextUtils.equals(orderListBean.getServiceClassify(),"13")){
                    if (TextUtils.equals(tabType, SimpleOrderActivity.mTabType[1])){
                        CheckAcceptOrderActivity.navTo(context,mResult,this,orderListBean.getId(),orderListBean.getOrderStatus());
                    }
                }
            }
        }
    }

    @Override
    protected void closeProgress() {
        super.closeProgress();
        // Guards against the bound views being absent. Both indicators are finished because either
        // a refresh or a load-more may have started the request.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

}
