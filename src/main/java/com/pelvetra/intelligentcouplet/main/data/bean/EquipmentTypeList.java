/*
 * Wrapper around a list of EquipmenTypeBean, stored and returned by reference; unlike
 * EquipmentNameList it is not Serializable.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class EquipmentTypeList {
    private List<EquipmenTypeBean> list;

    public List<EquipmenTypeBean> getList() {
        return list;
    }

    public void setList(List<EquipmenTypeBean> list) {
        this.list = list;
    }
}
