/*
 * Request body for transferring a work order. On top of BaseHandleReq it adds the receiving user's
 * id, an opinion text and one optional attachment.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * 转办
 */
public class OrderTransferReq extends BaseHandleReq {

    /**
     * An int id, so a sendee that was never set is sent as 0.
     */
    private int sendee;
    private String opinion;
    private AttachmentBean attachment;

    public int getSendee() {
        return sendee;
    }

    public void setSendee(int sendee) {
        this.sendee = sendee;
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
