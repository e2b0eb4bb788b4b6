package com.pelvetra.intelligentcouplet.home.model.bean;

import java.io.Serializable;

/**
 * A work-order status as the status list answers it (code and name); code null is "all".
 */
public class OrderStatusBean2 implements Serializable {
    private String code;
    private String name;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
