/*
 * Extends BaseReq with three int ids: action, item and work. Each is 0 until its setter is called.
 * No id is checked for range or presence.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class BaseHandleReq extends BaseReq {
    /**
     * actionId : 9
     * itemId : 1
     * workId : 5
     */

    private int actionId;
    private int itemId;
    private int workId;

    /**
     * No-argument constructor; all three ids start at 0.
     */
    public BaseHandleReq() {
    }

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
}
