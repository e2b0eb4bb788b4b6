/*
 * Holds one working-week summary: the construction day and the estimated start and end dates as
 * strings, plus a list of delay records of type NowWorkWeekListData.
 */
package com.evlenor.iot.fhh.activity.javaBean;

import java.util.List;

public class NowWorkWeekData {
    public String constructionDay;
    public String estimateStartDate;
    public String estimateEndDate;
    /**
     * May be null if never set; toString then prints null, otherwise it prints each element
     * through NowWorkWeekListData.toString.
     */
    public List<NowWorkWeekListData> listData;

    /**
     * The empty constructor leaves every field null, so values are filled through the setters or
     * the public fields.
     */
    public NowWorkWeekData() {
    }

    @Override
    public String toString() {
        return "NowWorkWeekData{" +
                "constructionDay='" + constructionDay + '\'' +
                ", estimateStartDate='" + estimateStartDate + '\'' +
                ", estimateEndDate='" + estimateEndDate + '\'' +
                ", listData=" + listData +
                '}';
    }

    public String getConstructionDay() {
        return constructionDay;
    }

    public void setConstructionDay(String constructionDay) {
        this.constructionDay = constructionDay;
    }

    public String getEstimateStartDate() {
        return estimateStartDate;
    }

    public void setEstimateStartDate(String estimateStartDate) {
        this.estimateStartDate = estimateStartDate;
    }

    public String getEstimateEndDate() {
        return estimateEndDate;
    }

    public void setEstimateEndDate(String estimateEndDate) {
        this.estimateEndDate = estimateEndDate;
    }

    public List<NowWorkWeekListData> getListData() {
        return listData;
    }

    public void setListData(List<NowWorkWeekListData> listData) {
        this.listData = listData;
    }
}
