package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * An order state (code and name) and how many orders are in it.
 */
public class OrderStatusBean {
    private String code;
    private String name;
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
