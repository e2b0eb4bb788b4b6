package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * One entry of the working hours list.
 */
public class ManHourBean {
    private String time;
    private String hours;
    private String total;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
