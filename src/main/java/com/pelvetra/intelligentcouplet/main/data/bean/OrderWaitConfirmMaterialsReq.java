/*
 * Asks for the materials awaiting confirmation on one work order. It does not extend BaseReq, so
 * it carries its own token beside the long workingId.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderWaitConfirmMaterialsReq {
    private String token;
    private long workingId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getWorkingId() {
        return workingId;
    }

    public void setWorkingId(long workingId) {
        this.workingId = workingId;
    }

}
