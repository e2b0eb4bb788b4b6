/*
 * Request body for reading the actual working time of a work order. It carries its own user id,
 * order id and session token rather than extending BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

public class RealWorkTimeReq {
    private int userid;
    private int workId;
    private String token;
    public void setUserid(int userid) {
        this.userid = userid;
    }
    public void setWorkId(int workId) {
        this.workId = workId;
    }
    public void setToken(String token) {
        this.token = token;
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
}
