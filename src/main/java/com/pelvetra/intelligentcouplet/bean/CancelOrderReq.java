/*
 * Request to cancel a material order, carrying the cancel stock number, the work order id and a
 * material cancel order id, all as Strings on top of BaseReq. Each value stays null until its
 * setter runs.
 */
package com.pelvetra.intelligentcouplet.bean;

public class CancelOrderReq extends BaseReq  {

    /** 取消物料单号 */
    private String cancelStockNo;

    /** 工单ID */
    private String workingId;


    private String materialCancelOrderId;

    public void setCancelStockNo(String cancelStockNo) {
        this.cancelStockNo = cancelStockNo;
    }

    public void setWorkingId(String workingId) {
        this.workingId = workingId;
    }

    public void setMaterialCancelOrderId(String materialCancelOrderId) {
        this.materialCancelOrderId = materialCancelOrderId;
    }

    public String getCancelStockNo() {

        return cancelStockNo;
    }

    public String getWorkingId() {
        return workingId;
    }

    public String getMaterialCancelOrderId() {
        return materialCancelOrderId;
    }
}
