/*
 * Shows a team's order-status groups in one of two tabs, each open only to users holding its
 * permission code: team work orders (type 5) and team reports (type 6). The field type records the
 * active tab and is read by the refresh event, the search item and row clicks. Each
 * BaseListController request passes the type and the event code its reply is expected under.
 * onEventBusCome then refills the shared datas list, orders it, shows it and writes the summed
 * count. On start the first permitted tab is loaded, and tapping a tab resets both tabs' selection
 * and dividers before selecting one and reloading it.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.WorkOrderProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamWorKOrderActivity extends BaseActivity
{

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.teamOrderBtn)
    RelativeLayout teamOrderBtn;

    @Bind(R.id.teamMatterBtn)
    RelativeLayout teamMatterBtn;

    @Bind(R.id.frag_layout)
    FrameLayout fragLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.countTv)
    TextView countTv;

    /**
     * Markers under the tabs: divider_msg is visible while the work-order tab is active, and
     * divider_broad while the report tab is.
     */
    @Bind(R.id.divider_msg)
    View divider_msg;

    @Bind(R.id.divider_broad)
    View divider_broad;

    private BaseRecyclerAdapter<OrderStatusBean> adapter;

    /**
     * One list serves the whole screen: replies clear and refill it rather than replace it, and
     * the adapter is handed this same list each time.
     */
    private List<OrderStatusBean> datas;

    BaseListController baseListController;

    /**
     * Active tab, 5 for work orders or 6 for reports. It starts at 5 and stays 5 if the user holds
     * neither permission.
     */
    private int type = 5;

    private int count = 0;

    protected String beginTime;

    protected String endTime;

    protected int dataId = 0;

    @Override
    protected int getLayout()
    {
        return R.layout.activity_my_team_work_order;
    }

    @Override
    protected void initViewAndData()
    {
        // initView runs first so that initVar can switch its default divider state (work-order
        // marker shown) when only the report permission is held.
        initView();
        initVar();
    }

    private void initVar()
    {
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
                    holder.setText(R.id.countTv, item.getCount() + "");
                    ImageView order_status_img = (ImageView) holder
                            .getView(R.id.order_status_img);
                    WorkOrderProcessUtils.setOrderListStatusView(item.getCode(),order_status_img);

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
                // Rows index datas, which the adapter shares, so position picks the clicked
                // group's code and name. The extras also carry the active tab's type as text, e.g.
                // "6".
                if (datas != null && datas.size() > 0)
                {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code",
                            datas.get(position).getCode());
                    map.put("title",
                            datas.get(position).getName());
                    map.put("type", type + "");
                    map.put("beginTime",
                            beginTime);
                    map.put("endTime", endTime);
                    ActivityUtil.skipAnotherActivity(
                            MyTeamWorKOrderActivity.this,
                            ToOrderListActivity.class, map);
                }
                else
                {
                    LogUtils.w(MyTeamWorKOrderActivity.this.getString(R.string.data_is_empty));
                }
            }

        });

        recyclerView.setAdapter(adapter);
        datas = new ArrayList<>();
        baseListController = new BaseListController(this);

        // The dialog shown here is closed by the 4243 reply, or at once when neither permission is held.
        showLoadProgress();
        // 权限过滤
        if (baseListController
                .checkPermission("YD_TD_TDGD"))
        {
            // The work-order permission is checked first: when held, that tab is loaded and
            // selected, and the report tab is not requested at start.
            baseListController.getOrderList(beginTime, endTime, 5,
                    MsgConstant.LOAD_TEAM_ORDER);
            teamOrderBtn.setSelected(true);
        }
        else
        {
            if (baseListController
                    .checkPermission("YD_TD_TDBS"))
            {
                teamMatterBtn.setSelected(true);
                // Only the report permission is held, so the state, including its divider,
                // switches to the report tab before type 6 is requested.
                type = 6;
                divider_broad.setVisibility(View.VISIBLE);
                divider_msg.setVisibility(View.GONE);
                // This start-up request replies under LOAD_TEAM_ORDER even for type 6; both reply
                // codes are handled identically, so the report rows still fill the list.
                baseListController.getOrderList(beginTime, endTime, 6,
                        MsgConstant.LOAD_TEAM_ORDER);
            }
            else
            {
                // Neither permission: no request is sent and no tab is selected, so the list stays
                // empty and type stays 5.
                closeProgress();
            }
        }
    }

    private void initView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("我的团队工单/报事");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                baseListController.cancelOrderListReq();
                finish();
            }
        });
        divider_msg.setVisibility(View.VISIBLE);
        divider_broad.setVisibility(View.GONE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event)
    {
        super.onEventBusCome(event);
        if (event != null)
        {
            switch (event.getCode())
            {
            // Replies for either tab go through identical steps. On success the shared list is
            // cleared and refilled, ordered by the controller and shown with its summed count; on
            // failure or missing data the count shows 0 and the rows are not touched.
            case MsgConstant.LOAD_TEAM_ORDER:
                if (event.getData() != null)
                {
                    // Unchecked cast: the sender must put an HttpResult<OrderListResp> under this
                    // code.
                    HttpResult<OrderListResp> result = (HttpResult<OrderListResp>) event
                            .getData();
                    if (result.isSuccess())
                    {
                        if (datas != null)
                        {
                            datas.clear();
                        }
                        datas.addAll(result.data.getList());
                        // orderStatusSort's return is unused, so any ordering it applies is made
                        // on datas itself before the adapter sees it.
                        baseListController.orderStatusSort(datas);
                        adapter.changeDataSource(datas);
                        count = baseListController.getOrderCount(datas);
                        countTv.setText(String.valueOf(count));
                    }
                    else
                    {
                        // PromptUtil maps the failed status to the message shown briefly.
                        tipShort(PromptUtil.getPrompt(result.status));
                        count = 0;
                        countTv.setText(String.valueOf(count));
                    }
                }
                else
                {
                    LogUtils.w(getResources().getString(R.string.event_data_null));
                    count = 0;
                    countTv.setText(String.valueOf(count));
                }
                // Closed whatever the outcome, ending the dialog shown before the request.
                closeProgress();
                break;

            case MsgConstant.LOAD_TEAM_MATTER:
                if (event.getData() != null)
                {
                    HttpResult<OrderListResp> result = (HttpResult<OrderListResp>) event
                            .getData();
                    if (result.isSuccess())
                    {
                        if (datas != null)
                        {
                            datas.clear();
                        }
                        datas.addAll(result.data.getList());
                        baseListController.orderStatusSort(datas);
                        adapter.changeDataSource(datas);
                        count = baseListController.getOrderCount(datas);
                        countTv.setText(String.valueOf(count));
                    }
                    else
                    {
                        tipShort(PromptUtil.getPrompt(result.status));
                        count = 0;
                        countTv.setText(String.valueOf(count));
                    }
                }
                else
                {
                    LogUtils.w(getResources().getString(R.string.event_data_null));
                    count = 0;
                    countTv.setText(String.valueOf(count));
                }
                closeProgress();
                break;

            // Reload request from elsewhere: the list is emptied first, and the active type picks
            // both the request type and its reply code.
            case MsgConstant.ORDER_COUNT_LIST_REFRESH:
                if (datas != null)
                {
                    datas.clear();
                }
                if (type == 5)
                {
                    baseListController.getOrderList(beginTime, endTime, 5,
                            MsgConstant.LOAD_TEAM_ORDER);
                }
                else
                {
                    baseListController.getOrderList(beginTime, endTime, 6,
                            MsgConstant.LOAD_TEAM_MATTER);
                }
                // This dialog is closed by whichever reply code the chosen request names.
                showProgress(getResources().getString(R.string.loading));
                break;
            }
        }
        else
        {
            closeProgress();
            // With no event to process, the dialog is closed and a no-data message is shown, with
            // 5000 passed as its time.
            ToastUtil.setToatBytTime(context,
                    getResources().getString(R.string.no_load_data),
                    5000);
        }
    }

    /**
     * Switches tabs. resetBtn hides both dividers and resetBtnBg clears both selections, so
     * exactly one tab ends up selected with its own divider shown. The list is emptied before the
     * permission check. With permission, a reload is requested under the tab's own reply code;
     * without it, the emptied list goes to the adapter and a no-permission tip appears, with the
     * count left as it was.
     */
    @OnClick({
            R.id.teamMatterBtn, R.id.teamOrderBtn
    })
    public void onViewClicked(View view)
    {
        resetBtn();
        switch (view.getId())
        {
        case R.id.teamMatterBtn:
            resetBtnBg();
            teamMatterBtn.setSelected(true);
            // type changes even without permission, so refresh, search and row clicks follow the
            // newly chosen tab.
            type = 6;
            if (datas != null)
            {
                datas.clear();
            }
            if (baseListController
                    .checkPermission("YD_TD_TDBS"))
            {
                showLoadProgress();
                baseListController.getOrderList(beginTime, endTime, 6,
                        MsgConstant.LOAD_TEAM_MATTER);
            }
            else
            {
                // Without this call the adapter would keep showing the old tab's rows, since datas
                // was just cleared without notifying it.
                adapter.changeDataSource(datas);
                tipShort(getString(com.pelvetra.intelligentcouplet.R.string.no_have_permission));
            }

            divider_broad.setVisibility(View.VISIBLE);
            divider_msg.setVisibility(View.GONE);
            break;

        case R.id.teamOrderBtn:
            resetBtnBg();
            teamOrderBtn.setSelected(true);
            type = 5;
            if (datas != null)
            {
                datas.clear();
            }
            if (baseListController
                    .checkPermission("YD_TD_TDGD"))
            {
                showLoadProgress();
                baseListController.getOrderList(beginTime, endTime, 5,
                        MsgConstant.LOAD_TEAM_ORDER);
            }
            else
            {
                adapter.changeDataSource(datas);
                tipShort(getString(com.pelvetra.intelligentcouplet.R.string.no_have_permission));
            }
            divider_msg.setVisibility(View.VISIBLE);
            divider_broad.setVisibility(View.GONE);

            break;

        }
    }

    /**
     * Clears only the selection state; the dividers are handled by resetBtn.
     */
    private void resetBtnBg()
    {
        teamOrderBtn.setSelected(false);
        teamMatterBtn.setSelected(false);

    }

    private void resetBtn()
    {
        divider_broad.setVisibility(View.GONE);
        divider_msg.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Besides the normal back handling, cancels the controller's pending list request, as the
        // toolbar arrow does.
        baseListController.cancelOrderListReq();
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
            // Search uses the active tab's type, so it follows the last tab chosen even if that
            // tab lacked permission.
            baseListController.searchAction(0, type, this);
        }
        return super.onOptionsItemSelected(item);
    }
}
