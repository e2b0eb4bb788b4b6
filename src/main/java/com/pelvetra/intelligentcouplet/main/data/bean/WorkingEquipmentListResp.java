/*
 * Wraps a list of WorkingEquipmentBean items and is marked Serializable. The setter and getter
 * pass the same list reference in and out.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

public class WorkingEquipmentListResp implements Serializable {

    private List<WorkingEquipmentBean> workingEquipmentList;

    public List<WorkingEquipmentBean> getWorkingEquipmentList() {
        return workingEquipmentList;
    }

    public void setWorkingEquipmentList(List<WorkingEquipmentBean> workingEquipmentList) {
        this.workingEquipmentList = workingEquipmentList;
    }
}
