/*
 * Response holder wrapping one list of OrderStatusBean; the accessors store and return that list
 * reference unchanged.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class OrderListResp {

    private List<OrderStatusBean> list;

    public void setList(List<OrderStatusBean> list) {
        this.list = list;
    }

    public List<OrderStatusBean> getList() {
        return list;
    }
}
