/*
 * Request extending BaseReq that adds a single long workId, set and read through its accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class DefaultPostItemReq extends BaseReq {

    private long workId;

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }
}
