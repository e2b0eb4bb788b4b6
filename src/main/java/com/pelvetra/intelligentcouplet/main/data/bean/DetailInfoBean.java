/*
 * Groups a list of DayDetailBean rows under one dayPeriod string, so a caller walks each period
 * and then the rows inside it.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class DetailInfoBean {

    private String dayPeriod;
    private List<DayDetailBean> dayDetail;

    public String getDayPeriod() {
        return dayPeriod;
    }

    public void setDayPeriod(String dayPeriod) {
        this.dayPeriod = dayPeriod;
    }

    /**
     * Returns the stored list itself, so a caller's edits show in this bean; it is null if
     * setDayDetail was never called.
     */
    public List<DayDetailBean> getDayDetail() {
        return dayDetail;
    }

    public void setDayDetail(List<DayDetailBean> dayDetail) {
        this.dayDetail = dayDetail;
    }
}
