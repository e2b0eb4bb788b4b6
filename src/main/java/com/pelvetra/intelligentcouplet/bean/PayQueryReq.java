/*
 * Request body that looks up a payment by its payment order number, on top of the fields inherited
 * from BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PayQueryReq extends BaseReq {
    private String payOrderNum;

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }


}
