package com.pelvetra.intelligentcouplet.main.data.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A matter (order) type with its sub types, shown in pickers by its name.
 */
public class MatterTypeSegment implements IPickerViewData {
    private String id;
    private String pid;
    private String typeName;
    private List<MatterTypeSegment> list;

    @Override
    public String getPickerViewText() {
        return typeName;
    }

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
