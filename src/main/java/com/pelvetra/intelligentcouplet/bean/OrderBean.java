/*
 * Mutable holder for one work order as shown in a list: status, times, problem text, repair person
 * details, handler and verifier ids, source and type fields, addresses, payment and warranty
 * flags, an attachment and several int flags. Each private field has a plain getter and setter
 * that store and return values unchanged; no method derives or checks anything. Unset String
 * fields read back as null, int fields as 0 and the boolean as false.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderBean {

    /**
     * Status is a String, so any numeric code arrives as text and must be parsed before arithmetic
     * or numeric comparison.
     */
    private String status;
    private String createTime;
    private String problem;
    /**
     * operatePower, specialAuitFlag, workOrderType, isCanMaterialConfirm and taskType are ints;
     * each reads back as 0 until its setter runs, so 0 is also what an unset flag looks like.
     */
    private int operatePower;
    private AttachmentBean attachment;
    private int specialAuitFlag;
    private int workOrderType;
    /**
     * The getter is named getEquipmentFlag, not isEquipmentFlag; search for the get form when
     * tracing its use.
     */
    private boolean equipmentFlag;//是否显示调拨
    private int isCanMaterialConfirm;
    private String postSource; //工单系统,告警工单系统,巡检工单系统
    private String isPaid;//是否可支付 Y 是 N 非
    private String postTypeName;
    /**
     * postSourceID and postSourceId, declared below, are two separate fields with separate
     * accessors; setting one leaves the other unchanged, so code reading one does not see a value
     * written to the other.
     */
    private String postSourceID;
    private String postTypeId;
    private int taskType;

    /**
     * id and the other identifier fields below, such as repairManID, verifyID and currentHandleID,
     * are Strings, so both null and an empty string are possible and distinct.
     */
    private String id;
    private String repairManName;
    /**
     * repairManName, repairManID and repairManTel are separate fields; setting one does not update
     * the others, so they can disagree if only part is changed.
     */
    private String repairManID;
    private String repairManTel;
    private String verifyID;
    private String currentHandleID;
    /**
     * distributionType and serviceMaintenanceType are free Strings; the setters accept any value,
     * including null.
     */
    private String distributionType;
    private String serviceMaintenanceType;
    private String workNum;
    private String address;
    private String postSourceId;
    private String serviceAddress;
    /**
     * serviceType and isWarranty are Strings, like isPaid, so their codes are kept as text and are
     * not checked against any set of values.
     */
    private String serviceType;
    private String isWarranty;

    public String getServiceMaintenanceType() {
        return serviceMaintenanceType;
    }

    public void setServiceMaintenanceType(String serviceMaintenanceType) {
        this.serviceMaintenanceType = serviceMaintenanceType;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getVerifyID() {
        return verifyID;
    }

    public void setVerifyID(String verifyID) {
        this.verifyID = verifyID;
    }

    public String getCurrentHandleID() {
        return currentHandleID;
    }

    public void setCurrentHandleID(String currentHandleID) {
        this.currentHandleID = currentHandleID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostSourceId(String postSourceId) {
        this.postSourceId = postSourceId;
    }

    public void setPostTypeId(String postTypeId) {

        this.postTypeId = postTypeId;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setPostTypeName(String postTypeName) {

        this.postTypeName = postTypeName;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRepairManTel(String repairManTel) {
        this.repairManTel = repairManTel;
    }

    public void setRepairManName(String repairManName) {
        this.repairManName = repairManName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRepairManID(String repairManID) {
        this.repairManID = repairManID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public String getPostSourceId() {
        return postSourceId;
    }

    public String getPostTypeId() {
        return postTypeId;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getPostTypeName() {
        return postTypeName;
    }

    public String getWorkNum() {
        return workNum;
    }

    public String getPostSource() {
        return postSource;
    }

    public void setPostSource(String postSource) {
        this.postSource = postSource;
    }

    public String getProblem() {
        return problem;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRepairManTel() {
        return repairManTel;
    }

    public String getRepairManName() {
        return repairManName;
    }

    public String getId() {
        return id;
    }

    public String getRepairManID() {
        return repairManID;
    }

    public String getStatus() {
        return status;
    }


    /**
     * bespeakTime, postType and createId are declared among the accessors rather than with the
     * other fields; Java lets a method use a field declared later in the class body, so their
     * placement has no effect.
     */
    private String bespeakTime;

    public String getBespeakTime() {
        return bespeakTime;
    }

    public void setBespeakTime(String bespeakTime) {
        this.bespeakTime = bespeakTime;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    private String postType; //巡检业务类型  0–未处理  1-处理中 2-已处理3-撤单4-关单'

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }


    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPostSourceID() {
        return postSourceID;
    }

    public void setPostSourceID(String postSourceID) {
        this.postSourceID = postSourceID;
    }

    public String getIsWarranty() {
        return isWarranty;
    }

    public void setIsWarranty(String isWarranty) {
        this.isWarranty = isWarranty;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    private String createId;

    public int getOperatePower() {
        return operatePower;
    }

    public void setOperatePower(int operatePower) {
        this.operatePower = operatePower;
    }

    public int getSpecialAuitFlag() {
        return specialAuitFlag;
    }

    public void setSpecialAuitFlag(int specialAuitFlag) {
        this.specialAuitFlag = specialAuitFlag;
    }

    /**
     * Returns the stored AttachmentBean reference itself, not a copy.
     */
    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderType(int workOrderType) {
        this.workOrderType = workOrderType;
    }

    public boolean getEquipmentFlag() {
        return equipmentFlag;
    }

    public void setEquipmentFlag(boolean equipmentFlag) {
        this.equipmentFlag = equipmentFlag;
    }

    public int getIsCanMaterialConfirm() {
        return isCanMaterialConfirm;
    }

    public void setIsCanMaterialConfirm(int isCanMaterialConfirm) {
        this.isCanMaterialConfirm = isCanMaterialConfirm;
    }
}
