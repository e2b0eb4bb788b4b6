/*
 * Request body for handing a work order over to another person. On top of whatever BaseHandleReq
 * carries, it holds the recipient's numeric id, a free-text opinion and one AttachmentBean, each
 * stored exactly as set.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderTransferReq extends BaseHandleReq {
    private int sendee;	//	被转交人id
    private String opinion;//	转交意见
    private AttachmentBean attachment;//	报修附件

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
