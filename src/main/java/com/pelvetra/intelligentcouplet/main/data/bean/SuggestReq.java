/*
 * Request holder with nine string fields, from item and action ids to a signature image string and
 * a token. Each field is null until set, and this class checks none of them.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SuggestReq {

    private String itemId;
    /**
     * The field is named Opinion with a capital O, while its accessors are setOpinion and
     * getOpinion. A serializer that reads fields sees Opinion, and one that reads getters sees
     * opinion.
     */
    private String Opinion;
    private String degree;
    private String actionId;
    /**
     * isRepeat and degree are plain strings, so any numeric or flag meaning is left to the caller.
     */
    private String isRepeat;
    private String userid;
    private String workId;
    private String signImg;
    private String token;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOpinion(String Opinion) {
        this.Opinion = Opinion;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOpinion() {
        return Opinion;
    }

    public String getDegree() {
        return degree;
    }

    public String getActionId() {
        return actionId;
    }

    public String getIsRepeat() {
        return isRepeat;
    }

    public String getUserid() {
        return userid;
    }

    public String getWorkId() {
        return workId;
    }

    public String getSignImg() {
        return signImg;
    }

    public String getToken() {
        return token;
    }
}
