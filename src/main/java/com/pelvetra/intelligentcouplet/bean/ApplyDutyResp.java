/*
 * Response adding three int values to BaseResp: an action status, an action id and a work-order
 * id, each 0 until set.
 */
package com.pelvetra.intelligentcouplet.bean;

public class ApplyDutyResp extends BaseResp {
    private int actionStatus; //操作状态
    private int actionId;// 操作ID
    private int workId;  //工单ID

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
