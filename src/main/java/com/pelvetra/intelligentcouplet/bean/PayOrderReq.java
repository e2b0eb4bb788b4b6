/*
 * Request body for creating a payment. It adds a string amount, a business id and an int
 * payment-way code to the fields inherited from BaseReq, with no validation.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PayOrderReq  extends BaseReq{
    private String reAmount;
    private String businessId;
    private int payWay;


    public String getReAmount() {
        return reAmount;
    }

    public void setReAmount(String reAmount) {
        this.reAmount = reAmount;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }


}
