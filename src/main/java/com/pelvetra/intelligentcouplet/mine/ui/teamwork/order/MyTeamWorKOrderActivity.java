/*
 * Shows the team's order list and matter list behind two tabs, with an item count beside them.
 * Loading works as request and reply: OrderListPresenter.loadTeamOrders is given a type and an
 * event code, and the result comes back through EventBus to onEventBusCome on the main thread.
 * That handler refills orderList, runs prepareOrders, hands the list to the adapter and shows
 * countOrders in countTv. orderType is the state shared by the tab clicks, the refresh event and
 * the adapter; it holds 5 for the order tab and 6 for the matter tab. Each tab is gated by a
 * presenter permission check before any request is sent.
 */
package com.pelvetra.intelligentcouplet.mine.ui.teamwork.order;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.mine.adapter.MyTeamWorKOrderAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamWorKOrderActivity extends BaseActivity {

    @BindView(R.id.teamOrderBtn)
    RelativeLayout teamOrderBtn;//我的团队工单
    @BindView(R.id.teamMatterBtn)
    RelativeLayout teamMatterBtn;//我的团队报事
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.countTv)//工单数目
            TextView countTv;
    @BindView(R.id.divider_msg)//消息底部滚动线
            View divider_msg;
    @BindView(R.id.divider_broad)// 广播底部滚动线
            View divider_broad;
    @BindView(R.id.msgTv)//消息
            TextView titleOrder;
    @BindView(R.id.divider_broadCast)//广播
            TextView titleReporting;

    protected String orgId;
    protected String userId;

    /**
     * Starts at 5 to match the order tab. Both the matter tab and initLayout switch it to 6,
     * initLayout doing so when only the matter permission is held.
     */
    private int orderType = 5;

    private MyTeamWorKOrderAdapter adapter;
    /**
     * The same instance is reused across loads: each result clears it, refills it in place and
     * passes it to the adapter again.
     */
    private List<OrderStatusBean> orderList;
    private int orderCount = 0;
    OrderListPresenter orderPresenter;

    protected int pageIndex = 0;


    @Override
    protected void initViews() {
        // setImmersiveFlags must run before initLayout. It attaches the layout manager and paints
        // tab 1, and initLayout may then repaint tab 2 when only the matter permission is held. In
        // the reverse order a matter list would show under a highlighted order tab.
        setImmersiveFlags();
        initLayout();
        //统计-我的团队-团队工单、报事
        AnalyticsUtil.onEvent(this, "byd-management05");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // Search is opened with the current orderType, so searching from the matter tab
            // searches type 6.
            orderPresenter.openSearch(0, orderType, this, null);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team_work_order;
    }


    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Picks the starting tab from permissions: the order permission wins if it is held. Otherwise
     * the matter permission switches orderType to 6 and the tab style to 2 before loading. With
     * neither permission no request is sent and the list stays empty.
     */
    private void initLayout() {
        adapter = new MyTeamWorKOrderAdapter();
        recyclerView.setAdapter(adapter);
        orderList = new ArrayList<>();

        // In this class the presenter is assigned only here, so onOptionsItemSelected,
        // onEventBusCome and onBackPressed depend on initViews having run first.
        orderPresenter = new OrderListPresenter(this);
        if (orderPresenter.hasPermission("YD_TD_TDGD")) {
            orderPresenter.loadTeamOrders(userId, orgId, 5, MsgConstant.LOAD_TEAM_ORDER);
            teamOrderBtn.setSelected(true); //按钮
        } else if (orderPresenter.hasPermission("YD_TD_TDBS")) {
            teamMatterBtn.setSelected(true);
            orderType = 6;
            updateTabs(2);
            orderPresenter.loadTeamOrders(userId, orgId, 6, MsgConstant.LOAD_TEAM_ORDER);
        }
    }


    /**
     * 初始化列表布局与标题
     */
    private void setImmersiveFlags() {
        //添加默认的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Without a layout manager the RecyclerView lays out no items, so it is attached before
        // any data arrives.
        recyclerView.setLayoutManager(layoutManager);
        setGeneralTitle("我的团队工单/报事");
        // Paints the order tab as the default; initLayout may override this.
        updateTabs(1);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                // Handles matter results. Unlike the LOAD_TEAM_ORDER branch, a failed reply or a
                // missing payload leaves countTv showing its previous value.
                case MsgConstant.LOAD_TEAM_MATTER:
                    if (event.getData() != null) {
                        HttpResult orderListResp = (HttpResult) event.getData();
                        if (orderListResp.isSuccess()) {
                            if (orderList != null) {
                                orderList.clear();
                            }
                            // The payload is cast to OrderListResp. prepareOrders runs on the list
                            // before the adapter sees it, and the number shown comes from
                            // countOrders rather than directly from the list's size.
                            orderList.addAll(((OrderListResp) orderListResp.data).getList());
                            orderPresenter.prepareOrders(orderList);
                            adapter.setOrderData(orderList, orderType, userId, orgId);
                            orderCount = orderPresenter.countOrders(orderList);
                            countTv.setText(String.valueOf(orderCount));

                        } else {
                            showShortToast(ErrorMessageUtil.getErrorMessage(orderListResp.status));

                        }
                    } else {
                        LogUtil.d(getResources().getString(R.string.event_data_null));
                    }
                    // Progress is closed on every outcome of this branch, including failure.
                    closeProgress();

                    break;
                // Reloads whichever tab orderType names and shows progress. The reply arrives as
                // LOAD_TEAM_ORDER or LOAD_TEAM_MATTER, and that branch closes the progress.
                case MsgConstant.ORDER_COUNT_LIST_REFRESH:
                    if (orderList != null) {
                        orderList.clear();
                    }
                    if (orderType == 5) {

                        orderPresenter.loadTeamOrders(userId, orgId, 5, MsgConstant.LOAD_TEAM_ORDER);


                    } else {
                        orderPresenter.loadTeamOrders(userId, orgId, 6, MsgConstant.LOAD_TEAM_MATTER);

                    }
                    showProgress(getResources().getString(R.string.loading));
                    break;
                // Follows the same flow as the matter branch, except that a failure or missing
                // data resets the count to 0.
                case MsgConstant.LOAD_TEAM_ORDER:
                    if (event.getData() != null) {
                        HttpResult orderListResp = (HttpResult) event.getData();
                        if (orderListResp.isSuccess()) {
                            if (orderList != null) {
                                orderList.clear();
                            }
                            orderList.addAll(((OrderListResp) orderListResp.data).getList());
                            orderPresenter.prepareOrders(orderList);
                            adapter.setOrderData(orderList, orderType, userId, orgId);
                            orderCount = orderPresenter.countOrders(orderList);
                            countTv.setText(String.valueOf(orderCount));

                        } else {
                            showShortToast(ErrorMessageUtil.getErrorMessage(orderListResp.status));
                            orderCount = 0;
                            countTv.setText(String.valueOf(orderCount));
                        }
                    } else {
                        LogUtil.d(getResources().getString(R.string.event_data_null));
                        orderCount = 0;
                        countTv.setText(String.valueOf(orderCount));
                    }

                    closeProgress();

                    break;

                default:
                    break;
            }
        } else {
            // A null event closes any pending progress and shows a no-data toast, passing 5000 as
            // its duration.
            closeProgress();
            ToastUtils2.show(context, getResources().getString(R.string.no_load_data), 5000);
        }
    }


    @OnClick({R.id.teamOrderBtn, R.id.teamMatterBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teamOrderBtn:
                // Each tab click clears the selection, marks its tab, sets orderType and empties
                // orderList. It then either clears the adapter and requests that type, or, without
                // permission, hands the adapter the emptied list and shows a toast. The tab style
                // changes in both cases.
                clearTabSelection();
                teamOrderBtn.setSelected(true);
                orderType = 5;
                if (orderList != null) {
                    orderList.clear();
                }
                if (orderPresenter.hasPermission("YD_TD_TDGD")) {
                    adapter.clearData();//清空数据
                    orderPresenter.loadTeamOrders(userId, orgId, 5, MsgConstant.LOAD_TEAM_ORDER);
                } else {
                    // orderList was just cleared, so this shows an empty list for the new type.
                    adapter.setOrderData(orderList, orderType, userId, orgId);
                    showShortToast(getString(R.string.no_have_permission));
                }
                updateTabs(1);
                break;
            case R.id.teamMatterBtn:
                clearTabSelection();
                teamMatterBtn.setSelected(true);
                orderType = 6;
                if (orderList != null) {
                    orderList.clear();
                }
                //清空之前的数据
                if (orderPresenter.hasPermission("YD_TD_TDBS")) {
                    adapter.clearData();
                    orderPresenter.loadTeamOrders(userId, orgId, 6, MsgConstant.LOAD_TEAM_MATTER);
                } else {
                    adapter.setOrderData(orderList, orderType, userId, orgId);
                    showShortToast(getString(R.string.no_have_permission));
                }
                updateTabs(2);
                break;
            default:
                break;
        }

    }


    /**
     * 清除所有Tab的选中状态
     */
    private void clearTabSelection() {
        teamOrderBtn.setSelected(false);
        teamMatterBtn.setSelected(false);
    }

    /**
     * 更新Tab样式
     *
     * @param theIndex 1 为工单，其他为报事
     */
    private void updateTabs(int theIndex) {
        // Both dividers and both titles are reset first so that only the chosen tab ends up
        // highlighted. Any index other than 1 highlights the matter tab.
        divider_broad.setVisibility(View.GONE);
        divider_msg.setVisibility(View.GONE);
        titleOrder.setTextColor(getResources().getColor(R.color.content_tv_color));
        titleReporting.setTextColor(getResources().getColor(R.color.content_tv_color));
        if (theIndex == 1) {
            titleOrder.setTextColor(getResources().getColor(R.color.immersive_color));
            divider_msg.setVisibility(View.VISIBLE);
        } else {
            divider_broad.setVisibility(View.VISIBLE);
            titleReporting.setTextColor(getResources().getColor(R.color.immersive_color));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The presenter is detached here, after super has started finishing the activity.
        orderPresenter.detach();
    }
}
