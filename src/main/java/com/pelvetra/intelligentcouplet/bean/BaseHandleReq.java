/*
 * Request adding three int ids to BaseReq: item, action and work order. The fields sit below their
 * accessors, and each stays 0 until its setter runs.
 */
package com.pelvetra.intelligentcouplet.bean;

public class BaseHandleReq extends BaseReq {
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getActionId() {
        return actionId;

    }

    public int getWorkId() {
        return workId;
    }

    private int itemId;

    private int actionId;

    private int workId;

}
