/*
 * Extends BaseResp with one month's work-time result: a display string for the statistics period
 * and a TotalInfoBean with the totals, each stored and returned unchanged.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * 月工作时长resp
 *
 */
public class MonthWorkTimeDetailResp extends BaseResp {


    /**
     * monthPeriod : 11月02日 - 12月01日
     * totalInfo : null
     */

    private String monthPeriod; /*当前月统计周期 */
    /**
     * May be null, as the sample response above shows, so callers must check it before reading any
     * totals.
     */
    private TotalInfoBean totalInfo;

    public String getMonthPeriod() {
        return monthPeriod;
    }

    public void setMonthPeriod(String monthPeriod) {
        this.monthPeriod = monthPeriod;
    }

    public TotalInfoBean getTotalInfo() {
        return totalInfo;
    }

    public void setTotalInfo(TotalInfoBean totalInfo) {
        this.totalInfo = totalInfo;
    }

}
