/*
 * Extends BaseResp with three ints: action status, action id and work id. Each is a plain field
 * with a getter and setter, defaults to 0 until set, and is not checked or interpreted here.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ApplyDutyResp extends BaseResp {


    /**
     * actionStatus : 0
     * actionId : 15057
     * workId : 1234534
     */

    private int actionStatus;
    private int actionId;
    private int workId;

    /**
     * Returns the raw status integer as received; no status values are mapped or validated in this
     * class.
     */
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
