package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Feedback on a problem: type, text and attachments.
 */
public class ProblemFeedBackReq extends BaseReq {
    private int type;
    private String content;
    private AttachmentBean attachment;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
}
