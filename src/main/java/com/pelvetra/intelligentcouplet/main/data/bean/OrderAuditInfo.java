/*
 * Holds the details of an order under audit: identification and description, timing and urgency,
 * posted items and staff, costs, audit and fine notes, completion remarks with photos and a
 * recording, material use, reward and price figures, and a comment. It is a plain mutable bean.
 * Every getter returns the stored field and every setter replaces it, with no validation, no
 * defaults beyond Java's own, and no links between fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderAuditInfo {

    private String workNum; //预算单号
    private String content;//内容
    /**
     * Both times are kept as Strings, so any arithmetic on them, such as comparing time spent
     * against the estimate, needs parsing outside this class.
     */
    private String spendTime;//已支出时间
    private String standardTime;//预估时间
    /**
     * isurgent and serverType are Strings here, while OrderAuditingReq declares the same names as
     * int, so moving values between the two beans needs conversion.
     */
    private String isurgent;//是否紧急
    private String serverType;
    private AttachmentBean attachmentTypeVo;
    private List<PostItemArrBean> postItemArr;
    private List<ManArrBean> userArr;
    /**
     * actualCost is stored on its own and nothing here sums actualLaborCost and actualMaterialCost
     * into it, so keeping the three consistent is up to whoever fills them. As doubles, sums of
     * these values can carry binary rounding: for example, 0.1 + 0.2 evaluates to
     * 0.30000000000000004.
     */
    private double actualCost;
    private double actualLaborCost;//人工费
    private double actualMaterialCost;//物料费
    private String firstVerifyComment;  //审核意见
    private String fineReasonDesc;  //罚款原因描述
    /**
     * fineHour is a String, so a duration such as 1.5 arrives in whatever text form the source
     * uses, and nothing here converts it.
     */
    private String fineHour;  //罚款时长
    private String completeRemark;//完工备注
    /**
     * completePics is declared as ArrayList rather than List, so the setter only accepts an
     * ArrayList or a subclass of it, and a caller holding another List type must copy into one
     * first.
     */
    private ArrayList<String> completePics;//完工照片
    private AttachmentBean completeAttachment;//完工录音
    private ApplyInfosEntity materialUseInfo;
    private String reason;
    /**
     * The int fields default to 0 when never set, so a 0 here can mean either unset or an explicit
     * 0.
     */
    private int publicIncomeOrderType;
    private double orderReward;
    /**
     * orderReward and orderPrice are independent doubles, and no relation between them is
     * computed.
     */
    private double orderPrice;
    private String materialUsage;
    private int receiverId;
    private CommentBean comment;
    /**
     * payProportion is a plain int with no link to the field of the same name in OrderBean.
     */
    private int payProportion;

    public String getFirstVerifyComment() {
        return firstVerifyComment;
    }

    public void setFirstVerifyComment(String firstVerifyComment) {
        this.firstVerifyComment = firstVerifyComment;
    }

    public String getFineReasonDesc() {
        return fineReasonDesc;
    }

    public void setFineReasonDesc(String fineReasonDesc) {
        this.fineReasonDesc = fineReasonDesc;
    }

    public String getFineHour() {
        return fineHour;
    }

    public void setFineHour(String fineHour) {
        this.fineHour = fineHour;
    }
    public String getCompleteRemark() {
        return completeRemark;
    }

    public void setCompleteRemark(String completeRemark) {
        this.completeRemark = completeRemark;
    }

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

    public int getPublicIncomeOrderType() {
        return publicIncomeOrderType;
    }

    public void setPublicIncomeOrderType(int publicIncomeOrderType) {
        this.publicIncomeOrderType = publicIncomeOrderType;
    }

    public double getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(double orderReward) {
        this.orderReward = orderReward;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getMaterialUsage() {
        return materialUsage;
    }

    public void setMaterialUsage(String materialUsage) {
        this.materialUsage = materialUsage;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public int getPayProportion() {
        return payProportion;
    }

    public void setPayProportion(int payProportion) {
        this.payProportion = payProportion;
    }

    public double getActualLaborCost() {
        return actualLaborCost;
    }

    public void setActualLaborCost(double actualLaborCost) {
        this.actualLaborCost = actualLaborCost;
    }

    public AttachmentBean getAttachmentTypeVo() {
        return attachmentTypeVo;
    }

    public void setAttachmentTypeVo(AttachmentBean attachmentTypeVo) {
        this.attachmentTypeVo = attachmentTypeVo;
    }

    public double getActualMaterialCost() {
        return actualMaterialCost;
    }

    public void setActualMaterialCost(double actualMaterialCost) {
        this.actualMaterialCost = actualMaterialCost;
    }

    public double getActualCost() {
        return actualCost;
    }

    public void setActualCost(double actualCost) {
        this.actualCost = actualCost;
    }
}
