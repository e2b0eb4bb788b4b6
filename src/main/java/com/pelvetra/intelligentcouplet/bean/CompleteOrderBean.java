/*
 * Collects what is recorded when a work order is completed: the order and operator ids, the reason
 * text and who filled it in, product name and model, and repair and material notes. It also holds
 * costs, warranty and payment flags, satisfaction, opinion, a repeat-complaint flag, screenshot
 * and signature images, a token and an action id. It is either built empty and filled by setters,
 * or filled at once through the 25-argument constructor. Yes-or-no values such as iswarranty,
 * isPaid and isRepeat are ints rather than booleans.
 */
package com.pelvetra.intelligentcouplet.bean;

public class CompleteOrderBean {
    /**
     * A boxed Long set to null, so an unset number differs from 0. getNo returns that null, and
     * unboxing it into a long before it is set throws NullPointerException.
     */
    private Long no=null;//工单编号
    private String reason; //原因  工单填写返回内容
    private String builederName;//工单填写返回人
    /**
     * The only cost held as a number; referencedCost and the actual costs below are Strings, so
     * comparing them with this value needs parsing first.
     */
    private double cost; //费用计提
    private int iswarranty;//是否质保
    private int userid;//操作人
    private int workId; // 工单ID

    private String productName; //产品名称

    private String token;  //令牌


    private int itemId;  //  itemID

    private String repairInfo;  //维修信息
    private String materialInfo; //维修 物料信息

    private int actionId; //操作ID

    private String productModelName; //型号

    private String imgList; //评价截图


    /**
     * Boxed like no, so it stays null until set and must be checked before unboxing.
     */
    private Long completeTime; // 完成时间

    /**
     * Named with a capital O, so the constructor's opinion parameter does not shadow it; that is
     * why the constructor and setOpinion assign it without this.
     */
    private String Opinion; //意见

    private int degree;// 满意度

    private int isRepeat; //是否重复投诉

    private String signImg; //图片签名



    private int isPaid ;// 是否付款

    /**
     * The four cost strings are stored as given; nothing here parses them or checks that material
     * plus labour matches the actual cost.
     */
    private String referencedCost;// 参考费用

    private String actualCost;// 实际费用

    private String actualMaterialCost;// 实际材料费用

    private String actualLaborCost;// 实际人工费用

    public CompleteOrderBean() {
    }

    /**
     * Assigns all 25 values positionally, in the same order as the fields. Many neighbours share a
     * type, such as reason and builederName, or the four cost Strings at the end. Swapping two of
     * them still compiles and silently stores each value in the other's field.
     */
    public CompleteOrderBean(Long no, String reason, String builederName, double cost, int iswarranty, int userid, int workId, String productName, String token, int itemId, String repairInfo, String materialInfo, int actionId, String productModelName, String imgList, Long completeTime, String opinion, int degree, int isRepeat, String signImg, int isPaid, String referencedCost, String actualCost, String actualMaterialCost, String actualLaborCost) {
        this.no = no;
        this.reason = reason;
        this.builederName = builederName;
        this.cost = cost;
        this.iswarranty = iswarranty;
        this.userid = userid;
        this.workId = workId;
        this.productName = productName;
        this.token = token;
        this.itemId = itemId;
        this.repairInfo = repairInfo;
        this.materialInfo = materialInfo;
        this.actionId = actionId;
        this.productModelName = productModelName;
        this.imgList = imgList;
        this.completeTime = completeTime;
        Opinion = opinion;
        this.degree = degree;
        this.isRepeat = isRepeat;
        this.signImg = signImg;
        this.isPaid = isPaid;
        this.referencedCost = referencedCost;
        this.actualCost = actualCost;
        this.actualMaterialCost = actualMaterialCost;
        this.actualLaborCost = actualLaborCost;
    }

    /**
     * Returns null for an instance built with the no-arg constructor until setNo runs.
     */
    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBuilederName() {
        return builederName;
    }

    public void setBuilederName(String builederName) {
        this.builederName = builederName;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getIswarranty() {
        return iswarranty;
    }

    public void setIswarranty(int iswarranty) {
        this.iswarranty = iswarranty;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(String repairInfo) {
        this.repairInfo = repairInfo;
    }

    public String getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(String materialInfo) {
        this.materialInfo = materialInfo;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getProductModelName() {
        return productModelName;
    }

    public void setProductModelName(String productModelName) {
        this.productModelName = productModelName;
    }

    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public String getOpinion() {
        return Opinion;
    }

    public void setOpinion(String opinion) {
        Opinion = opinion;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public String getReferencedCost() {
        return referencedCost;
    }

    public void setReferencedCost(String referencedCost) {
        this.referencedCost = referencedCost;
    }

    public String getActualCost() {
        return actualCost;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public String getActualMaterialCost() {
        return actualMaterialCost;
    }

    public void setActualMaterialCost(String actualMaterialCost) {
        this.actualMaterialCost = actualMaterialCost;
    }

    public String getActualLaborCost() {
        return actualLaborCost;
    }

    public void setActualLaborCost(String actualLaborCost) {
        this.actualLaborCost = actualLaborCost;
    }
}
