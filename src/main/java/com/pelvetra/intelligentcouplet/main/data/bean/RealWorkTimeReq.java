/*
 * Request carrying a user id, a work id and a token; it extends nothing, so the token is sent as
 * its own field.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class RealWorkTimeReq {

    private long userid;
    private int workId;
    private String token;

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserid() {
        return userid;
    }

    public int getWorkId() {
        return workId;
    }

    public String getToken() {
        return token;
    }
}
