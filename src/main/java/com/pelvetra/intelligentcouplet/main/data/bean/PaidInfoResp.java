/*
 * Payment and review status of an order: string flags for rejection and payment, a review text and
 * three costs. The three costs are independent doubles, and nothing here checks that labor plus
 * material equals the total.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PaidInfoResp {

    /**
     * The id is a string here, so compare it as text.
     */
    private String id;
    /**
     * isReject and isPaid are strings, so compare them by value with equals, not by reference.
     */
    private String isReject;
    private String verifyInfo;
    private String isPaid;
    /**
     * Cost doubles default to 0.0 when absent, which looks the same as a real zero cost.
     */
    private double actualCost;
    private double actualLaborCost;
    private double actualMaterialCost;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsReject() {
        return isReject;
    }

    public void setIsReject(String isReject) {
        this.isReject = isReject;
    }

    public String getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(String verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public double getActualCost() {
        return actualCost;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }

    public double getActualLaborCost() {
        return actualLaborCost;
    }

    public void setActualLaborCost(double actualLaborCost) {
        this.actualLaborCost = actualLaborCost;
    }

    public double getActualMaterialCost() {
        return actualMaterialCost;
    }

    public void setActualMaterialCost(double actualMaterialCost) {
        this.actualMaterialCost = actualMaterialCost;
    }
}
