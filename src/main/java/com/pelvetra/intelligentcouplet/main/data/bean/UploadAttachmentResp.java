/*
 * Wraps one AttachmentItem; getAttachment returns null until setAttachment has stored one.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class UploadAttachmentResp {
    private AttachmentItem attachment;

    public AttachmentItem getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentItem attachment) {
        this.attachment = attachment;
    }
}
