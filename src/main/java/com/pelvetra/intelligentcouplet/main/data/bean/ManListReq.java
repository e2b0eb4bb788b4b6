/*
 * Adds an acting user's ID and an action code to BaseReq; both are primitives, so they default to
 * 0 when never set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ManListReq extends BaseReq{
    private long actionUserid;
    private int action;

    public void setActionUserid(long actionUserid) {
        this.actionUserid = actionUserid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getActionUserid() {
        return actionUserid;
    }

    public int getAction() {
        return action;
    }
}
