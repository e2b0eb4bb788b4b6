/*
 * Serializable wrapper around a list of EquipmentNameBean that returns the stored list itself and
 * is null until setList; serializing it also needs the List implementation to be serializable, as
 * ArrayList is.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

public class EquipmentNameList implements Serializable {
    private List<EquipmentNameBean> list;

    public List<EquipmentNameBean> getList() {
        return list;
    }

    public void setList(List<EquipmentNameBean> list) {
        this.list = list;
    }
}
