/*
 * Carries an opinion, a degree, a repeat flag and a sign image for a suggestion step on top of
 * BaseHandleReq, all as Strings stored and returned unchanged.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class OrderActionSuggest extends BaseHandleReq {

    private String Opinion;
    /**
     * degree and isRepeat are text, not numbers or booleans, and no parsing or range check happens
     * here.
     */
    private String degree;
    private String isRepeat;
    private String signImg;

    public String getOpinion() {
        return Opinion;
    }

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
