/*
 * Holds a created payment order as three strings: amount, payment order number and payinfo.
 * payOrderNum is the same field name that PayQueryReq sends.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PayOrder {

    private String reAmount;
    private String payOrderNum;
    private String payinfo;

    public String getReAmount() {
        return reAmount;
    }

    public void setReAmount(String reAmount) {
        this.reAmount = reAmount;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }
}
