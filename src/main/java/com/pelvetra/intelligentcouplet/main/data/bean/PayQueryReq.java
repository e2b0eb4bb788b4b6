/*
 * Queries a payment by its payment order number, on top of the shared BaseReq fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PayQueryReq extends BaseReq {
    private String payOrderNum;

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }
}
