package com.pelvetra.intelligentcouplet.mine.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.Map;

/**
 * Working hours: the monthly analysis (reply 4422, list of WorkTimeAnalysisResp), the months of
 * the detail page (4421, list of MonthWorkTimeDetailResp), one month's detail page (4433,
 * StatistyListResp) and the older hour lists (4133, ManHourInfoSetResp).
 */
public class ManHourPresenter {

    /** Rows per page. */
    private static final int PAGE_SIZE = 10;

    private final Context context;

    public ManHourPresenter(Context context) {
        this.context = context;
    }

    public void loadAnalysisData() {
        HttpResultHandler.post(MinePresenter.api().mineWorkTimeAnalysis(MinePresenter.body()), MsgConstant.GET_WORK_TIME_ANALYZE_INFO);
    }

    public void loadMonthData() {
        HttpResultHandler.post(MinePresenter.api().mineWorkTimeMonths(MinePresenter.body()), MsgConstant.GET_MONTH_WORK_TIME_DETAIL_INFO);
    }

    public void loadDetailData(String monthPeriod, String dataId) {
        Map<String, Object> b = MinePresenter.body();
        b.put("monthPeriod", monthPeriod);
        b.put("dataId", dataId);
        HttpResultHandler.post(MinePresenter.api().mineWorkTimeDetail(b), MsgConstant.GET_DAY_WORK_TIME_DETAIL_INFO);
    }

    public void loadManHourInfo(int type, int lastId) {
        Map<String, Object> b = MinePresenter.body();
        b.put("type", type);
        b.put("dataId", lastId);
        b.put("pageSize", PAGE_SIZE);
        HttpResultHandler.post(MinePresenter.api().mineGetWorkingHours(b), MsgConstant.LOAD_MAN_HOUR_INFO);
    }

    public void getManHourList(int type, int lastId) {
        loadManHourInfo(type, lastId);
    }
}
