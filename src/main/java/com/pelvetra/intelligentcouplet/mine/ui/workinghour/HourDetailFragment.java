/*
 * Shows work-time details one month at a time, with month totals at the top and a paged list of
 * per-day records below. initData loads the month list, and the reply stores monthList and calls
 * selectMonth, which fills the totals and starts a refresh. The refresh listener asks for that
 * month's first page with cursor "0". Each page reply replaces or extends the adapter's data and
 * stores the server's dataId as the cursor for the next load-more. monthIndex and lastDataId are
 * the state that the listeners and the event handler share.
 */
package com.pelvetra.intelligentcouplet.mine.ui.workinghour;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MonthWorkTimeDetailResp;
import com.pelvetra.intelligentcouplet.main.data.bean.StatistyListResp;
import com.pelvetra.intelligentcouplet.mine.presenter.ManHourPresenter;
import com.pelvetra.intelligentcouplet.mine.adapter.DetailDaylAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;
import com.pelvetra.intelligentcouplet.module_common.util.WrapContentLinearLayoutManager;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.MonthPopupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HourDetailFragment extends BaseFragment2 {

    @BindView(R.id.orders_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_complete_order_total)
    TextView tvCompleteOrderTotal;

    @BindView(R.id.tv_trial_order_total)
    TextView tvTrialOrderTotal;

    @BindView(R.id.tv_working_hours)
    TextView tvWorkingHorus;

    @BindView(R.id.btn_more_month)
    View btnMoreMonth;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private DetailDaylAdapter adapter;
    private ManHourPresenter presenter;
    /**
     * Stays null until the first non-empty month reply; while it is null, the refresh and
     * load-more listeners send nothing.
     */
    private List<MonthWorkTimeDetailResp> monthList;
    private MonthPopupDialog monthDialog;

    /**
     * Index into monthList of the month whose totals and records are shown.
     */
    private int monthIndex = 0;
    /**
     * Paging cursor. "0" asks for the first page and makes the reply replace the list. Any other
     * value is the dataId returned with the previous page and makes the reply append.
     */
    private String lastDataId = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hourdetail;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts paging from the first page of the current month.
                lastDataId = "0";
                if (monthList != null) {
                    presenter.loadDetailData(monthList.get(monthIndex).getMonthPeriod(), lastDataId);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (monthList != null) {
                    // Load-more sends the cursor left by the last page, so pages arrive in order.
                    presenter.loadDetailData(monthList.get(monthIndex).getMonthPeriod(), lastDataId);
                }
            }
        });

        // With auto load-more off, the next page is requested only by an explicit pull-up, not by
        // reaching the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);

    }

    @Override
    protected void initData() {
        initAdapter();
    }

    protected void initAdapter() {
        showLoading("加载中...");
        // Starting at 0 means the first month in the reply is shown once the months arrive.
        monthIndex = 0;
        presenter = new ManHourPresenter(getActivity());
        presenter.loadMonthData();
        adapter = new DetailDaylAdapter();
        recyclerView.setAdapter(adapter);
        btnMoreMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists monthList; picking a row selects that month and closes the
                // dialog.
                monthDialog = MonthPopupDialog.show(context, v, monthList, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        selectMonth(position);
                        monthDialog.dismiss();
                    }
                });

            }
        });
    }

    private void selectMonth(int index) {
        if (monthList == null) {
            return;
        }
        // The cursor is reset here as well as in onRefresh, so the next day reply replaces the old
        // month's records instead of appending to them.
        monthIndex = index;
        lastDataId = "0";
        MonthWorkTimeDetailResp monthWorkTimeDetailResp = monthList.get(index);
        // For the heading, the month period is reformatted from the yyyy-MM pattern to the M月
        // pattern.
        tvMonth.setText(DateUtil.formatDate(monthWorkTimeDetailResp.getMonthPeriod(), "yyyy-MM",
                "M月") + "工单合计");
        tvCompleteOrderTotal.setText(monthWorkTimeDetailResp.getTotalInfo()
                .getCurrMonOrderAuitedNum());
        tvTrialOrderTotal.setText(monthWorkTimeDetailResp.getTotalInfo()
                .getCurrMonOrderUnauitedNum());
        tvWorkingHorus.setText(monthWorkTimeDetailResp.getTotalInfo()
                .getCurrMonOrderAuitedTimes());
        //获取月份下的统计数据
        refreshLayout.autoRefresh();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (null != event) {
            int eventType = event.getCode();
            switch (eventType) {
                case MsgConstant.GET_MONTH_WORK_TIME_DETAIL_INFO:
                    if (event.getData() != null) {

                        HttpResult result = (HttpResult) event.getData();
                        // An empty or missing month list keeps the previous monthList and only
                        // hides loading.
                        if (result.data == null || ((List) result.data).isEmpty()) {
                            hideLoading();
                            return;
                        }
                        // monthIndex is kept, so a repeated month reply reselects the month
                        // already shown.
                        monthList = (List<MonthWorkTimeDetailResp>) result.data;
                        selectMonth(monthIndex);
                    }
                    hideLoading();
                    break;
                case MsgConstant.GET_DAY_WORK_TIME_DETAIL_INFO:
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        // A page reply without data stops both the refresh and load-more spinners
                        // and leaves the list unchanged.
                        if (result.data == null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        StatistyListResp statistyListResp = (StatistyListResp)
                                result.data;
                        // Example: after a refresh lastDataId is "0", so page one replaces the
                        // list. Its dataId becomes the cursor, and the next load-more appends page
                        // two.
                        if (TextUtils.equals("0", lastDataId)) {
                            adapter.setNewData(statistyListResp.getList());
                        } else {
                            adapter.addData(statistyListResp.getList());
                        }
                        lastDataId = statistyListResp.getDataId();
                    }

                    // Both finish calls run whichever gesture started the request. A null result
                    // makes the same calls before returning.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    break;
                default:
                    break;
            }
        }
    }

}
