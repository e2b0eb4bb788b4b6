/*
 * Extends BaseHandleReq into a send request, adding an opinion text, a sendee code that picks the
 * direction, a picture list and an AttachmentBean. All of these are stored without checks.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * 发送接口
 *
 */
public class OrderAcitonSendSing extends BaseHandleReq {
    private List<String> picarr;
    /**
     * A plain int with no check, so any other value, including the default 0, is passed on as is.
     */
    private int sendee; /*发送给  1:发送给上级 2:回复给下级 */
    private String opinion; /* 回复 */
    private AttachmentBean attachment;

    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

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
