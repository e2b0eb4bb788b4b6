/*
 * Request bean with two String fields, creditNo and telephone; it does not extend BaseReq, so it
 * carries no BaseReq state.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class InfoByIDCardReq {

    /**
     * Kept as a String, so leading zeros and letters in the value are preserved exactly.
     */
    private String creditNo;
    private String telephone;

    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
