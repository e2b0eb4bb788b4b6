/*
 * Extends BaseHandleReq with an opinion text and its type id, a picture list, speed and quality
 * scores, and an attachment. Every value is stored and returned through plain accessors without
 * checks, and ints read 0 when unset.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * 购买不上门维修
 *
 */
public class OrderActionSinglePin extends BaseHandleReq {
    private String opinion;
    /**
     * An int id with no check, so an unset value reads 0.
     */
    private int opinionTypeID;
    private List<String> picarr;
    /**
     * Both scores are stored as given, with no range enforced.
     */
    private int scorespeed;/* 	本次办单速度分*/
    private int scorequality;/* 	本次办单质量分*/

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

    public List<String> getPicarr() {
        return picarr;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

    /**
     * Declared after the methods. Field order in the source makes no difference to the accessors
     * or to the default null.
     */
    private AttachmentBean attachment;

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
}
