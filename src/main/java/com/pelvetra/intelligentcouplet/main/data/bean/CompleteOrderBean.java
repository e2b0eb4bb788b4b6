/*
 * Collects the data for a completed order: ids, repair and material info, costs, image list,
 * completion time, customer feedback and signature. An instance can be built empty and filled
 * through setters, or in one go through the 25-argument constructor. That constructor copies each
 * argument straight into its field with no checks. Money comes in two forms: cost is a double,
 * while referencedCost, actualCost, actualMaterialCost and actualLaborCost are Strings. Nothing
 * here converts, sums or reconciles them.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class CompleteOrderBean {
    /**
     * reason :
     * buildName :
     * cost : 0
     * isWarranty : 0
     * orderId : 96
     * productName :
     * token :
     * user_id :
     * workId :
     * moduleId :
     * modules_info :
     * materialInfo :
     * action_id :
     * itemId :
     * productModelId
     * imgList :
     * completeTime : 0
     * opinion
     * degree
     * isRepeat
     * signImg
     */

    private Long no = null;//订单id
    /**
     * Free text, null until set.
     */
    private String reason;//返维修原因
    private String builederName;//设计管家名称
    private double cost;//维修费用
    private int iswarranty;//是否是质保期内的返维修 1 质保期内 0 质保期外
    /**
     * A long, while workId, itemId and actionId are ints, so a user id above 2147483647 fits here
     * but would not fit those fields.
     */
    private long userid;
    private int workId;//工单id
    private String productName;//产品模块名称
    private String token;
    private int itemId;//模块id
    private String repairInfo;//模块信息
    private String materialInfo;//配件信息
    private int actionId;//操作id
    private String productModelName;//产品模板名称
    private String imgList;// 维修完成图片列表
    /**
     * A boxed Long, null until set, unlike the primitive fields that default to 0. Unboxing
     * getCompleteTime() into a long while it is null throws NullPointerException.
     */
    private Long completeTime;// 完成时间

    /**
     * The field name is capitalised, but the accessors are getOpinion and setOpinion, and they are
     * the only way in from outside.
     */
    private String Opinion; //用户评语
    private int degree; //满意度
    private int isRepeat; // 是否返维修

    private String signImg;// 用户签名地址

    /**
     * A raw int flag; the class gives it no boolean view or range check.
     */
    private int isPaid; //是否付费
    private String referencedCost;//参考费用
    private String actualCost;//实际费用
    private String actualMaterialCost;//辅材材料费
    private String actualLaborCost;//人工费

    /**
     * Leaves no and completeTime null, every String null and every numeric field 0.
     */
    public CompleteOrderBean() {
    }

    /**
     * A positional constructor with 25 parameters. Neighbouring parameters often share a type
     * (productName and token are both String; degree and isRepeat are both int), so swapped
     * arguments compile without error.
     */
    public CompleteOrderBean(Long no, String reason, String builederName, double cost,
                             int iswarranty, long userid, int workId, String productName,
                             String token, int itemId, String repairInfo, String materialInfo,
                             int actionId, String productModelName, String imgList,
                             Long completeTime, String opinion, int degree, int isRepeat, String signImg,
                             int isPaid, String referencedCost, String actualCost,
                             String actualMaterialCost, String actualLaborCost) {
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
        // Written without this. because the parameter opinion differs in case from the field
        // Opinion and so does not shadow it.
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
     * Returns the boxed Long, which is null unless set, because the field starts as null.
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

    /**
     * The only cost kept as a double; the other cost values below are Strings.
     */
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

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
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

    /**
     * May return null; see the completeTime field.
     */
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

    /**
     * Returns the raw int exactly as stored.
     */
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

    /**
     * Returned as stored text. For example, "12.50" is neither parsed nor compared with cost.
     */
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

    /**
     * 人工费
     */
    public String getActualLaborCost() {
        return actualLaborCost;
    }

    /**
     * Stored as given, with no numeric parsing and no check against actualCost or
     * actualMaterialCost.
     */
    public void setActualLaborCost(String actualLaborCost) {
        this.actualLaborCost = actualLaborCost;
    }


}
