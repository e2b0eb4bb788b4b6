/*
 * Request extending BaseReq that adds one long workingId, the same name and type that
 * CompletedFilesPathReq uses.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class GetYuncangInfoReq extends BaseReq {

    private long workingId;

    public long getWorkingId() {
        return workingId;
    }

    public void setWorkingId(long workingId) {
        this.workingId = workingId;
    }
}
