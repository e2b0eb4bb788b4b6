/*
 * Request on BaseReq carrying only a work order id, held as long.
 */
package com.pelvetra.intelligentcouplet.bean;

public class DefaultPostItemReq extends BaseReq {

    private long workId;

    public long getWorkId() {
        return workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }
}
