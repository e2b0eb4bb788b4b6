/*
 * Result of creating a payment: the payment order number, a payment info string and the amount,
 * all stored as strings exactly as received.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PayOrder {
    private String payOrderNum;
    private String payinfo;
    /**
     * The amount is kept as text, so any arithmetic on it first needs parsing by the caller.
     */
    private String reAmount;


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
