/*
 * Request on BaseReq with three String fields. Per the sample above, cancelStockNo carries a JSON
 * object holding a material array as one string. A caller must serialize that structure to text
 * before setting it, because nothing here builds or parses it.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class CancelOrderReq extends BaseReq {
    /**
     * cancelStockNo : {"material":[{"operationNum":3,"materialNo":"XC1270","stockId":16,"usingNum":9},
     * {"operationNum":3,"materialNo":"XC1270","stockId":16,"usingNum":9}]}
     * workingId : 123456
     * materialCancelOrderId : JB180916184539-3
     */

    private String cancelStockNo;
    /**
     * The work id is held as a String here, not an int, so it is passed through as text.
     */
    private String workingId;
    private String materialCancelOrderId;

    public CancelOrderReq() {
    }

    public void setCancelStockNo(String cancelStockNo) {
        this.cancelStockNo = cancelStockNo;
    }

    public void setWorkingId(String workingId) {
        this.workingId = workingId;
    }

    public void setMaterialCancelOrderId(String materialCancelOrderId) {
        this.materialCancelOrderId = materialCancelOrderId;
    }

    /**
     * Returns the stored text unchanged; no JSON validation happens here.
     */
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
