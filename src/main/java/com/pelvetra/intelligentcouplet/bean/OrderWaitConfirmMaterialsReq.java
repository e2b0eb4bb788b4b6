/*
 * Request body that asks for the materials waiting to be confirmed on one work order, carrying its
 * own session token and a long order id rather than extending BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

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
