package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A matter (order) type with its sub types.
 */
public class MatterTypeSegment {
    private String id;
    private String pid;
    private String typeName;
    private List<MatterTypeSegment> list;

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

    public List<MatterTypeSegment> getList() {
        return list;
    }

    public void setList(List<MatterTypeSegment> list) {
        this.list = list;
    }
}
