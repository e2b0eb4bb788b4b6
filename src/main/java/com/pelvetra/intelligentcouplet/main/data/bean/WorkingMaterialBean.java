package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A material order (taken or returned) of a work order.
 */
public class WorkingMaterialBean implements Serializable {
    private String id;
    private String workingId;
    private String applyId;
    private String applyNo;
    private String applyTime;
    private String title;
    private String totalPrice;
    private String bipNum;
    private String status;
    private int cancelId;
    private String cancelStockNo;
    private String cancelTime;
    private String cancelTotalPrice;
    private String remark;
    private List<StockListBean> stockList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkingId() {
        return workingId;
    }

    public void setWorkingId(String workingId) {
        this.workingId = workingId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBipNum() {
        return bipNum;
    }

    public void setBipNum(String bipNum) {
        this.bipNum = bipNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCancelId() {
        return cancelId;
    }

    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }

    public String getCancelStockNo() {
        return cancelStockNo;
    }

    public void setCancelStockNo(String cancelStockNo) {
        this.cancelStockNo = cancelStockNo;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelTotalPrice() {
        return cancelTotalPrice;
    }

    public void setCancelTotalPrice(String cancelTotalPrice) {
        this.cancelTotalPrice = cancelTotalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<StockListBean> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockListBean> stockList) {
        this.stockList = stockList;
    }
}
