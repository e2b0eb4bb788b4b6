/*
 * Holds two ints, itemid and hasnum, with setters declared before getters; both are 0 until set,
 * so a fresh instance reads 0 for each.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ItemArrBean {

    private int itemid;
    private int hasnum;

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public void setHasnum(int hasnum) {
        this.hasnum = hasnum;
    }

    public int getItemid() {
        return itemid;
    }

    public int getHasnum() {
        return hasnum;
    }
}
