/*
 * Mutable holder for the details of an order under audit: identifiers and times as strings,
 * completion remarks and pictures, lists of post items and users, a completion attachment and
 * material-use info. Each field is a private value with a plain getter and setter that store and
 * return the given reference unchanged, with no copying or checks.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderAuditInfo {

    private String workNum;
    private String content;
    private String spendTime;
    private String standardTime;
    /**
     * isurgent and serverType are held as strings here, while OrderAuditingReq holds fields of the
     * same names as int, so moving a value between the two needs a conversion.
     */
    private String isurgent;
    private String serverType;
    private String completeRemark;
    /**
     * Declared as ArrayList rather than List, so setCompletePics accepts only an ArrayList and
     * callers can rely on that concrete type when reading it back.
     */
    private ArrayList<String> completePics;
    private List<PostItemArrBean> postItemArr;
    private List<ManArrBean> userArr;
    private AttachmentBean completeAttachment;
    private ApplyInfosEntity materialUseInfo;
    private String reason; //驳回理由

    public String getCompleteRemark() {
        return completeRemark;
    }

    public void setCompleteRemark(String completeRemark) {
        this.completeRemark = completeRemark;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object too.
     */
    public ArrayList<String> getCompletePics() {
        return completePics;
    }

    public void setCompletePics(ArrayList<String> completePics) {
        this.completePics = completePics;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public String getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(String standardTime) {
        this.standardTime = standardTime;
    }

    public String getIsurgent() {
        return isurgent;
    }

    public void setIsurgent(String isurgent) {
        this.isurgent = isurgent;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public List<PostItemArrBean> getPostItemArr() {
        return postItemArr;
    }

    public void setPostItemArr(List<PostItemArrBean> postItemArr) {
        this.postItemArr = postItemArr;
    }

    public List<ManArrBean> getUserArr() {
        return userArr;
    }

    public void setUserArr(List<ManArrBean> userArr) {
        this.userArr = userArr;
    }

    public AttachmentBean getCompleteAttachment() {
        return completeAttachment;
    }

    public void setCompleteAttachment(AttachmentBean completeAttachment) {
        this.completeAttachment = completeAttachment;
    }

    public ApplyInfosEntity getMaterialUseInfo() {
        return materialUseInfo;
    }

    public void setMaterialUseInfo(ApplyInfosEntity materialUseInfo) {
        this.materialUseInfo = materialUseInfo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
