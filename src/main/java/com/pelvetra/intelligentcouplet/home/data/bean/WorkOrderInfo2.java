package com.pelvetra.intelligentcouplet.home.data.bean;

import java.io.Serializable;

/**
 * One work order of a list page (JobOrderPageResp.orders), with the fields the list rows show and
 * the process screens take over as extras.
 */
public class WorkOrderInfo2 implements Serializable {
    private String id;
    private String workNum;
    private String orderStatus;
    private String statusName;
    private String problem;
    private String serviceAddress;
    private String createTime;
    private String bespeakTime;
    private String repairManName;
    private String repairManTel;
    private String currentHandleName;
    private String postTypeId;
    private String postTypeName;
    private String serviceTypeName;
    private String projectName;
    private int projectId;
    private String isPaid;
    private int isWarranty;
    private int serviceType;
    private int postSource;
    private String postSourceName;
    private int workOrderType;
    private int publicIncomeOrderType;
    private int payProportion;
    private double workingPrice;
    private double workCompensation;
    private boolean equipmentFlag;
    private String distributionType;
    private int urgent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBespeakTime() {
        return bespeakTime;
    }

    public void setBespeakTime(String bespeakTime) {
        this.bespeakTime = bespeakTime;
    }

    public String getRepairManName() {
        return repairManName;
    }

    public void setRepairManName(String repairManName) {
        this.repairManName = repairManName;
    }

    public String getRepairManTel() {
        return repairManTel;
    }

    public void setRepairManTel(String repairManTel) {
        this.repairManTel = repairManTel;
    }

    public String getCurrentHandleName() {
        return currentHandleName;
    }

    public void setCurrentHandleName(String currentHandleName) {
        this.currentHandleName = currentHandleName;
    }

    public String getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public String getPostTypeName() {
        return postTypeName;
    }

    public void setPostTypeName(String postTypeName) {
        this.postTypeName = postTypeName;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public int getIsWarranty() {
        return isWarranty;
    }

    public void setIsWarranty(int isWarranty) {
        this.isWarranty = isWarranty;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getPostSource() {
        return postSource;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public String getPostSourceName() {
        return postSourceName;
    }

    public void setPostSourceName(String postSourceName) {
        this.postSourceName = postSourceName;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderType(int workOrderType) {
        this.workOrderType = workOrderType;
    }

    public int getPublicIncomeOrderType() {
        return publicIncomeOrderType;
    }

    public void setPublicIncomeOrderType(int publicIncomeOrderType) {
        this.publicIncomeOrderType = publicIncomeOrderType;
    }

    public int getPayProportion() {
        return payProportion;
    }

    public void setPayProportion(int payProportion) {
        this.payProportion = payProportion;
    }

    public double getWorkingPrice() {
        return workingPrice;
    }

    public void setWorkingPrice(double workingPrice) {
        this.workingPrice = workingPrice;
    }

    public double getWorkCompensation() {
        return workCompensation;
    }

    public void setWorkCompensation(double workCompensation) {
        this.workCompensation = workCompensation;
    }

    public boolean isEquipmentFlag() {
        return equipmentFlag;
    }

    public void setEquipmentFlag(boolean equipmentFlag) {
        this.equipmentFlag = equipmentFlag;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    // read by the completion screen: report way, rejected before (1, 2), added-on order (> 0)
    private int postWay;
    private int isReject;
    private int isAddition;

    public int getPostWay() {
        return postWay;
    }

    public int getIsReject() {
        return isReject;
    }

    public int getIsAddition() {
        return isAddition;
    }
}
