/*
 * Response holder for one page of orders: a lastId string, an int total count and a list of
 * OrderBean, each stored and returned unchanged by plain accessors.
 */
package com.pelvetra.intelligentcouplet.bean;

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
