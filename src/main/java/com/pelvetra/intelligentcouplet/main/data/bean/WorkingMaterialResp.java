/*
 * Wraps a list of WorkingMaterialBean entries. The setter stores the given list reference, and the
 * getter returns it unchanged.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class WorkingMaterialResp {

    private List<WorkingMaterialBean> workingMaterialOrderList;

    public List<WorkingMaterialBean> getWorkingMaterialOrderList() {
        return workingMaterialOrderList;
    }

    public void setWorkingMaterialOrderList(List<WorkingMaterialBean> workingMaterialOrderList) {
        this.workingMaterialOrderList = workingMaterialOrderList;
    }
}
