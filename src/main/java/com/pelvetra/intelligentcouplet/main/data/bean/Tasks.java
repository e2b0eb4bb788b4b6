package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A page of orders; lastId asks for the next page, count is the total.
 */
public class Tasks {
    private int count;
    private String lastId;
    private List<OrderBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
