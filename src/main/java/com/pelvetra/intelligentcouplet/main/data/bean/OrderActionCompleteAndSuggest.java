/*
 * Holds a completion request together with customer-feedback fields. It extends BaseHandleReq with
 * the repair, cost, material and staff details also found in OrderActionComplete, plus rating
 * scores, an opinion, a signature image, a repeat-report flag and a payment channel. Every
 * accessor stores and returns its value unchanged with no validation. Unlike OrderActionComplete,
 * setReferencedCost keeps null or empty input exactly as given. Int scores and flags read 0 when
 * unset, while completeTime stays null.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * 购买不上门维修
 *
 */
public class OrderActionCompleteAndSuggest extends BaseHandleReq {
    //保养完成修完
    private String productName;
    private String repairInfo;//	维修信息
    private String reason;
    /**
     * Two material lists coexist here: arr of PostMaterialItemBean and itemarr of ItemArrBean.
     * Each is set and read on its own.
     */
    private List<PostMaterialItemBean> arr;
    private String builederName; //工程商名称
    private double cost;//维修费
    private String referencedCost;
    /**
     * This is the int warranty flag. isWarranty, further down, is a separate String field whose
     * name differs only in case, reached through getIsWarranty and setIsWarranty rather than
     * getIswarranty and setIswarranty.
     */
    private int iswarranty;//是否保修内维修
    private List<ItemArrBean> itemarr;//维修工单材料详情
    private List<ManArrBean> userArr;//用工人员数组
    private String materialInfo;//	材料信息
    private int actiontype;
    private AttachmentBean attachment;
    /**
     * Apart from cost, the amounts are text and are never parsed or summed here, so actualCost
     * need not equal the material plus labor parts.
     */
    private String actualCost;
    private String actualMaterialCost;//实际材料费
    private String actualLaborCost; //实际人工费
    /**
     * An int rather than a boolean, so any code can be stored; it reads 0 when unset.
     */
    private int isPaid; //是否已收现金。
    private String signImg;
    /**
     * A boxed Long: it is null when unset, and unboxing it while null throws NullPointerException.
     */
    private Long completeTime;

    /**
     * The three rating ints are independent of degree, and nothing here derives one from the
     * others.
     */
    private int solutionInformation; //方案功能
    private int processingSpeed;  // 处理速度
    private int serviceAttitude;  //维修服务态度

    /**
     * A capitalised field name. getOpinion and setOpinion still map to it, and the setter can
     * assign without "this" because the parameter name differs in case.
     */
    private String Opinion;
    /**
     * No range is enforced on the satisfaction value.
     */
    private int degree; //满意度

    private String isWarranty;					//是否保内

    private List<String> imgList;
    private String productModelName;
    private int isRepeat;							//是否重复报修
    /**
     * An int code with no constants or checks here; it reads 0 when unset.
     */
    private int payChannel;

    public int getSolutionInformation() {
        return solutionInformation;
    }

    public void setSolutionInformation(int solutionInformation) {
        this.solutionInformation = solutionInformation;
    }

    public int getProcessingSpeed() {
        return processingSpeed;
    }

    public void setProcessingSpeed(int processingSpeed) {
        this.processingSpeed = processingSpeed;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public String getProductModelName() {
        return productModelName;
    }

    public void setProductModelName(String productModelName) {
        this.productModelName = productModelName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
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

    public List<ManArrBean> getUserArr() {
        return userArr;
    }

    public void setUserArr(List<ManArrBean> userArr) {
        this.userArr = userArr;
    }

    public List<ItemArrBean> getItemarr() {
        return itemarr;
    }

    public void setItemarr(List<ItemArrBean> itemarr) {
        this.itemarr = itemarr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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


    public String getIsWarranty() {
        return isWarranty;
    }

    /**
     * Accepts any string. No conversion to or from the int iswarranty takes place.
     */
    public void setIsWarranty(String isWarranty) {
        this.isWarranty = isWarranty;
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

    public List<PostMaterialItemBean> getArr() {
        return arr;
    }

    public void setArr(List<PostMaterialItemBean> arr) {
        this.arr = arr;
    }


    public int getActiontype() {
        return actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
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

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }
}
