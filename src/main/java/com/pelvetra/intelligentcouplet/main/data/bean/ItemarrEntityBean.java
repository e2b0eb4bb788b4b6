/*
 * Holds one record that pairs a work ID with an item ID and a count. It can be filled all at once
 * through the four-argument constructor, or left empty and filled through setters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ItemarrEntityBean {

    /**
     * This starts as null, so a record built with the no-argument constructor has no number until
     * setNo is called.
     */
    private Long no = null;
    private Long workId;
    private int itemid;
    private int hasnum;

    public ItemarrEntityBean() {
    }

    public ItemarrEntityBean(Long no, Long workId, int itemid, int hasnum) {
        this.no = no;
        this.workId = workId;
        this.itemid = itemid;
        this.hasnum = hasnum;
    }

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public int getHasnum() {
        return hasnum;
    }

    public void setHasnum(int hasnum) {
        this.hasnum = hasnum;
    }
}
