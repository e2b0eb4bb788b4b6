/*
 * One page of a work-order list reply: the orders, a total count and a lastId marker. All three
 * are set and read back unchanged, and list stays null if never set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class OrderSetResp {
    private String lastId;
    private int totalnum;
    private List<OrderBean> list;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public List<OrderBean> getList() {
        return list;
    }
}
