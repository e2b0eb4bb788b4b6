package com.pelvetra.intelligentcouplet.message.bean;

import java.util.List;

/**
 * An entry of the message menu. A top entry's children are the tabs of the message list; a tab
 * carries the statusInfo its page asks with and the conditionInfo (JSON) of its filters.
 */
public class MessageMenuBean {
    private String id;
    private String name;
    private String statusInfo;
    private String conditionInfo;
    private List<MessageMenuBean> child;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getConditionInfo() {
        return conditionInfo;
    }

    public void setConditionInfo(String conditionInfo) {
        this.conditionInfo = conditionInfo;
    }

    public List<MessageMenuBean> getChild() {
        return child;
    }

    public void setChild(List<MessageMenuBean> child) {
        this.child = child;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
