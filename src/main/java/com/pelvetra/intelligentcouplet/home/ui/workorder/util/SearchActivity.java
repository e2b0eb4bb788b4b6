/*
 * Shows search results as either orders or work tasks, chosen by enterType from the
 * OrderSearchItem in the intent: 1 means orders, any other value means tasks. initData reads the
 * intent and wires refresh and load-more, then creates both presenters, attaches the adapter and
 * sends the first query from id 0. Replies arrive on the event bus as SEARCH_RESULT for orders or
 * SEARCH_WORK_TASKS_LIST for tasks. Each reply appends to datas and moves dataId to the response's
 * last id, which the next load-more sends. Refresh empties datas and resets dataId to 0 before
 * querying again.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.TaskListPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSetResp;
import com.pelvetra.intelligentcouplet.main.data.bean.Tasks;
import com.pelvetra.intelligentcouplet.module_common.base.BaseOrderListActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseOrderListActivity {
    /**
     * Null when the intent lacks it. Then enterType stays 1 and null is passed to the order query.
     */
    OrderSearchItem searchItem;
    private OrderListPresenter orderSearchRepo;


    @BindView(R.id.toOrderRecyclerView)
    RecyclerView toOrderRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    int enterType = 1;//默认进入时列表为工单列表
    private TaskListPresenter taskRepo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


    /**
     * Left empty: results reach the adapter through onEventBusCome.
     */
    @Override
    protected void showOrders(List<OrderBean> datas) {

    }

    @Override
    protected void initData() {
        // Order matters. initLayout sets enterType, which initRecycler reads to pick the first
        // query.
        initLayout();
        initRecycler();
    }

    @Override
    protected void showActionResult(int actType, int resultCode) {
        // After an action finishes, its type is passed to openListByType.
        openListByType(actType);
    }

    private void initLayout() {
        setGeneralTitle("搜索结果");
        Intent intent = getIntent();
        if (intent != null) {
            searchItem = intent.getParcelableExtra("searchItem");
            if (searchItem != null) {
                enterType = searchItem.getEnterType();
            }
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        this.toOrderRecyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                if (datas != null) {
                    // Emptied before the request so the reply, which appends, does not repeat rows
                    // already shown.
                    datas.clear();
                }
                dataId = 0;
                if (enterType == 1) {
                    orderSearchRepo.searchOrders(dataId, searchItem);
                } else {
                    taskRepo.searchTasks(searchItem, dataId, MsgConstant.SEARCH_WORK_TASKS_LIST);
                }
                // The animation ends after 2000 ms no matter when the reply arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // fewer than a full page of results means there is nothing more to load
                if (totalnum < 20) {
                    showShortToast(SearchActivity.this.getString(R.string.Was_last_data));
                    refreshLayout.finishLoadMore(10);
                    return;
                }
                // The animation is set to stop after 2000 ms, and the next page is requested from
                // dataId.
                refreshLayout.finishLoadMore(2000);
                if(enterType==1){
                    orderSearchRepo.searchOrders(dataId, searchItem);
                }else{
                    taskRepo.searchTasks(searchItem, dataId,MsgConstant.SEARCH_WORK_TASKS_LIST);
                }

            }
        });
        // Auto load-more is off, so a page loads only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);
    }

    private void initRecycler() {
        orderSearchRepo = new OrderListPresenter(this.context);
        taskRepo = new TaskListPresenter(context);
        // adapter, datas, dataId and totalnum are inherited fields that the event handler below
        // updates.
        toOrderRecyclerView.setAdapter(adapter);
        toOrderRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                0, 2, this.getResources().getColor(R.color.divide_gray_color)));
        if(enterType==1){
            orderSearchRepo.searchOrders(0, searchItem);
        }else{
            taskRepo.searchTasks(searchItem, 0,MsgConstant.SEARCH_WORK_TASKS_LIST);
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        // Closes the indicator for every message code.
        closeProgress();
        if (null != msg) {
            switch (msg.getCode()) {
                case MsgConstant.SEARCH_RESULT:
                    closeProgress();
                    HttpResult httpResult = (HttpResult) msg.getData();
                    // Reset before any check, so a failed or missing reply leaves totalnum at 0.
                    // The next load-more then stops with the last-data toast, since 0 < 20.
                    totalnum = 0;
                    if (httpResult != null) {
                        if (httpResult.isSuccess()) {
                            //请求成功
                            if (((OrderSetResp) httpResult.data).getLastId() != null) {
                                // The last id comes as a string and is parsed to the int sent as
                                // the next page's start.
                                dataId = Integer.parseInt(((OrderSetResp) httpResult.data).getLastId());
                            }
                            // Appends, so pages build up; only refresh empties the list.
                            datas.addAll(((OrderSetResp) httpResult.data).getList());
                            totalnum = ((OrderSetResp) httpResult.data).getTotalnum();
                            adapter.setNewData(datas);
                        }
                    } else {
                        //无数据
                        showShortToast(getResources().getString(R.string.no_load_data));
                    }
                    // Sets the adapter's own data again, so it redraws even after a failed reply.
                    adapter.setNewData(adapter.getData());
                    break;
                // Task replies never set totalnum here.
                case MsgConstant.SEARCH_WORK_TASKS_LIST:
                    closeProgress();
                    if(msg.getData()!=null){
                        HttpResult httpResultTask=(HttpResult) msg.getData();
                        if (httpResultTask.isSuccess()) {
                            // A page with a null list leaves datas unchanged, but dataId still
                            // moves if a last id is present.
                            if (((Tasks) httpResultTask.data).getList()!=null){
                                datas.addAll(((Tasks) httpResultTask.data).getList());
                                adapter.setNewData(datas);
                            }
                            if (((Tasks) httpResultTask.data).getLastId()!=null) {
                                dataId=Integer.parseInt(((Tasks) httpResultTask.data).getLastId());
                            }
                            // Returning skips the failure toast below. A failed response shows
                            // the status message only.
                            return;
                        } else {
                            //请求有误
                            showShortToast(ErrorMessageUtil.getErrorMessage(httpResultTask.status));
                            // Redraws the current rows unchanged after showing the error.
                            adapter.setNewData(adapter.getData());
                        }
                    } else {
                        showShortToast(getResources().getString(R.string.load_data_failed));
                    }
            }


        }
    }
}
