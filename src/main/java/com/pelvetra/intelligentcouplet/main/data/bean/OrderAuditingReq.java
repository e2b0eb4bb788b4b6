/*
 * Gathers the parameters of an order audit action: a token, order and action ids, urgency and
 * service type, an action log, a deduction and its reason, posted items, a user and item id, and
 * speed and quality scores. Unlike the beans built on BaseReq, it extends nothing and declares its
 * own token field. The accessors store and return values unchanged.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class OrderAuditingReq {

    private String token;
    private int workId;
    private int actionId;
    /**
     * All numeric fields are ints defaulting to 0, so an unset urgency, deduction or score reads
     * the same as an explicit 0.
     */
    private int isurgent;
    private int serverType;
    private String actionLog;
    /**
     * deductionReason is an int code rather than text, and nothing here maps codes to reasons.
     */
    private int deduction;//扣款
    private int deductionReason;//扣款原因
    /**
     * The list is held by reference and has the same PostItemArrBean element type as
     * OrderAuditInfo.postItemArr, so lists can be passed between the two directly.
     */
    private List<PostItemArrBean> postItemArr;
    private int userid;
    private int itemId;
    /**
     * No range is enforced on either score; the setters accept any int.
     */
    private int speedScore; //技术速度评分
    private int qualityScore; //技术质量评分

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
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

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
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
}
