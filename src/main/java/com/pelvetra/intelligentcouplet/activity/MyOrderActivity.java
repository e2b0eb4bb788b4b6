/*
 * Shows the order-status groups for one order type: each row has a name, a count and a status
 * icon, and the header shows the summed count. initViewAndData sets up the toolbar, list and
 * pull-to-refresh, reads the type and an optional title from the intent, and asks
 * BaseListController for the list. The reply comes back as an EventBus event that onEventBusCome
 * handles on the main thread, ordering, showing and counting it. Pull-to-refresh and an
 * ORDER_COUNT_LIST_REFRESH event repeat the request, and a tapped row opens ToOrderListActivity
 * for that group.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.controller.BaseListController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity
{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseRecyclerAdapter<OrderStatusBean> adapter;

    @Bind(R.id.countTv)
    TextView countTv;

    private List<OrderStatusBean> datas;

    /**
     * Total shown in countTv, taken from getOrderCount after each successful reply that carries a
     * list.
     */
    private int count = 0;

    /**
     * Order type read from the ORDER_LIST_TYPE extra. It stays -1 when the extra is absent and is
     * then sent as-is in requests and as "-1" in row clicks.
     */
    private int orderType = -1;

    protected String beginTime;

    protected String endTime;

    protected int dataId = 0;

    private BaseListController controller;

    @Override
    protected int getLayout()
    {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViewAndData()
    {
        // The order matters: initView writes the default heading and initVar then replaces it with
        // the intent title, so swapping the calls would lose that title.
        initView();
        initVar();
    }

    @Override
    public void onBackPressed()
    {
        // Besides the normal back handling, cancels the controller's order-list request, as the
        // toolbar arrow does.
        super.onBackPressed();
        controller.cancelOrderListReq();
    }

    private void initView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("我的工单列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                controller.cancelOrderListReq();
                finish();
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Pull-to-refresh empties the current rows' list and re-requests the same type; the new
        // rows arrive later through onEventBusCome.
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                if (datas != null)
                {
                    datas.clear();
                }
                getData(orderType);
                // finishRefresh(2000) ends the refresh animation after 2000 ms, whether or not the
                // reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        // Pull-up loading is turned off; the list only reloads as a whole.
        refreshLayout.setEnableLoadmore(false);
    }

    private String title;

    private void initVar()
    {

        if (getIntent() != null)
        {
            orderType = getIntent()
                    .getIntExtra("ORDER_LIST_TYPE", -1);
            title = getIntent().getStringExtra("ORDER_LIST_TITLE");
        }

        adapter = new BaseRecyclerAdapter<OrderStatusBean>(this,
                R.layout.my_order_rv_item)
        {

            @Override
            public void convert(BaseRecyclerHolder holder,
                    OrderStatusBean item, int position, boolean isScrolling)
            {
                if (item != null)
                {
                    holder.setText(R.id.nameTv, item.getName());
                    // Appending "" turns the numeric count into text, e.g. 12 becomes "12".
                    holder.setText(R.id.countTv, item.getCount() + "");
                    ImageView order_status_img = (ImageView) holder
                            .getView(R.id.order_status_img);
                    WorkOrderProcessUtils.setOrderListStatusView(item.getCode(),order_status_img);

                    // Each bind gives the row layout full width, content height and zero margins,
                    // replacing whatever params the item layout declared.
                    LinearLayout item_layout = (LinearLayout) holder.getView(R.id.item_layout);
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParam.setMargins(0,0,0,0);
                    item_layout.setLayoutParams(layoutParam);
                }
            }

        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView parent, View view,
                    int position)
            {
                HashMap<String, String> map = new HashMap<>();
                // The guard only checks that the list is non-empty. position indexes the same list
                // the adapter was last given after a reply, so the clicked row's code and name are
                // read from it.
                if (datas != null && datas.size() > 0)
                {
                    map.put("code",
                            datas.get(position).getCode());
                    map.put("title",
                            datas.get(position).getName());
                    map.put("type", orderType + "");
                    map.put("beginTime",
                            beginTime);
                    map.put("endTime", endTime);
                    ActivityUtil.skipAnotherActivity(MyOrderActivity.this,
                            ToOrderListActivity.class, map);

                }
                else
                {
                    LogUtils.w(MyOrderActivity.this.getString(R.string.data_is_empty));
                }

            }

        });

        recyclerView.setAdapter(adapter);
        datas = new ArrayList<>();
        controller = new BaseListController(this);

        // Only a non-empty intent title replaces the default heading set in initView.
        if (title != null && !TextUtils.isEmpty(title))
        {
            toolbarTitle.setText(title);
        }

        // The first load uses the intent type; its reply, tagged LOAD_ORDERLISTRESP_LIST, is what
        // closes the loading dialog opened just after.
        getData(orderType);
        showLoadProgress();
    }

    private void getData(int orderType)
    {
        controller.getOrderList(beginTime, endTime, orderType,
                MsgConstant.LOAD_ORDERLISTRESP_LIST);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event)
    {
        // BaseActivity sees the event first; only the two codes below are handled here, and any
        // other code passes through the switch untouched.
        super.onEventBusCome(event);
        if (event != null)
        {
            switch (event.getCode())
            {
            case MsgConstant.LOAD_ORDERLISTRESP_LIST:
                if (event.getData() != null)
                {
                    HttpResult<OrderListResp> result = (HttpResult<OrderListResp>) event
                            .getData();
                    if (result.isSuccess())
                    {
                        if (result.data.getList() != null)
                        {
                            // datas now refers to the reply's own list, the same one handed to the
                            // adapter, so a later clear() on refresh empties what the adapter
                            // holds.
                            datas = result.data.getList();
                            // The ordering pass returns nothing that is used, so it works on the
                            // list itself, and the adapter receives rows in the order it leaves.
                            controller.orderStatusSort(datas);
                            adapter.changeDataSource(datas);
                            count = controller.getOrderCount(datas);
                            countTv.setText(String.valueOf(count));
                        }
                        else
                        {
                            LogUtils.w("result.data.getList() == null");
                        }
                    }
                    else
                    {
                        // On a failed reply PromptUtil turns the status into a short message; the
                        // rows and count shown before stay as they were.
                        tipShort(PromptUtil.getPrompt(result.status));
                    }
                }

                // Runs for every reply under this code, including one with null data, so the
                // loading dialog does not stay open.
                closeProgress();
                break;

            // Posted from elsewhere to force a reload. Rows are cleared and the same type is
            // re-requested, with a loading dialog that the next LOAD_ORDERLISTRESP_LIST reply
            // closes.
            case MsgConstant.ORDER_COUNT_LIST_REFRESH:
                if (datas != null)
                {
                    datas.clear();
                }
                getData(orderType);
                showProgress(getResources().getString(R.string.loading));
                break;
            }

        }
        else
        {
            closeProgress();
            LogUtils.w("event==null");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.order_search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_search)
        {
            // Search is handed to the controller with 0 and the current order type; the item then
            // goes on to the base handling like any other.
            controller.searchAction(0, orderType, this);
        }
        return super.onOptionsItemSelected(item);
    }
}
