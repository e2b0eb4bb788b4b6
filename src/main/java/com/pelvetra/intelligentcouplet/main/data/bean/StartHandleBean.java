/*
 * Flat holder for handling an action: ids, a token, an opinion and a picture string, plus a
 * nullable Long number and start time. The full constructor fills every field at once, and the
 * no-arg one leaves them at their defaults for the setters to fill.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class StartHandleBean {
    /**
     * This field is boxed, so null means it is not set; the explicit null matches the default.
     */
    private Long no = null;
    private int actiontype;
    private String opinion;
    /**
     * A single string here, while StartHandleReq keeps picarr as a list of strings.
     */
    private String picarr;
    private String workid;
    private Long beginTime;
    private int itemId;
    private int actionId;
    private long userid;
    private String token;


    public StartHandleBean() {
    }

    /**
     * The arguments are positional, and opinion, picarr and workid are all strings. Swapping two
     * of them still compiles but stores each value in the wrong field.
     */
    public StartHandleBean(Long no, int actiontype, String opinion, String picarr, String workid,Long beginTime, int itemId, int actionId, long userid, String token) {
        this.no = no;
        this.actiontype = actiontype;
        this.opinion = opinion;
        this.picarr = picarr;
        this.workid = workid;
        this.beginTime = beginTime;
        this.itemId = itemId;
        this.actionId = actionId;
        this.userid = userid;
        this.token = token;
    }

    public Long getNo() {
        return this.no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public int getActiontype() {
        return this.actiontype;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public String getOpinion() {
        return this.opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getPicarr() {
        return this.picarr;
    }

    public void setPicarr(String picarr) {
        this.picarr = picarr;
    }

    public String getWorkid() {
        return this.workid;
    }

    public void setWorkid(String workid) {
        this.workid = workid;
    }

    public int getItemId() {
        return this.itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns a Long that may be null, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }
}
