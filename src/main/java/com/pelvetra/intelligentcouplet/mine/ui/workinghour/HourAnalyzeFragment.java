/*
 * Shows a work-time analysis: a line chart of entries and, for the selected entry, two ring
 * charts. One ring shows the public-area versus in-house split and the other the owner versus
 * employee split. initData calls loadData, which registers the chart's selection listener, shows
 * loading and asks ManHourPresenter for data. The reply comes through EventBus to onEventBusCome,
 * which feeds the list to the line chart and selects its last entry. A selection reported through
 * onOptSelected calls bindAnalysis.
 */
package com.pelvetra.intelligentcouplet.mine.ui.workinghour;

import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.WorkTimeAnalysisResp;
import com.pelvetra.intelligentcouplet.mine.presenter.ManHourPresenter;
import com.pelvetra.intelligentcouplet.mine.widget.chart.AnalyzeCircleChart;
import com.pelvetra.intelligentcouplet.mine.widget.chart.AnalyzeLineChart;
import com.pelvetra.intelligentcouplet.module_common.base.BaseFragment2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HourAnalyzeFragment extends BaseFragment2 {

    @BindView(R.id.line_chart_view)
    AnalyzeLineChart lineChart;

    @BindView(R.id.chart_common)
    AnalyzeCircleChart chartCommon;

    @BindView(R.id.chart_owner)
    AnalyzeCircleChart chartOwner;

    @BindView(R.id.tv_common_order)
    TextView tvCommonOrder;

    @BindView(R.id.tv_private_order)
    TextView tvPrivateOrder;

    @BindView(R.id.tv_member_order)
    TextView tvMemberOrder;

    @BindView(R.id.tv_owner_order)
    TextView tvOwnerOrder;

    @BindView(R.id.tv_owner_ratio)
    TextView tvOwnerRatio;

    @BindView(R.id.tv_common_ratio)
    TextView tvCommonRatio;

    private ManHourPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_houranalyze;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadData();
    }

    protected void loadData() {
        presenter = new ManHourPresenter(getActivity());
        showLoading("加载中...");
        // The listener is set before the request is sent, so it is in place before any data
        // reaches the chart.
        lineChart.setOnOptListener(new AnalyzeLineChart.OnOptListener() {
            @Override
            public void onOptSelected(WorkTimeAnalysisResp monthDetail) {
                bindAnalysis(monthDetail);

            }
        });
        presenter.loadAnalysisData();

    }

    /**
     * Each count arrives as a string and is parsed with Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric text. An entry without monthDetail leaves the
     * views unchanged.
     */
    public void bindAnalysis(WorkTimeAnalysisResp monthDetail) {
        if (monthDetail.getMonthDetail() == null) {
            return;
        }
        //公区工单
        int commonOrderCnt = Integer.parseInt(monthDetail.getMonthDetail().getPublicAreaOrderNum());
        //户内工单
        int innerOrderCnt = Integer.parseInt(monthDetail.getMonthDetail().getInHouseOrderNum());
        // sum is a float, so commonOrderCnt / sum divides in floating point; with an int sum, 3 /
        // 4 would give 0.
        float sum = commonOrderCnt + innerOrderCnt;
        //占比
        int commonRatio = (int) (Math.ceil(sum == 0f ? 0f : (commonOrderCnt / sum) * 100));
        tvCommonOrder.setText("公区工单 " + commonOrderCnt);
        tvPrivateOrder.setText("户内工单 " + innerOrderCnt);
        tvCommonRatio.setText((sum == 0f ? 50 : commonRatio) + "");

        chartCommon.setProgressAnimated(sum == 0f ? 50 : commonRatio, new DecelerateInterpolator());

        //员工工单
        int employeeOrderCnt = Integer.parseInt(monthDetail.getMonthDetail().getServerOrderNum());
        //业主工单
        int ownerOrderCnt = Integer.parseInt(monthDetail.getMonthDetail().getOwnerOrderNum());
        float sum2 = employeeOrderCnt + ownerOrderCnt;
        //占比
        int ownerRatio = (int) (Math.ceil(sum2 == 0f ? 0f : (ownerOrderCnt / sum2) * 100));
        tvMemberOrder.setText("员工工单 " + employeeOrderCnt);
        tvOwnerOrder.setText("业主工单 " + ownerOrderCnt);

        tvOwnerRatio.setText((sum2 == 0f ? 50 : ownerRatio) + "");

        chartOwner.setProgressAnimated(sum2 == 0f ? 50 : ownerRatio, new DecelerateInterpolator());
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Loading is hidden for every event, before the event code is checked.
        hideLoading();
        if (null != event) {
            int eventType = event.getCode();
            if (eventType == MsgConstant.GET_WORK_TIME_ANALYZE_INFO) {
                if (event.getData() == null) {
                    return;
                }
                HttpResult result = (HttpResult) event.getData();
                // A null or empty list returns early, which also keeps the index below from being
                // -1.
                if (result.data == null || ((List) result.data).isEmpty()) {
                    return;
                }
                // Selects the final entry.
                lineChart.setNewData((List) result.data);
                lineChart.selectItem(((List) result.data).size() - 1);

            }
        }
    }


}
