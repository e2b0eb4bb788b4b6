/*
 * Shows a refreshable, paged list of orders filtered by status and scope taken from the launching
 * intent. `initData` runs `initView` (intent extras, toolbar, pull-to-refresh and load-more
 * listeners) and then `initVar` (adapter, divider, controller, first request). Results come back
 * through the base class and land in `updateList`, which swaps the adapter data and shows the
 * count. Leaving by the toolbar arrow or the back key cancels the pending list request and, when
 * `isChange` is true, posts `ORDER_COUNT_LIST_REFRESH` for other listeners. Search opens from both
 * the search layout and a menu item.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.OrderBean;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToOrderListActivity extends BaseOrderListActivity   {
    private String title;
    /**
     * When true, leaving this screen posts `ORDER_COUNT_LIST_REFRESH` before finishing.
     */
    private boolean isChange=false;
    /**
     * Created in `initVar`. The listeners registered in `initView` dereference it, but they only
     * fire on later user actions, after `initVar` has run.
     */
    private BaseListController controller;
    /**
     * Kept here and also copied into the base class's `operate` when the intent supplies it.
     */
    private String operate;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.countTv)
    TextView countTv;
    @Bind(R.id.toOrderRecyclerView)
    RecyclerView toOrderRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.search_layout)
    LinearLayout searchLayout;


    @Override
    protected int getLayout() {
        return R.layout.activity_to_order_list;
    }

    @Override
    protected void bespeakAction(String bespeakTime, String workId) {
        // Drops the request unless both the time and the work id are present.
        if (bespeakTime != null && workId != null) {
            controller.bespeak(bespeakTime, workId);
        }
    }

    @Override
    protected void initData() {
        initView();
        initVar();
    }

    @Override
    protected void updateList(List<OrderBean> datas) {
        adapter.changeDataSource(datas);
        // The count shows the base class's `totalnum`, not the size of `datas`.
        countTv.setText("" + totalnum);
    }

    @Override
    protected void orderActionResult(int actionId,int workOrderId) {
        // Only `actionId` decides the outcome; `workOrderId` is not used here.
        getResultByActionId(actionId);
    }

    protected void initView() {
        if(getIntent()!=null){
            title = getIntent().getStringExtra("title");

            // The `code` extra arrives as a string and is parsed to int, so a non-numeric value
            // throws `NumberFormatException`. When absent, `status` keeps its inherited value; the
            // same holds for `type` and `scope`.
            if (getIntent().getStringExtra("code") != null) {
                status=Integer.parseInt(getIntent().getStringExtra("code"));
            }
            if (getIntent().getStringExtra("type") != null) {
                scope=Integer.parseInt(getIntent().getStringExtra("type"));
            }

            if (getIntent().getStringExtra("operate") != null) {
                operate=getIntent().getStringExtra("operate");
                super.operate=operate;
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText(title + "列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit steps as `onBackPressed`: notify if changed, cancel the outstanding
                // request, then close.
                if(isChange){
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_COUNT_LIST_REFRESH));
                }
                controller.cancelOrderSetReq();
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        toOrderRecyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A pull-down restarts from the beginning: the cached rows are cleared and
                // `dataId` is reset to 0 before asking for the first page. `finishRefresh(2000)`
                // closes the indicator after 2000 ms whether or not the reply has arrived.
                if(datas!=null) {
                    datas.clear();
                }
                dataId=0;
                controller.getOrderSet(beginTime,endTime,dataId,status,scope,null,0);
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Compares `totalnum` with the configured page size. For example, with `pageSize`
                // 10 and `totalnum` 7, the user gets the last-data tip and the footer closes after
                // 10 ms. Otherwise the next request continues from the current `dataId`.
                if(totalnum<MyApplication.getInstance().pageSize){
                    tipShort(getString(R.string.Was_last_data));
                    refreshlayout.finishLoadmore(10);
                }else{
                    refreshlayout.finishLoadmore(2000);
                    controller.getOrderSet(beginTime,endTime,dataId,status,scope,null,0);
                }

            }
        });
        // Paging only happens on an explicit pull-up, not automatically when the list reaches its
        // end.
        refreshLayout.setEnableAutoLoadmore(false);
    }

    protected void initVar(){
        // `adapter` comes from the base class and must be attached before the first results call
        // `changeDataSource`.
        toOrderRecyclerView.setAdapter(adapter);
        toOrderRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,30, getResources().getColor(R.color.divide_gray_color)));
        controller=new BaseListController(context);
        // The first load passes 0 directly as the starting id, matching what a refresh does.
        controller.getOrderSet(beginTime,endTime,0,status,scope,null,0);
        showLoadProgress();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // The base class sees the event first. Here every event also closes the progress shown by
        // `initVar`, and any exception becomes an operation-failed tip.
        super.onEventBusCome(event);
        try{
            closeProgress();
            if(event!=null) {
                event.getCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tipShort(getString(R.string.operation_exception));
        }
    }

    @OnClick({R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                controller.searchAction(status, scope,this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar navigation handler so that both exits behave the same.
        if(isChange){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_COUNT_LIST_REFRESH));
        }
        controller.cancelOrderSetReq();
        super.onBackPressed();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Does the same as tapping the search layout in `onViewClicked`.
            case R.id.action_search:
                controller.searchAction(status, scope,this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
