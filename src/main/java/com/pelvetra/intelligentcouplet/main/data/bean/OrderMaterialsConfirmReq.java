package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Carries a material confirmation for one work order: a token, the order id, apply numbers and a
 * confirmation note, with no base class.
 */
public class OrderMaterialsConfirmReq {
    private String token;
    private long workingId;
    /**
     * applyNos is a single String, and this class neither splits nor joins numbers.
     */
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
