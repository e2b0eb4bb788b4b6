/*
 * Response holding the materials waiting to be confirmed on an order: the order's total material
 * price, its problem text and order number, and the list of apply entries.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class OrderWaitConfirmMaterialsResp {
    /**
     * Stored as a plain double exactly as set; nothing here sums applyInfos, so this total and the
     * list can disagree if only one of them is changed.
     */
    private double orderTotalMaterialPrice;
    private String problem;
    private String workingOrderNum;

    private List<ApplyInfosEntity> applyInfos;

    public double getOrderTotalMaterialPrice() {
        return orderTotalMaterialPrice;
    }

    public void setOrderTotalMaterialPrice(double orderTotalMaterialPrice) {
        this.orderTotalMaterialPrice = orderTotalMaterialPrice;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getWorkingOrderNum() {
        return workingOrderNum;
    }

    public void setWorkingOrderNum(String workingOrderNum) {
        this.workingOrderNum = workingOrderNum;
    }

    public List<ApplyInfosEntity> getApplyInfos() {
        return applyInfos;
    }

    public void setApplyInfos(List<ApplyInfosEntity> applyInfos) {
        this.applyInfos = applyInfos;
    }
}
