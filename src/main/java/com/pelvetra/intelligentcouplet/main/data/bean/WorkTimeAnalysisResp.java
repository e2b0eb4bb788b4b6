/*
 * Adds a month period string and a MonthDetailBean to the fields inherited from BaseResp, exposed
 * only through plain getters and setters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class WorkTimeAnalysisResp extends BaseResp {

    private String monthPeriod;

    private MonthDetailBean monthDetail;//月份信息

    public String getMonthPeriod() {
        return monthPeriod;
    }

    public void setMonthPeriod(String monthPeriod) {
        this.monthPeriod = monthPeriod;
    }

    public MonthDetailBean getMonthDetail() {
        return monthDetail;
    }

    public void setMonthDetail(MonthDetailBean monthDetail) {
        this.monthDetail = monthDetail;
    }


}
