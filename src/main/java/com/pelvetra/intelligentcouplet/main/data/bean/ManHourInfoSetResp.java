/*
 * A response that holds a list of ManHourBean entries together with a lastId string and two hour
 * figures, the cumulative total and the current month's hours, both as whole ints.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class ManHourInfoSetResp {
    private String lastId;
    private int workingHoursTotal;//累计工时
    private int currentMonthHours;//当月工时
    /**
     * The list stays null until setList is called, so callers that iterate it must check for null
     * first.
     */
    private List<ManHourBean> list;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public int getWorkingHoursTotal() {
        return workingHoursTotal;
    }

    public void setWorkingHoursTotal(int workingHoursTotal) {
        this.workingHoursTotal = workingHoursTotal;
    }

    public int getCurrentMonthHours() {
        return currentMonthHours;
    }

    public void setCurrentMonthHours(int currentMonthHours) {
        this.currentMonthHours = currentMonthHours;
    }

    public List<ManHourBean> getList() {
        return list;
    }

    public void setList(List<ManHourBean> list) {
        this.list = list;
    }
}
