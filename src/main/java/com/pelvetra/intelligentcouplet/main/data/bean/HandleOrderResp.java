package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Result of taking an order: the action and work order it created.
 */
public class HandleOrderResp {
    private int actionId;
    private int workId;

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
