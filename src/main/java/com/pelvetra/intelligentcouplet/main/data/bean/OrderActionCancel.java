package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Cancels an order: reason code, opinion and attachments.
 */
public class OrderActionCancel {
    private int reason;
    private String opinion;
    private AttachmentBean attachment;

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
}
