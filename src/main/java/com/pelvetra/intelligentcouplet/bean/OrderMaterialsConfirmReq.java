/*
 * Mutable request holder for confirming materials: a token, a long work id, the apply numbers as
 * one String and a confirmation description, each with a plain getter and setter.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderMaterialsConfirmReq {
    /**
     * token :
     * workingId : 发改委+1464854302607
     * applyNos : ["XHHPO201605296002","XHHPO201605296003"]
     * confirmDesc : sua
     */

    private String token;
    /**
     * A long, so ids wider than the int range fit; it reads back as 0 until set.
     */
    private long workingId;
    private String applyNos;
    private String confirmDesc;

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

    public String getApplyNos() {
        return applyNos;
    }

    public void setApplyNos(String applyNos) {
        this.applyNos = applyNos;
    }

    public String getConfirmDesc() {
        return confirmDesc;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }
}
