package com.evlenor.iot.fhh.activity.javaBean;

/**
 * One change of a worker's data (app/queryWorkersDataChange).
 */
public class WorkersDataChangeData {

    public String changeDate;
    public String changeState;
    public String changContent;

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getChangContent() {
        return changContent;
    }

    public void setChangContent(String changContent) {
        this.changContent = changContent;
    }
}
