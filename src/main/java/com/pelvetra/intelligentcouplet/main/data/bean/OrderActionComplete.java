/*
 * The request body for marking a repair order complete. It extends BaseHandleReq with cost
 * figures, warranty and payment flags, material and staff lists, product and repair details,
 * images, two attachments and a completion time. Almost every accessor stores and returns its
 * value unchanged. The one exception is setReferencedCost, which turns null or empty input into
 * "0". Amounts are split between a double cost and several string costs, and the string ones are
 * carried as text, never parsed here.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 维修完成
 *
 */
public class OrderActionComplete extends BaseHandleReq {
    private String reason;//完成信息 描述
    private String builederName; //工程商名称	
    /**
     * Held as a double, unlike the string amount fields below. Nothing here keeps it consistent
     * with actualCost.
     */
    private double cost;//维修费	
    private int iswarranty;//是否保修内维修	
    private List<ItemArrBean> itemarr;//维修工单材料详情
    private List<ManArrBean> userArr;//用工人员数组
    /**
     * An int code with no constants or checks here; it reads 0 when unset.
     */
    private int actiontype;
    /**
     * Reads 0 when unset, and nothing here links it to the cost fields.
     */
    private int isPaid;
    /**
     * Kept as text. Nothing here parses it or checks it against the sum of the material and labor
     * parts.
     */
    private String actualCost;
    private String actualMaterialCost;//实际材料费
    private String actualLaborCost; //实际人工费
    private String referencedCost;

    //保养完成修完
    private String productName;
    private String repairInfo;//	维修信息
    private String buildTime;
    private String path;
    /**
     * A plain int, so an unset value reads as 0, which is the first of the listed codes.
     */
    private int isCompleted; //	是否完成 0-准备中断 1-准备修完 2-继续维修
    private String materialInfo;

    /**
     * attachment and completeShowAttr are separate fields, each with its own accessor pair.
     * Setting one leaves the other untouched.
     */
    private AttachmentBean attachment;
    private AttachmentBean completeShowAttr;

    private List<String> imgList;
    private String productModelName;
    private String materialUsage;
    /**
     * A boxed Long, so it stays null when unset rather than 0. Unboxing it to long while it is
     * null throws NullPointerException.
     */
    private Long completeTime;
    /**
     * Holds material items as PostMaterialItemBean, separate from itemarr, which uses ItemArrBean.
     * The two lists are set and read independently.
     */
    private List<PostMaterialItemBean> arr;

    /**
     * The setter stores the given list reference directly; the field is null until set.
     */
    private List<WkWorkingIntegrationDetailBean> wkWorkingIntegrationDetailList;

    public List<WkWorkingIntegrationDetailBean> getWkWorkingIntegrationDetailList() {
        return wkWorkingIntegrationDetailList;
    }

    public void setWkWorkingIntegrationDetailList(List<WkWorkingIntegrationDetailBean> wkWorkingIntegrationDetailList) {
        this.wkWorkingIntegrationDetailList = wkWorkingIntegrationDetailList;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public AttachmentBean getCompleteShowAttr() {
        return completeShowAttr;
    }

    public void setCompleteShowAttr(AttachmentBean completeShowAttr) {
        this.completeShowAttr = completeShowAttr;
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

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public String getActualCost() {
        return actualCost;
    }

    public void setActualCost(String actualCost) {
        this.actualCost = actualCost;
    }

    public String getReferencedCost() {
        return referencedCost;
    }

    public void setReferencedCost(String referencedCost) {
        // TextUtils.isEmpty treats null and "" alike, so both become "0": null gives "0", while
        // "12.5" is kept. Whitespace such as " " is not empty and is stored unchanged.
        if (TextUtils.isEmpty(referencedCost)) {
            this.referencedCost = "0";
        } else {
            this.referencedCost = referencedCost;
        }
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

    public String getMaterialUsage() {
        return materialUsage;
    }

    public void setMaterialUsage(String materialUsage) {
        this.materialUsage = materialUsage;
    }
}
