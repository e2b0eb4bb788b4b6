/*
 * Describes one work order: its identity and number, status, repair and service types, addresses,
 * source, repairer, times, handler ids, problem text, payment and warranty flags, task settings,
 * permission and type codes, prices and workflow flags. It is a mutable bean with one field per
 * value. Getters and setters pass values through unchanged, and no value is derived from another.
 * Most identifiers and flags are Strings, while codes and amounts are ints, booleans and doubles.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderBean {

    // 工单id
    private String id;
    /**
     * workNum, id and itemId are independent fields, and setting one leaves the others as they
     * were.
     */
    private String workNum;

    // 状态
    private String status;
    // 维修类型
    private String postType;
    // 服务类型
    private String serviceType;
    // 地址
    private String address;
    // 来源
    private String postSource;
    /**
     * The repairer's name, id and phone are separate Strings, with no check that they belong
     * together.
     */
    private String repairManName;
    private String repairManID;
    private String repairManTel;
    /**
     * createTime and bespeakTime are Strings, so ordering or comparing them needs parsing outside
     * this class.
     */
    private String createTime;
    private String verifyID;
    private String createId;
    /**
     * currentHandleID and repairManID are stored separately, and nothing here keeps them equal.
     */
    private String currentHandleID;//当前处理人的用户ID
    /**
     * postSourceID and postSourceId below are two separate fields, each with its own accessors, so
     * a value set through one pair is not visible through the other.
     */
    private String postSourceID;
    // 问题
    private String problem;

    private String postSourceId;
    private String postTypeId;
    /**
     * serviceAddress is independent of address, and both may be set.
     */
    private String serviceAddress;
    /**
     * postType, postTypeId and postTypeName are three independent Strings, and nothing here keeps
     * the id and the name consistent.
     */
    private String postTypeName;
    // 预约时间
    private String bespeakTime;
    // 是否付费
    private String isPaid;
    private String isWarranty;


    /**
     * serviceMaintenanceType, taskFrequency and distributionType are free Strings, and no allowed
     * set of values is checked.
     */
    private String serviceMaintenanceType;//   服务维修方
    private String taskFrequency;//任务频次
    private String distributionType;//分发类型
    /**
     * A taskType that is never set reads 0, the same as the first code in its note.
     */
    private int taskType; //0 户内  1公区

    /**
     * operatePower and specialAuitFlag are raw ints, and this class interprets neither.
     */
    private int operatePower;//用于判断是否可选，可操作
    private int specialAuitFlag;
    /**
     * attachment holds one AttachmentBean reference, which is null until set and shared with
     * whoever passed it in.
     */
    private AttachmentBean attachment;

    /**
     * Only its getter reads this field, and the class itself makes no operability decision from it
     * or from payProportion.
     */
    private int workOrderType;//判断工单不可操作 (是否也判断payProportion字段)  1 子单  2 是工单

    /**
     * This is a primitive boolean that defaults to false when unset. Its getter is
     * getEquipmentFlag rather than isEquipmentFlag, unlike transferView's isTransferView.
     */
    private boolean equipmentFlag; //设备工单状态  true 待接单  false 待施工

    private int isCanMaterialConfirm;//     是否可以比对料确认  1:可以;0:不可以(在审核和完工中都能获取到值,初始默认0)

    /**
     * The default 0 matches neither code listed in the note, so a 0 here means the value was never
     * set.
     */
    private int publicIncomeOrderType; //公众号 工单的类型，1:红包,2:普通工单

    /**
     * itemId is a String here, while OrderAuditingReq carries an int itemId, so passing it between
     * them needs conversion.
     */
    private String itemId; //工单id, 公众号接口使用
    /**
     * workingPrice and workCompensation are doubles stored as given, and no total or share is
     * computed from them or from payProportion.
     */
    private double workingPrice; //维修总金额
    private double workCompensation;//代付受益总金额
    private int payProportion;//收益类型   0/1/13 纯人工   10 纯物料   11混合
    private int isReject;//0表示未申请补偿，1表示已申请补偿

    /**
     * postWay, verifyInfo, isReject and isAddition are ints defaulting to 0, so an unset value
     * cannot be told apart from the first code in each note.
     */
    private int postWay;//工单方式 0:抢单,1:指派,2:转派

    private int verifyInfo;//当前审批是否有审批项目 0:无,1:有[仅为催单,安全呼转派时有用]

    /**
     * This is a primitive boolean that stays false until set.
     */
    private boolean transferView;//是否有进行转派操作

    private int isAddition; // 是否有人员改派 1:是  0:否

    public String getServiceMaintenanceType() {
        return serviceMaintenanceType;
    }

    public void setServiceMaintenanceType(String serviceMaintenanceType) {
        this.serviceMaintenanceType = serviceMaintenanceType;
    }

    public int getIsAddition() {
        return isAddition;
    }

    public void setIsAddition(int isAddition) {
        this.isAddition = isAddition;
    }

    public int getPostWay() {
        return postWay;
    }

    public void setPostWay(int postWay) {
        this.postWay = postWay;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public void setTaskFrequency(String taskFrequency) {
        this.taskFrequency = taskFrequency;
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

    public int getPublicIncomeOrderType() {
        return publicIncomeOrderType;
    }

    public void setPublicIncomeOrderType(int publicIncomeOrderType) {
        this.publicIncomeOrderType = publicIncomeOrderType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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
        return isReject;
    }

    public void setIsReject(int isReject) {
        this.isReject = isReject;
    }

    public int getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(int verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public boolean isTransferView() {
        return transferView;
    }

    public void setTransferView(boolean transferView) {
        this.transferView = transferView;
    }
}
