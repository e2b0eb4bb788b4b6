/*
 * Lists orders the user can take or grab for the current project, with pull-to-refresh and
 * load-more, on top of BaseOrderListActivity. The base class holds adapter and datas plus the
 * query fields beginTime, endTime, dataId, status and scope. initData runs initView, which sets up
 * the toolbar and refresh listeners, and then initVar. initVar creates the BaseListController,
 * shows the project name and sends the first getOrderSet request. Every later request, whether
 * refresh, load-more or reload after an order action, sends the same shared fields. Leaving by
 * back key or toolbar arrow cancels the pending list request.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.OrderBean;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.ui.PickProjectPopup;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

//我要接单、我要抢单
public class GrabOrderActivity extends BaseOrderListActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Bind(R.id.projectTv)
    TextView projectTv;
    PickProjectPopup pickProjectPopup;
    BaseListController controller;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The pending list request is cancelled after the base back handling, so its answer is not
        // processed for a closing screen.
        super.onBackPressed();
        controller.cancelOrderSetReq();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_graborder;
    }

    @Override
    protected void orderActionResult(int result, int orderId) {
        // Results 1 and 2 open TasksActivity; any other result reloads the list with the current
        // filters.
        if (result == 1 || result == 2) {
            ActivityUtil.start(GrabOrderActivity.this, TasksActivity.class);
        }else{
            controller.getOrderSet(beginTime,endTime,dataId,status,scope,null,0);
        }
    }

    @Override
    protected void initData() {

        // Order matters only loosely: initView's listeners use controller, which initVar sets, but
        // they fire only on later user actions.
        initView();
        initVar();
    }

    @Override
    protected void updateList(List<OrderBean> datas) {
        adapter.changeDataSource(datas);
    }

    @Override
    protected void bespeakAction(String bespeakTime, String traceId) {
        // Both values are required; if either is null no bespeak request is sent.
        if (bespeakTime!= null && traceId != null) {
            controller.bespeak(bespeakTime,traceId);
        }
    }

    protected void initView() {

        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, or getSupportActionBar returns null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        title.setText("我要抢单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.cancelOrderSetReq();
                finish();
            }
        });

        //init recylcayclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //下拉刷新事件监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新状态，清空界面数据，datas，dataId = 0;
                if (datas != null ) {
                    datas.clear();
                }
                // The refresh request is sent with dataId 0, the same value as the first load.
                dataId = 0;
                //然后请求数据
                controller.getOrderSet(beginTime,endTime,dataId,status,scope,null,0);
                // The refresh animation is closed after 2000 ms no matter when the data arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // As with refresh, the load-more indicator closes after 2000 ms independent of the
                // request.
                refreshlayout.finishLoadmore(2000);
                //然后请求数据
                controller.getOrderSet(beginTime,endTime,dataId,status,scope,null,0);
            }
        });

        // Load-more then runs only when the user drags up, not automatically at the list end.
        refreshLayout.setEnableAutoLoadmore(false);

        if ( MyApplication.getInstance().loginInfo != null) {
            MyApplication.getInstance().loginInfo.getItemList();
        }

    }

    protected void initVar() {
        controller = new BaseListController(context);
        // The name comes from the project matching the application's current projectId; with no
        // match the label keeps its layout text.
        LoginInfo.ProjectList project = controller.getProject(MyApplication.getInstance().projectId);
        if (project != null) {
            projectTv.setText(project.getItemName());
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new RecycleViewDivider(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        20,
                        getResources().getColor(R.color.divide_gray_color)));
        // Every request from this screen sends scope 1.
        this.scope = 1;
        //抢单状态
        if(getIntent() != null){
            // Status 4 titles the screen 接单 and 3 titles it 抢单; any other value, including the
            // default -1, keeps 我要抢单.
            status = getIntent().getIntExtra("ORDER_STATUS", -1);
            if(status == 4)
                title.setText("接单");
            else if(status == 3)
                title.setText("抢单");
            // The progress dialog and the first request are tied to the intent check, so without
            // an intent no list is loaded.
            showProgress(getResources().getString(R.string.load_data_progress_msg));
            //请求工单列表
            controller.getOrderSet(beginTime,endTime,dataId,status,scope,null,0);
        }
    }
}
