package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An equipment type with its child types; isSelect marks the chosen one in lists.
 */
public class EquipmenTypeBean implements Serializable {
    private String id;
    private String name;
    private List<EquipmenTypeBean> list;
    public boolean isSelect;

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    public List<EquipmenTypeBean> getList() {
        return list;
    }

    public void setList(List<EquipmenTypeBean> list) {
        this.list = list;
    }
}
