package com.evlenor.iot.fhh.activity.javaBean;

/**
 * One attendance record of a worker (app/queryWorkersCheckWork).
 */
public class WorkersCheckWork {

    public String checkWorkAdress;
    public String checkWorkTime;

    public String getCheckWorkAdress() {
        return checkWorkAdress;
    }

    public void setCheckWorkAdress(String checkWorkAdress) {
        this.checkWorkAdress = checkWorkAdress;
    }

    public String getCheckWorkTime() {
        return checkWorkTime;
    }

    public void setCheckWorkTime(String checkWorkTime) {
        this.checkWorkTime = checkWorkTime;
    }
}
