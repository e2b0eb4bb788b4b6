package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Departments to choose from when certifying an account.
 */
public class DepartmentListResp {
    private List<DepartmentEntry> list;

    public List<DepartmentEntry> getList() {
        return list;
    }

    public void setList(List<DepartmentEntry> list) {
        this.list = list;
    }

    public static class DepartmentEntry {
    }
}
