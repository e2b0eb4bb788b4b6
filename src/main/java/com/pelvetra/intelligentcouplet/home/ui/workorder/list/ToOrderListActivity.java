/*
 * Shows a pull-to-refresh list of work orders, loaded either by status and scope filters taken
 * from the launching Intent or by a search item shared through MyApplication. initData picks up
 * the shared search item, initLayout reads the Intent extras and wires the refresh and load-more
 * listeners, and setImmersiveFlags then attaches the adapter, creates the OrderListPresenter and
 * starts the first load. Every reload calls searchOrders when searchItem is set and otherwise
 * calls loadOrders with beginTime, endTime, status and scope, using dataId as the offset. EventBus
 * messages on the main thread stop the refresh indicators, reload from offset 0 or swap in a new
 * search item.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.home.widget.OrderFilterView;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.ui.MainActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseOrderListActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.EventTrackUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LaunchSourceManager;
import com.pelvetra.intelligentcouplet.module_common.util.ZhugeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待接单和待抢单列表
 */

public class ToOrderListActivity extends BaseOrderListActivity {

    @BindView(R.id.toOrderRecyclerView)
    RecyclerView toOrderRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.order_filter)
    OrderFilterView orderFilterView;

    private String operateType;
    private String title;//标题
    private String activityName;

    /**
     * When true, onBackPressed posts ORDER_COUNT_LIST_REFRESH before leaving.
     */
    private boolean eventSent = false; //返回时是否需要发送通知事件
    private OrderListPresenter presenter;
    private OrderSearchItem searchItem;

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    protected void initData() {
        // The shared search item gets enter type 1 and is held by reference, so the object on
        // MyApplication is the one changed and later used for searches.
        if (MyApplication.getInstance().mSearchItem != null) {
            MyApplication.getInstance().mSearchItem.setEnterType(1);
            searchItem = MyApplication.getInstance().mSearchItem;
        }
        // initLayout must run first because setImmersiveFlags uses the title, status and scope it
        // reads from the Intent.
        initLayout();
        setImmersiveFlags();
    }

    @Override
    protected void showOrders(List<OrderBean> orders) {
        // The page replaces the adapter's data instead of being appended to it.
        loadComplete();
        adapter.setNewData(orders);
    }

    @Override
    protected void showActionResult(final int position, final int action) {
        // position and action are ignored. The list reloads from offset 0 with the current
        // filters, or with the search item when one is active.
        if (presenter != null) {
            if (searchItem != null)
                presenter.searchOrders(0, searchItem);
            else
                presenter.loadOrders(beginTime, endTime, 0, status, scope, null, 0);
        }
    }

    @Override
    protected boolean isLoadCompleteOnResume() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_order_list;
    }

    protected void initLayout() {

        // 读取传入的参数
        if (getIntent() != null) {
            // Extras that are absent leave status, scope and operate at their base-class values; a
            // non-numeric "code" or "type" makes Integer.parseInt throw NumberFormatException, so
            // "code"="2" gives status 2.
            title = getIntent().getStringExtra("title");
            if (getIntent().getStringExtra("code") != null) {
                status = Integer.parseInt(getIntent().getStringExtra("code"));
            }
            if (getIntent().getStringExtra("type") != null) {
                scope = Integer.parseInt(getIntent().getStringExtra("type"));
            }
            if (getIntent().getStringExtra("operate") != null) {
                // The base-class operate field and the local operateType both receive the same
                // value.
                operate = operateType = getIntent().getStringExtra("operate");
            }
            if (getIntent().getStringExtra("activityName") != null) {
                activityName = getIntent().getStringExtra("activityName");
            }
        }
        setGeneralTitle(title + "列表", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        toOrderRecyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh clears the held data, resets the offset to 0 and rebuilds
                // the filter view from the current status and scope before loading the first page.
                if (datas != null) {
                    datas.clear();
                }
                dataId = 0;
                orderFilterView.applyIntent(presenter.createFilterData(status, scope, ToOrderListActivity.this, null));
                if (searchItem == null)
                    presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
                else
                    presenter.searchOrders(dataId, searchItem);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves dataId as it is, so it continues from whatever offset dataId
                // currently holds.
                if (searchItem != null)
                    presenter.searchOrders(dataId, searchItem);
                else
                    presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
            }
        });
        // With auto load-more off, a further page is requested only when the user pulls up.
        refreshLayout.setEnableAutoLoadMore(false);

    }

    protected void setImmersiveFlags() {
        // The event name is chosen by title, and any other title records no event here.
        if (TextUtils.equals(title, "待抢单")) {
            EventTrackUtil.trackEvent(this, "byd-roborder02");
        } else if (TextUtils.equals(title, "待接单")) {
            EventTrackUtil.trackEvent(this, "byd-takeorders02");
        }
        // The adapter is attached before the first load so that showOrders has a list to fill.
        toOrderRecyclerView.setAdapter(adapter);
        // presenter赋值
        presenter = new OrderListPresenter(context);

        orderFilterView.applyIntent(presenter.createFilterData(status, scope, this, null));
        if (searchItem != null)
            presenter.searchOrders(dataId, searchItem);
        else
            presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);

    }

    @Override
    protected String getTitleText() {
        return title + "列表";
    }


    /*处理EventBus消息：操作成功后关闭刷新框、刷新列表、按搜索条件重新加载*/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // The base class handles the event before the null check, and only non-null events reach
        // the switch below.
        super.onEventBusCome(event);
        if (event == null) return;

        try {
            switch (event.getCode()) {
                // Records a successful click, confirm and outcome, then closes the progress dialog
                // and finishes both the refresh and the load-more indicators, so whichever one is
                // spinning stops.
                case MsgConstant.LOAD_ORDER_SET: {
                    trackClick();
                    trackConfirm("是", "");
                    trackOutcome("成功", "");
                    closeProgress();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;
                }
                // Reloads from the first page, clearing held data and showing progress first.
                case 8289: {
                    if (datas != null) {
                        datas.clear();
                    }
                    showLoadProgress();
                    // This reloads from the first page, with the search item when one is set.
                    dataId = 0;
                    if (searchItem != null)
                        presenter.searchOrders(dataId, searchItem);
                    else
                        presenter.loadOrders(beginTime, endTime, dataId, status, scope, null, 0);
                    break;

                }
                // The event data is cast to OrderSearchItem and also stored on MyApplication, so
                // later instances pick it up in initData and every reload here takes the search
                // path; data of another type throws ClassCastException, which the catch below
                // handles.
                case 65554: {
                    showLoadProgress();
                    searchItem = (OrderSearchItem) event.getData();
                    MyApplication.getInstance().mSearchItem = searchItem;
                    if (datas != null) {
                        datas.clear();
                    }
                    dataId = 0;
                    presenter.searchOrders(dataId, searchItem);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception raised while handling an event shows a toast and records a failed
            // confirm and outcome carrying the same message.
            e.printStackTrace();
            showShortToast(getString(R.string.operation_exception));
            trackConfirm("否", getString(R.string.operation_exception));
            trackOutcome("失败", getString(R.string.operation_exception));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the launch source is 1, MainActivity is started before this screen closes.
        if (LaunchSourceManager.getInstance().getLaunchSource() == 1) {
            ActivityUtil.startActivity(context, MainActivity.class);
        }
        if (eventSent)
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ORDER_COUNT_LIST_REFRESH));
        // The presenter is detached before the base class finishes the activity.
        presenter.detachView();
        super.onBackPressed();
    }

    @Override
    public void goGIO(String entryName) {
        super.goGIO(entryName);
        if (!TextUtils.equals("待抢单", title)) {
            TextUtils.equals("待接单", title);
        }
    }

    @Override
    public void zhuGeIO(String entryName) {
        super.zhuGeIO(entryName);
        // The page view is recorded only when scope is 1.
        if (scope == 1) {
            ZhugeUtil.trackPage("首页-我的工单页-" + title + "列表页", "三", entryName);
        }
    }

    /**
     * Scope 1 with a non-empty title takes precedence over the title checks, so title "待抢单" with
     * scope 1 reports "点击待抢单" on "首页-我的工单页-待抢单列表页" rather than "点击抢单".
     */
    private void trackClick() {
        if (!TextUtils.isEmpty(title) && scope == 1) {
            ZhugeUtil.trackClick("点击" + title, "首页-我的工单页-" + title + "列表页", "三", distanceStratTime2());
        } else if (TextUtils.equals(title, "待抢单")) {
            ZhugeUtil.trackClick("点击抢单", "首页-抢单列表页", "二", distanceStratTime2());
        } else if (TextUtils.equals(title, "待接单")) {
            ZhugeUtil.trackClick("点击接单", "首页-接单列表页", "二", distanceStratTime2());
        } else if (!TextUtils.isEmpty(title) && scope == 1) {
            ZhugeUtil.trackClick("点击" + title, "首页-我的工单页-" + title + "列表页", "三", distanceStratTime2());
        }
    }

    /**
     * Uses the same precedence as trackClick and adds the "异常关闭" title at level "四"; name and note
     * are passed through unchanged.
     */
    private void trackConfirm(String name, String note) {
        if (!TextUtils.isEmpty(title) && scope == 1) {
            ZhugeUtil.trackConfirm("点击" + title, "首页-我的工单页-" + title + "列表页", "三", name, note);
        } else if (TextUtils.equals(title, "待抢单")) {
            ZhugeUtil.trackConfirm("点击抢单", "首页-抢单列表页", "二", name, note);
        } else if (TextUtils.equals(title, "待接单")) {
            ZhugeUtil.trackConfirm("点击接单", "首页-接单列表页", "二", name, note);
        } else if (TextUtils.equals(title, "异常关闭")) {
            ZhugeUtil.trackConfirm("点击取消工单审核", "首页-待办业务-取消工单审核", "四", name, note);
        } else if (!TextUtils.isEmpty(title) && scope == 1) {
            ZhugeUtil.trackClick("点击" + title, "首页-我的工单页-" + title + "列表页", "三", distanceStratTime2());
        }
    }

    /**
     * Mirrors trackConfirm's branch order but reports through trackResult; a title that matches no
     * branch records nothing.
     */
    private void trackOutcome(String name, String note) {
        if (!TextUtils.isEmpty(title) && scope == 1) {
            ZhugeUtil.trackResult("点击" + title, "首页-我的工单页-" + title + "列表页", "三", name, note);
        } else if (TextUtils.equals(title, "待抢单")) {
            ZhugeUtil.trackResult("点击抢单", "首页-抢单列表页", "二", name, note);
        } else if (TextUtils.equals(title, "待接单")) {
            ZhugeUtil.trackResult("点击接单", "首页-接单列表页", "二", name, note);
        } else if (TextUtils.equals(title, "异常关闭")) {
            ZhugeUtil.trackResult("点击取消工单审核", "首页-待办业务-取消工单审核", "四", name, note);
        } else if (!TextUtils.isEmpty(title) && scope == 1) {
            ZhugeUtil.trackResult("点击" + title, "首页-我的工单页-" + title + "列表页", "三", name, note);
        }
    }

}
