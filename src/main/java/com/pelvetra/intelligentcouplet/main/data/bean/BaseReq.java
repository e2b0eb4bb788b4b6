package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Fields every request body carries: the login token and the user's id.
 */
public class BaseReq {
    private String token;
    private long userid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
