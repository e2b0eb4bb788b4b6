/*
 * Mutable request holder that adds an opinion text, an opinion type, two integer scores, a list of
 * picture strings and an attachment to the fields it inherits from BaseHandleReq. Each field is
 * reached through a plain getter and setter with no checks, so values go in and out unchanged.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class OrderActionSinglePin extends BaseHandleReq {

    private String opinion;
    private int opinionTypeID;
    /**
     * Unset scores read back as 0, the Java default for int.
     */
    private int scorespeed;
    private int scorequality;
    private List<String> picarr;
    private AttachmentBean attachment;

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public int getOpinionTypeID() {
        return opinionTypeID;
    }

    public void setOpinionTypeID(int opinionTypeID) {
        this.opinionTypeID = opinionTypeID;
    }

    public int getScorespeed() {
        return scorespeed;
    }

    public void setScorespeed(int scorespeed) {
        this.scorespeed = scorespeed;
    }

    public int getScorequality() {
        return scorequality;
    }

    public void setScorequality(int scorequality) {
        this.scorequality = scorequality;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
}
