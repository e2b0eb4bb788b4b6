/*
 * Requests a payment for a business record. On top of the BaseReq fields it adds the amount as a
 * string, the business id and an int payment-way code.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PayOrderReq extends BaseReq {

    /**
     * The amount is a string, so the caller decides its format; nothing here parses it.
     */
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
