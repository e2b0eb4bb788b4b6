/*
 * Request holder with five int ids, a token, an opinion text and a list of picture strings, each
 * set and read through plain accessors with no checks.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class SendSingleReq {

    private int itemId;
    private int sendee;
    private int actionId;
    /**
     * userid is an int here, while StartHandleBean keeps its userid as a long.
     */
    private int userid;
    private int workId;
    private String token;
    private String opinion;
    /**
     * Stays null until setPicarr is called. The setter stores the caller's list reference, so
     * later changes to that list show through getPicarr.
     */
    private List<String> picarr;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPicarr(List<String> picarr) {
        this.picarr = picarr;
    }

    public void setSendee(int sendee) {
        this.sendee = sendee;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public int getItemId() {
        return itemId;
    }

    public List<String> getPicarr() {
        return picarr;
    }

    public int getSendee() {
        return sendee;
    }

    public int getActionId() {
        return actionId;
    }

    public int getUserid() {
        return userid;
    }

    public int getWorkId() {
        return workId;
    }

    public String getToken() {
        return token;
    }

    public String getOpinion() {
        return opinion;
    }
}
