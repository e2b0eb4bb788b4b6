/*
 * Reply listing the material requests that wait for confirmation on one work order, together with
 * its order number, problem text and total material price.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class OrderWaitConfirmMaterialsResp {

    /**
     * A double, so decimal prices are held only approximately and may need rounding when shown.
     */
    private double orderTotalMaterialPrice;
    private String problem;
    private String workingOrderNum;
    /**
     * Null when the reply holds no list, so check it before iterating.
     */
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
