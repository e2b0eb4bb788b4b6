package com.pelvetra.intelligentcouplet.home.presenter.statistics;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;

import java.util.Map;

/**
 * The month figures of the statistics screen (received and finished orders and the rates):
 * event 4406 with the HttpResult, null on failure (after the older controller/StatisticsController).
 */
public class StatisticsPresenter {
    public static final int EVENT_MONTH_ORDERS = MsgConstant.STATISTICS_ORDERS_BY_MONTH;

    private final Context context;

    public StatisticsPresenter(Context context) {
        this.context = context;
    }

    /** dataPeriod: a day of the month asked for. */
    public void requestMonthOrderInfo(String dataPeriod) {
        Map<String, Object> body = HomeRequests.body();
        body.put("projectId", String.valueOf(ProjectSelection.INSTANCE.getProjectId()));
        body.put("dataPeriod", dataPeriod);
        HomeRequests.post(HomeRequests.api().homeMonthOrders(body), EVENT_MONTH_ORDERS);
    }
}
