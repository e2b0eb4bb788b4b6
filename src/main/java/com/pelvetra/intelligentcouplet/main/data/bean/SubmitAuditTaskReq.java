/*
 * Request that extends BaseReq with two int flags, a description and one AttachmentBean.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SubmitAuditTaskReq extends BaseReq {

    /**
     * Both flags are ints, not booleans, and read 0 until set; this class gives no meaning to any
     * particular value.
     */
    private int isCreateNewOrder;
    private int isPassed;
    private String description;
    /**
     * A single attachment object, null until set.
     */
    private AttachmentBean attachment;

    public int getIsCreateNewOrder() {
        return isCreateNewOrder;
    }

    public void setIsCreateNewOrder(int isCreateNewOrder) {
        this.isCreateNewOrder = isCreateNewOrder;
    }

    public int getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(int isPassed) {
        this.isPassed = isPassed;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
}
