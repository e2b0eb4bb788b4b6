package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * An address level (region, city, area) with its sub levels.
 */
public class AddressSegMent {
    private String id;
    private String pid;
    private String typeName;
    private List<AddressSegMent> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<AddressSegMent> getList() {
        return list;
    }

    public void setList(List<AddressSegMent> list) {
        this.list = list;
    }
}
