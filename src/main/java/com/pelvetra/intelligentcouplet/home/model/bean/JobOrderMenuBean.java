package com.pelvetra.intelligentcouplet.home.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A work-order menu: a group of the home page or one tab of a list screen. statusInfo holds the
 * order statuses its list shows (comma list), orderCount how many orders are in them.
 */
public class JobOrderMenuBean implements Serializable {
    private Integer id;
    private String name;
    private String statusInfo;
    private int orderCount;
    private boolean select;
    private List<JobOrderMenuBean> child;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<JobOrderMenuBean> getChild() {
        return child;
    }

    public void setChild(List<JobOrderMenuBean> child) {
        this.child = child;
    }
}
