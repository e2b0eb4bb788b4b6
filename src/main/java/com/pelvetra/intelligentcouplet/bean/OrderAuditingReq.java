/*
 * Mutable holder for an audit action request: a token string, an action log string, a list of post
 * items and ten int fields covering user, work, item and action ids, urgency, two scores, service
 * type and deduction values. Each field has a plain getter and setter that store the value
 * unchanged, with no range checks.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class OrderAuditingReq {

    /**
     * token : YOUR_TOKEN_HERE
     * userid : 1
     * workId : 140
     * itemId : 1
     * actionId : 10
     * actionLog : 审核通过
     * isurgent : 0
     * speedScore : 3
     * qualityScore : 3
     * serverType : 2
     * deduction : 0
     * deductionReason : 0
     * postItemArr : [{"itemName":"A","itemFee":1,"maintainType":"B","repairMode":"C"},{"itemName":"D","itemFee":2,"maintainType":"E","repairMode":"F"}]
     */

    private String token;
    /**
     * Primitive int fields cannot be null: any field never set reads back as 0, so 0 cannot be
     * told apart from a value that was not supplied.
     */
    private int userid;
    private int workId;
    private int itemId;
    private int actionId;
    private String actionLog;
    /**
     * isurgent and serverType are int here, while OrderAuditInfo keeps the same names as strings.
     */
    private int isurgent;
    private int speedScore;
    private int qualityScore;
    private int serverType;
    /**
     * deduction and deductionReason are both int, so a reason is held as a number, not as text.
     */
    private int deduction;
    private int deductionReason;
    /**
     * Holds the caller's list reference as given; getPostItemArr returns that same list, so later
     * changes to it show through this object.
     */
    private List<PostItemArrBean> postItemArr;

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
