package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * greenDAO entity (table USER_ARR_ENTITY_BEAN): a user who worked on an order and the share
 * (ratio) of the work credited to them. workId ties the row to its CompleteOrderEntity; no is the
 * row key, left null so that an insert assigns it.
 */
public class UserArrEntityBean {

    private Long no = null;
    private long userid;
    private int ratio;
    private Long workId;

    public UserArrEntityBean() {
    }

    public UserArrEntityBean(Long no, long userid, int ratio, Long workId) {
        this.no = no;
        this.userid = userid;
        this.ratio = ratio;
        this.workId = workId;
    }

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
}
