/*
 * Holds a login status record with an attest state, an info ID, a mobile phone number and a credit
 * number, each with a getter and setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class LoginStatusBean {

    /**
     * attestState and infoId are boxed Integers, so they stay null when never set, and callers
     * that unbox them must check for null first.
     */
    private Integer attestState;
    private Integer infoId;
    private String mobilePhone;
    private String creditNo;

    public Integer getAttestState() {
        return attestState;
    }

    public void setAttestState(Integer attestState) {
        this.attestState = attestState;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }
}
