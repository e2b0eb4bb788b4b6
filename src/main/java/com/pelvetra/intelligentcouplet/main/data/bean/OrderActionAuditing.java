/*
 * An approval request built on BaseHandleReq. It carries the handling note, the urgency,
 * service-type and deduction codes, the speed and quality scores, the posted items, the staff
 * list, the material usage and a completion attachment. Every accessor is a plain getter and
 * setter with no validation, and int codes read 0 when unset. The attachment accessors use a field
 * with a different name.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * 审批接口
 *
 */
public class OrderActionAuditing extends BaseHandleReq {

    private String actionLog; /* 派单的处理办法 */
    private int fineScore; /* 	公司扣分项Id */
    private int isurgent; /*是否加急*/
    private int serverType; /*服务方式项Id，1-A类，2-B类*/
    /**
     * Only the 0/1 meaning is given. deductionReason is a separate field, and nothing here ties it
     * to this flag or clears it when the flag is 0.
     */
    private int deduction; /* 是否回访扣使用分 0-不扣分 1-扣分*/
    private int deductionReason; /* 	1-回访无门且回复超时
    2-服务无过错回访对立
    3-联系客户拖延回访
    4-没填监督单监督电话（回访可沟通为主）*/
    private List<PostItemArrBean> postItemArr;
    /**
     * The speed and quality scores are stored exactly as given, with no range enforced.
     */
    private int speedScore;/* 	本次办单速度分*/
    private int qualityScore;/* 	本次办单质量分*/
    private List<ManArrBean> userArr;/* 	用工人员数组*/
    private String materialUsage;/*材料使用*/
    /**
     * This field backs getAttachment and setAttachment. No accessor is named after the field
     * itself, so the value is reached only through the attachment pair.
     */
    private AttachmentBean completeShowAttr;

    public AttachmentBean getAttachment() {
        return completeShowAttr;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.completeShowAttr = attachment;
    }

    public int getFineScore() {
        return fineScore;
    }

    public void setFineScore(int fineScore) {
        this.fineScore = fineScore;
    }

    public int getIsurgent() {
        return isurgent;
    }

    public void setIsurgent(int isurgent) {
        this.isurgent = isurgent;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getActionLog() {
        return actionLog;
    }

    public void setActionLog(String actionLog) {
        this.actionLog = actionLog;
    }

    public int getDeduction() {
        return deduction;
    }

    public void setDeduction(int deduction) {
        this.deduction = deduction;
    }

    public int getDeductionReason() {
        return deductionReason;
    }

    public void setDeductionReason(int deductionReason) {
        this.deductionReason = deductionReason;
    }

    public List<PostItemArrBean> getPostItemArr() {
        return postItemArr;
    }

    public void setPostItemArr(List<PostItemArrBean> postItemArr) {
        this.postItemArr = postItemArr;
    }

    public int getSpeedScore() {
        return speedScore;
    }

    public void setSpeedScore(int speedScore) {
        this.speedScore = speedScore;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public void setQualityScore(int qualityScore) {
        this.qualityScore = qualityScore;
    }

    public List<ManArrBean> getUserArr() {
        return userArr;
    }

    public void setUserArr(List<ManArrBean> userArr) {
        this.userArr = userArr;
    }

    public String getMaterialUsage() {
        return materialUsage;
    }

    public void setMaterialUsage(String materialUsage) {
        this.materialUsage = materialUsage;
    }
}
