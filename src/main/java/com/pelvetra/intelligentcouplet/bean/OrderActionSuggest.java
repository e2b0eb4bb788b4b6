/*
 * Mutable request holder adding four string fields to those of BaseHandleReq, each read and
 * written through a plain getter and setter.
 */
package com.pelvetra.intelligentcouplet.bean;

public class OrderActionSuggest extends BaseHandleReq {

    private String Opinion;
    private String degree;
    private String isRepeat;
    private String signImg;

    public String getOpinion() {
        return Opinion;
    }

    /**
     * The field is spelled with a capital O, so the assignment needs no this prefix to tell it
     * apart from the lowercase parameter.
     */
    public void setOpinion(String opinion) {
        Opinion = opinion;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }
}
