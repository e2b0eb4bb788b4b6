/*
 * Shows a paged, pull-to-refresh list of search results, either work orders or tasks depending on
 * the enterType of the OrderSearchItem passed in the intent. Requests go to ToOrderListController
 * when enterType is 1 and to TasksController otherwise. Results come back as events in
 * onEventBusCome, which appends them to the inherited datas list and hands that list to the
 * inherited adapter. The inherited dataId is the paging cursor: 0 for the first page, then
 * replaced by each successful response's lastId. initView must run before initVar, because initVar
 * picks the controller from enterType.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderBean;
import com.pelvetra.intelligentcouplet.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.bean.OrderSetResp;
import com.pelvetra.intelligentcouplet.bean.Tasks;
import com.pelvetra.intelligentcouplet.controller.TasksController;
import com.pelvetra.intelligentcouplet.controller.ToOrderListController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseOrderListActivity {

    @Bind(R.id.toOrderRecyclerView)
    RecyclerView toOrderRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    private ToOrderListController toOrderListController;
    private TasksController tasksController;

    OrderSearchItem searchItem;//搜索Item
    /**
     * Defaults to 1, so a missing intent extra leads to a work-order search with a null
     * searchItem.
     */
    int enterType = 1;//1:工单，其他:任务

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        initView();
        initVar();
    }

    /**
     * Left empty; this screen fills the list in onEventBusCome instead.
     */
    @Override
    protected void updateList(List<OrderBean> list) {

    }

    /**
     * 根据actionId处理操作结果
     */
    @Override
    protected void orderActionResult(int actionId, int position) {
        // The position is not used; handling depends only on actionId and is done by
        // getResultByActionId.
        getResultByActionId(actionId);
    }

    /**
     * 预约
     * @param bespeatDate 日期
     * @param workId workId
     */
    @Override
    protected void bespeakAction(String bespeatDate, String workId) {
        // A null date or id drops the booking without a tip. The same enterType split as the list
        // requests picks which controller books it.
        if (bespeatDate == null || workId == null)
            return;

        if (enterType == 1) {
            toOrderListController.bespeak(bespeatDate, workId);
        } else {
            tasksController.bespeak(bespeatDate, workId);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "搜索结果");
        Intent intent = getIntent();
        if (intent != null) {
            searchItem = intent.getParcelableExtra("searchItem");
            if (searchItem != null) {
                enterType = searchItem.getEnterType();
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        toOrderRecyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A refresh starts over: the old rows are dropped and the cursor is reset to 0, so
                // the first page is requested again.
                if (datas != null) {
                    datas.clear();
                }
                dataId = 0;
                if (enterType == 1) {
                    toOrderListController.getOrderSet(dataId, searchItem);
                } else {
                    tasksController.getTasks(searchItem, dataId, MsgConstant.SEARCH_WORK_TASKS_LIST);
                }
                // Ends the refresh animation after 2000 ms, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // totalnum below the page size means the last response held less than a full page,
                // so no request is sent. For example, with a page size of 10 and totalnum 7, only
                // the tip is shown and the load-more ends at once.
                if (totalnum < MyApplication.getInstance().pageSize) {
                    tipShort(getString(R.string.Was_last_data));
                    refreshlayout.finishLoadmore(10);
                    return;
                }
                refreshlayout.finishLoadmore(2000);
                if (enterType == 1) {
                    toOrderListController.getOrderSet(dataId, searchItem);
                } else {
                    tasksController.getTasks(searchItem, dataId, MsgConstant.SEARCH_WORK_TASKS_LIST);
                }
            }
        });
        // Load-more happens only on an explicit pull-up, not automatically when the list reaches
        // its end.
        refreshLayout.setEnableAutoLoadmore(false);
    }

    private void initVar() {
        toOrderListController = new ToOrderListController(context);
        tasksController = new TasksController(context);
        toOrderRecyclerView.setAdapter(adapter);
        toOrderRecyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divide_gray_color)));

        if (enterType == 1) {
            // The first page is requested with cursor 0 behind a loading dialog that
            // onEventBusCome closes.
            showLoadProgress();
            toOrderListController.getOrderSet(0, searchItem);
        } else {
            showLoadProgress();
            tasksController.getTasks(searchItem, 0, MsgConstant.SEARCH_WORK_TASKS_LIST);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Closes the dialog for every event, including codes this screen does not handle.
        closeProgress();
        if (event != null) {
            switch (event.getCode()) {
                case MsgConstant.SEARCH_RESULT://工单列表返回结果
                    closeProgress();
                    HttpResult<OrderSetResp> result = (HttpResult<OrderSetResp>) event.getData();
                    // Reset before parsing, so a failed or missing answer leaves totalnum at 0 and
                    // the next load-more stops at its page-size check.
                    totalnum = 0;
                    if (result != null) {
                        if (result.isSuccess()) {
                            if (result.data.getLastId() != null)
                                dataId = Integer.parseInt(result.data.getLastId());
                            // Rows are appended, not replaced; only a refresh clears datas.
                            datas.addAll(result.data.getList());
                            totalnum = result.data.getTotalnum();
                            adapter.changeDataSource(datas);
                        } else {
                            tipShort(PromptUtil.getPrompt(result.status));
                        }
                    } else {
                        tipShort(getResources().getString(R.string.no_load_data));//数据加载失败
                    }


                    break;

                case MsgConstant.SEARCH_WORK_TASKS_LIST://任务列表返回结果
                    closeProgress();
                    if (event.getData() != null) {
                        HttpResult<Tasks> tasksResult = (HttpResult<Tasks>) event.getData();

                        if (tasksResult.isSuccess()) {
                            if (tasksResult.data.getList() != null) {
                                datas.addAll(tasksResult.data.getList());
                                adapter.changeDataSource(datas);
                            }

                            // The cursor moves only when lastId is present; otherwise the next
                            // load-more sends the same cursor again.
                            if (tasksResult.data.getLastId() != null)
                                dataId = Integer.parseInt(tasksResult.data.getLastId());


                            // Returns on success so the failure tip below runs only for an
                            // unsuccessful status.
                            return;
                        }
                        tipShort(PromptUtil.getPrompt(tasksResult.status));
                    } else {
                        tipShort(getResources().getString(R.string.load_data_failed));
                    }
            }
        }
    }
}
