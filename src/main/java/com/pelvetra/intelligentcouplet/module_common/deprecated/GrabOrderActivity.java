/*
 * Lists orders from OrderListPresenter for the current project, with pull-to-refresh and a
 * load-more footer. initData runs initLayout, which sets up the toolbar, the list and the refresh
 * listeners. It then runs setImmersiveFlags, which creates the presenter, attaches the inherited
 * adapter, reads ORDER_STATUS from the intent and makes the first load. Results come back through
 * the BaseOrderListActivity hooks showOrders and showActionResult. The inherited query state
 * (beginTime, endTime, dataId, status, scope) is passed to every loadOrders call.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.byd.lib_base.store.UserStore;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.ui.workorder.todo.TasksActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseOrderListActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GrabOrderActivity extends BaseOrderListActivity {

    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.projectTv)
    TextView projectTv;

    /**
     * Created in setImmersiveFlags. The listeners set in initLayout use it only on user action,
     * which comes after initData has finished.
     */
    OrderListPresenter presenter;

    @Override
    protected void initData() {
        initLayout();

        setImmersiveFlags();
    }

    @Override
    protected void showOrders(List<OrderBean> orderBeans) {
        // setNewData replaces the adapter's contents rather than appending to them.
        adapter.setNewData(orderBeans);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_graborder;
    }

    protected void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        title.setText("我要抢单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is unsubscribed before finishing, as onBackPressed does for the
                // back key.
                presenter.unsubscribe();
                finish();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over: cached items are cleared and dataId is reset to 0 before
                // the load.
                if (datas != null) {
                    datas.clear();
                }
                dataId = 0;
                presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
                // The refresh header is closed after 2000 ms, whatever the load's outcome.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Load more passes the current dataId unchanged; this method does not advance it.
                presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
            }
        });

        // Loading more happens only when the user pulls the footer, not on reaching the end of the
        // list.
        refreshLayout.setEnableAutoLoadMore(false); //禁止自动加载

        if (MyApplication.getInstance().loginInfo != null) {
            MyApplication.getInstance().loginInfo.getItemList();
        }
    }

    protected void setImmersiveFlags() {

        presenter = new OrderListPresenter(this.context);

        // Looks up the project for the stored project id; if none matches, projectTv keeps its
        // layout text.
        LoginInfo.ProjectList project = presenter.findProject(UserStore.instance.getProjectId());
        if(project != null)
            projectTv.setText(project.getItemName());

        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this.context, 0, 20, getResources().getColor(R.color.divide_gray_color)));

        // scope is fixed at 1 before the first load and reused by every later load.
        scope = 1;
        if (getIntent() != null) {
            // status defaults to -1 when the extra is absent. A value of 4 retitles the screen
            // "接单", 3 retitles it "抢单", and any other value keeps "我要抢单" from initLayout.
            status = getIntent().getIntExtra("ORDER_STATUS", -1);
            if (status == Integer.parseInt("4")) {
                title.setText("接单");
            } else if (status == Integer.parseInt("3")) {
                title.setText("抢单");
            }
            // The first load runs only when an intent is present, and the progress message is
            // shown before it starts.
            showProgress(getResources().getString(R.string.load_data_progress_msg));
            presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
        }
    }

    @Override
    protected void showActionResult(int actionType, int success) {
        // Action types 1 and 2 leave for TasksActivity without reloading; any other type reloads
        // the list with the current filters.
        if (actionType == 1 || actionType == 2) {
            ActivityNavigator.navigate(this, TasksActivity.class);
            return;
        }
        presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key unsubscribes only after super.onBackPressed has started finishing the
        // activity.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
