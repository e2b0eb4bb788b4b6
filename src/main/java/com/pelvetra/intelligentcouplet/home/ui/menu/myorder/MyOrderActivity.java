/*
 * Shows a list of OrderStatusBean entries with per-code counts for one list type taken from the
 * launching intent, and refreshes it through EventBus messages. Startup builds the toolbar and
 * pull-to-refresh, reads the type and title, creates the adapter and presenter, and asks the
 * presenter for the status list. Event 8259 delivers that list, which fills the adapter and total
 * count and then starts a count query whose result is handled under LOAD_ORDERLISTRESP_LIST.
 * ORDER_COUNT_LIST_REFRESH restarts the cycle, and analytics are sent only when the list type is
 * 1.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.myorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.adapter.MyOrderAdapter;
import com.pelvetra.intelligentcouplet.home.presenter.order.OrderListPresenter;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.countTv)
  TextView countTv;
  private MyOrderAdapter adapter;
  private List<OrderStatusBean> orderList;
  /**
   * 当前显示的开始时间
   */
  protected String startDate;
  /**
   * 当前显示的结束时间
   */
  protected String endDate;
  /**
   * 当前的页数
   */
  protected int pageNum = 0;

  /**
   * Read from the ORDER_LIST_TYPE extra; stays -1 when the extra is absent, and only the value 1
   * enables analytics.
   */
  private int orderType = -1;
  /**
   * 订单数量
   */
  private int orderCount = 0;
  private OrderListPresenter presenter;

  /**
   * 大标题
   */
  private String orderTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_order;
  }

  @Override
  protected boolean isLoadCompleteOnResume() {
    return false;
  }

  /**
   * initLayout runs first so the views are configured before setImmersiveFlags creates the adapter
   * and presenter and starts the first load.
   */
  @Override
  protected void initViews() {
    initLayout();
    setImmersiveFlags();
  }

  private void initLayout() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("");
    toolbarTitle.setText("我的工单列表");
    // presenter is assigned later in setImmersiveFlags, still within initViews, so it exists by
    // the time the user can tap the back arrow.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.detachView();
        finish();
      }
    });
    setImmersiveBarHeight(toolbar);
    recyclerView.setLayoutManager(layoutManager);
    // A pull clears the cached list and reloads; the spinner is closed after a fixed 2000 ms
    // delay, not when data arrives.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        if (orderList!=null){
          orderList.clear();
        }
        loadOrders(orderType);
        refreshlayout.finishRefresh(2000);
      }
    });

    // Only pull-down refresh is offered; the load path has no paging.
    refreshLayout.setEnableLoadMore(false);
  }

  private void setImmersiveFlags() {
    if (getIntent() != null) {
      orderType = getIntent().getIntExtra("ORDER_LIST_TYPE", -1);
      orderTitle = getIntent().getStringExtra("ORDER_LIST_TITLE");
    }
    adapter = new MyOrderAdapter();
    recyclerView.setAdapter(adapter);
    orderList = new ArrayList<>();
    presenter = new OrderListPresenter(this);

    // Titles containing 我的工单 or 我的报事 are normalised to their list headings, any other non-empty
    // title is shown as is, and a null or empty one keeps the default set in initLayout.
    if (orderTitle!=null && !TextUtils.isEmpty(orderTitle)){
      if (orderTitle.contains("我的工单")){
        toolbarTitle.setText("我的工单列表");
      }else if (orderTitle.contains("我的报事")){
        toolbarTitle.setText("我的报事列表");
      }else{
        toolbarTitle.setText(orderTitle);
      }
    }

    loadOrders(orderType);
  }

  /**
   * 加载订单列表
   *
   * @param status 查询类型
   */
  private void loadOrders(int status) {
    presenter.loadOrderStatus();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCome(EventMessage event) {
    super.onEventBusCome(event);
    if (event != null) {
      switch (event.getType()) {
        // Merges counts into the entries already in the adapter: for each adapter item the first
        // response bean with the same code supplies its count, and unmatched items keep their old
        // count. For example, adapter codes A and B with a response holding only B=3 leave A
        // unchanged and set B to 3.
        case MsgConstant.LOAD_ORDERLISTRESP_LIST:
          if (event.getData() != null){
            HttpResult<OrderListResp> result = (HttpResult<OrderListResp>) event.getData();
            trackOrderEntry();
            if (result.isSuccess()) {
              trackOrderResult("是","");
              trackOrderError("成功","");
              if (result.data.getList() != null) {
                List<OrderStatusBean> orderStatusBeans = result.data.getList();

                for (int i = 0; i < adapter.getData().size(); i++) {
                  OrderStatusBean orderStatusBean = (OrderStatusBean) adapter.getData().get(i);
                  for (int j = 0; j < orderStatusBeans.size(); j++) {
                    OrderStatusBean orderBean = orderStatusBeans.get(j);
                    if (TextUtils.equals(orderStatusBean.getCode(), orderBean.getCode())){
                      orderStatusBean.setCount(orderBean.getCount());
                      break;
                    }
                  }
                }
              } else {
                LogUtil.d("result.data.getList() == null");
              }
            }else {
              trackOrderResult("否", ErrorMessageUtil.getErrorMessage(result.status));
              trackOrderError("失败",result.msg);
              showToast(ErrorMessageUtil.getErrorMessage(result.status));
            }
          }
          // Runs even for failed or empty responses, so the list is redrawn with whatever counts
          // it now holds.
          adapter.setNewData(adapter.getData());
          break;
        // Expects a List of OrderStatusBean; the presenter prepares it, the adapter takes it with
        // the type and date range, and the presenter's total goes into countTv.
        case 8259:
          if (event.getData() != null) {
            orderList = (List<OrderStatusBean>) event.getData();
            if (!DensityUtil.isEmpty(orderList)) {
              presenter.prepareOrderList(orderList);
              adapter.loadOrders(orderList, orderType, startDate, endDate);
              int count = presenter.countOrders(orderList);
              orderCount = count;
              countTv.setText(String.valueOf(count));

            }
            // Success tracking, the redraw, loadComplete and the count query run whenever data is
            // non-null, even if the list is empty.
            trackOrderResult("是","");
            trackOrderError("成功","");
            adapter.setNewData(adapter.getData());
            loadComplete();
            // LOAD_ORDERLISTRESP_LIST is the event type whose handler above merges the returned
            // counts.
            presenter.queryOrderCounts(startDate, endDate, orderType, MsgConstant.LOAD_ORDERLISTRESP_LIST);
          }
          break;
        // Clears the cached list and restarts the load, showing a progress dialog while it runs.
        case MsgConstant.ORDER_COUNT_LIST_REFRESH:
          if (orderList != null) {
            orderList.clear();
          }
          loadOrders(orderType);//刷新
          showProgress(getResources().getString(R.string.loading));
          break;
        default:
          break;
      }
    } else {
      // A null event only closes any open progress dialog.
      closeProgress();
      LogUtil.d("event==null");
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Detaches the presenter as the activity closes, as the toolbar's back arrow also does.
    presenter.detachView();
  }
  @Override
  public void goGIO(String key) {
    super.goGIO(key);
  }

  @Override
  protected void onResume() {
    super.onResume();
    //清空搜索栏
    MyApplication.getInstance().cleanSearch();
  }

  @Override
  public void zhuGeIO(String key) {
    super.zhuGeIO(key);
    // Only list type 1 is tracked as the my-orders page.
    if (orderType==1){
      AnalyticsUtils.trackEvent("首页-我的工单页","二",key);
    }
  }

  /**
   * Called on every LOAD_ORDERLISTRESP_LIST event with data, before success is checked.
   */
  private void trackOrderEntry(){
    if (orderType==1){
      AnalyticsUtils.trackDuration("点击我的工单","首页-我的工单页","二",distanceStratTime2());
    }
  }
  private void trackOrderResult(String key,String error){
    if (orderType==1){
      AnalyticsUtils.trackResult("点击我的工单","首页-我的工单页","二",key,error);
    }
  }
  private void trackOrderError(String key,String error){
    if (orderType==1){
      AnalyticsUtils.trackStatus("点击我的工单","首页-我的工单页","二",key,error);
    }
  }
}
