/*
 * Holds one work order's data as mutable properties: identifiers, fault report, repair staff,
 * customer, delivery point, task, equipment, pricing and status flags. There is no logic beyond
 * getters and setters that each read or write one field, so any validation, parsing or conversion
 * of these values has to happen in the code that fills or reads the bean. Nested data (the
 * attachment, the image list and the equipment list) is held by reference. Flag fields use mixed
 * encodings: some are strings documented as "0"/"1", some are ints, and one is a boolean.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field keeps its Java default until a
 * setter runs: null for strings, lists and the attachment, 0 for ints, 0.0 for doubles and false
 * for the boolean.
 */
public class WorkOrderInfo {

    /**
     * 保养类型
     */
    private String serviceMaintenanceType;
    /**
     * 工单Id
     */
    private String id;

    /**
     * 工单编号
     */
    private String worknum;

    /**
     * 工单创建时间
     */
    private String createTime;

    /**
     * 报障Id
     */
    private String postTypeId;

    /**
     * 报障名称
     */
    private String postTypeName;

    /**
     * 报障途径Id
     */
    private String postSourceID;

    /**
     * 报障途径Name
     */
    private String postSourceName;

    /**
     * 报障途径
     */
    private int postWay;

    /**
     * @return the postWay
     */
    public int getPostWay() {
        // postWay is an int kept apart from the String postPassageway, even though both carry the
        // same description; setting one leaves the other unchanged.
        return postWay;
    }

    /**
     * @param postWay the postWay to set
     */
    public void setPostWay(int postWay) {
        this.postWay = postWay;
    }

    /**
     * 保养频率
     */
    private String taskFrequency;

    /**
     * 工单校验Id
     */
    private String verifyID;

    /**
     * 报障地点
     */
    private String serviceAddress;

    /**
     * 维修人员编号
     */
    private String repairManID;

    /**
     * 维修人员名字
     */
    private String repairManName;

    /**
     * 维修人员手机号
     */
    private String repairManTel;

    /**
     * 工单状态
     */
    private String orderStatus;

    /**
     * 故障需求描述
     */
    private String problem;

    /**
     * 服务类型(住宅，别墅)
     */
    private String serviceTypeName;
    /**
     * 是否已赔付
     * 0 ：否
     * 1 ：是
     */
    private String isCompensation;

    /**
     * 客户公司
     */
    private String customerCompany;

    /**
     * 客户姓名
     */
    private String customerName;

    /**
     * 客户电话
     */
    private String customerTel;

    /**
     * 当前处理人Id
     */
    private String currentHandleID;

    /**
     * 当前处理人名称
     */
    private String currentHandleName;

    /**
     * 配送编码
     */
    private String distributionType;

    /**
     * 配送名称
     */
    private String distributionTypeDes;

    /**
     * 网点编号
     */
    private String itemID;

    /**
     * 配送网点
     */
    private String item;

    /**
     * １．机房名称
     * 　　２．TAG（业委会／管理处）
     * 　　３．屋苑名+楼栋名+房号
     */
    private String address;

    /**
     * 上传的报障图片
     */
    private List<String> imgList;

    /**
     * 是否保外
     * 0 ：否
     * 1 ：是
     */
    private String isPaid; // 是否保外维修

    /**
     * 是否保修
     * 0 ：否
     * 1 ：是
     */
    private String isWarranty;

    /**
     * 上报用户的工号
     */
    private String createId;

    /**
     * 报障途径
     */
    private String postPassageway;

    /**
     * 报障创建人名称
     */
    private String createName;

    /**
     * 服务类型
     */
    private String serviceType;

    /**
     * 报障类型
     */
    private String postSourceId;

    private int operatePower;
    private int specialAuitFlag;
    /**
     * Held by reference, so changes made through the object returned by getAttachment change this
     * order's attachment too.
     */
    private AttachmentBean attachment;    //报障附件

    private String machineRoomName;//机房名称
    private String equipmentId;//设备Id
    /**
     * Stored as text even though it holds a number of hours, so arithmetic needs a parse first; a
     * null or non-numeric value is kept exactly as set.
     */
    private String standHour;//标准工时（小时）
    private String standName;//标准工时名称
    private String taskName;//任务名称
    /**
     * Codes and their display names are set independently here, as are postTypeId/postTypeName,
     * itemID/item, distributionType/distributionTypeDes and the ID/name pairs for the repairer and
     * the current handler. Nothing in this class keeps a code and its name consistent.
     */
    private int taskType;//任务类型
    private String taskTypeName;//任务类型名称
    private String equipmentName;//设备名称
    /**
     * The list is stored as given, with no copy and no default, so it is null until setEquipments
     * is called.
     */
    private List<WorkOrderEquipmentBean> equipments;
    /**
     * An unset value reads 0, because the int has no initializer.
     */
    private int workOrderType;//是否标准工单

    /**
     * Like the other int flags, this reads 0 when the setter was never called.
     */
    private int isCanMaterialConfirm;// 是否可以增加材料
    /**
     * 是否加点工单 {0：否，1：是}
     */
    private int isAddition;
    /**
     * 是否驳回
     */
    private int isReject;

    /**
     * 是否关联工单列表
     */
    private boolean transferView;

    public int getPublicIncomeOrderType() {
        // The field read here is declared a few lines below these accessors, which Java allows. It
        // defaults to 0, which its inline comment maps to the public-income type.
        return publicIncomeOrderType;
    }

    public void setPublicIncomeOrderType(int publicIncomeOrderType) {
        this.publicIncomeOrderType = publicIncomeOrderType;
    }

    private int publicIncomeOrderType;//0公共收入工单（项目）  1无公共收入分类（项目）

    /**
     * Amounts are doubles, so sums or differences of them carry binary floating-point rounding;
     * unset values read 0.0.
     */
    private double workingPrice;
    private double workCompensation;
    private int payProportion;

    public String getServiceMaintenanceType() {
        return serviceMaintenanceType;
    }

    public void setServiceMaintenanceType(String serviceMaintenanceType) {
        this.serviceMaintenanceType = serviceMaintenanceType;
    }

    public List<WorkOrderEquipmentBean> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<WorkOrderEquipmentBean> equipments) {
        // Keeps the caller's list object itself, so later edits to that list show up in this bean;
        // null is accepted.
        this.equipments = equipments;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public void setTaskFrequency(String taskFrequency) {
        this.taskFrequency = taskFrequency;
    }

    public String getVerifyID() {
        return verifyID;
    }

    public void setVerifyID(String verifyID) {
        this.verifyID = verifyID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorknum() {
        return worknum;
    }

    public void setWorknum(String worknum) {
        this.worknum = worknum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getPostSourceID() {
        // This is a separate field from the one read by getPostSourceId further down; the two
        // names differ only in the case of the last letter.
        return postSourceID;
    }

    public void setPostSourceID(String postSourceID) {
        this.postSourceID = postSourceID;
    }

    public String getPostSourceName() {
        return postSourceName;
    }

    public void setPostSourceName(String postSourceName) {
        this.postSourceName = postSourceName;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getRepairManID() {
        return repairManID;
    }

    public void setRepairManID(String repairManID) {
        this.repairManID = repairManID;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getIsCompensation() {
        // Returns the raw string, which is null if it was never set. Because the flag is text, a
        // check written as "1".equals(getIsCompensation()) works without a separate null test,
        // while calling equals on the result would throw on null.
        return isCompensation;
    }

    public void setIsCompensation(String isCompensation) {
        this.isCompensation = isCompensation;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getCurrentHandleID() {
        return currentHandleID;
    }

    public void setCurrentHandleID(String currentHandleID) {
        this.currentHandleID = currentHandleID;
    }

    public String getCurrentHandleName() {
        return currentHandleName;
    }

    public void setCurrentHandleName(String currentHandleName) {
        this.currentHandleName = currentHandleName;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getDistributionTypeDes() {
        return distributionTypeDes;
    }

    public void setDistributionTypeDes(String distributionTypeDes) {
        this.distributionTypeDes = distributionTypeDes;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        // Stores the given list reference directly; a null list stays null.
        this.imgList = imgList;
    }

    public String getPostPassageway() {
        return postPassageway;
    }

    public void setPostPassageway(String postPassageway) {
        this.postPassageway = postPassageway;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getIsPaid() {
        // Independent of isWarranty: both are string flags, and setting one does not touch the
        // other.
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

    public String getPostSourceId() {
        // Reads postSourceId, described as the fault-report type, not postSourceID, which
        // getPostSourceID returns.
        return postSourceId;
    }

    public void setPostSourceId(String postSourceId) {
        this.postSourceId = postSourceId;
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

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        // Replaces the reference; the previous attachment object is not modified.
        this.attachment = attachment;
    }

    public String getMachineRoomName() {
        return machineRoomName;
    }

    public void setMachineRoomName(String machineRoomName) {
        this.machineRoomName = machineRoomName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getStandHour() {
        return standHour;
    }

    public void setStandHour(String standHour) {
        this.standHour = standHour;
    }

    public String getStandName() {
        return standName;
    }

    public void setStandName(String standName) {
        this.standName = standName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderType(int workOrderType) {
        this.workOrderType = workOrderType;
    }

    public int getIsCanMaterialConfirm() {
        return isCanMaterialConfirm;
    }

    public void setIsCanMaterialConfirm(int isCanMaterialConfirm) {
        this.isCanMaterialConfirm = isCanMaterialConfirm;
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

    public int getPayProportion() {
        return payProportion;
    }

    public void setPayProportion(int payProportion) {
        this.payProportion = payProportion;
    }

    public int getIsReject() {
        // Reads 0 until a value is set.
        return isReject;
    }

    public void setIsReject(int isReject) {
        this.isReject = isReject;
    }

    public boolean isTransferView() {
        // Uses the is-prefix accessor form because the field is a primitive boolean; it starts as
        // false.
        return transferView;
    }

    public void setTransferView(boolean transferView) {
        this.transferView = transferView;
    }

    public int getIsAddition() {
        // An unset order reads 0, which the field's comment documents as 否.
        return isAddition;
    }

    public void setIsAddition(int isAddition) {
        this.isAddition = isAddition;
    }
}
