/*
 * Wraps a list of OrderStatusBean items; getList returns null until setList runs.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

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
