/*
 * Request extending BaseReq with two int fields in all lower case, itemid and posttypeid, unlike
 * the camelCase ids elsewhere; the accessors keep that casing.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class HandleManReq extends BaseReq {

    private int itemid;
    private int posttypeid;

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public int getPosttypeid() {
        return posttypeid;
    }

    public void setPosttypeid(int posttypeid) {
        this.posttypeid = posttypeid;
    }
}
