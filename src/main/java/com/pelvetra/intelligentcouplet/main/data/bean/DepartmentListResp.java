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

    public static class DepartmentEntry implements Cloneable {
        /** A shallow copy: the screens keep a snapshot of the entry being built. */
        @Override
        public DepartmentEntry clone() throws CloneNotSupportedException {
            return (DepartmentEntry) super.clone();
        }

        private int id;
        private String departmentName;
        private String departmentNumber;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getDepartmentNumber() {
            return departmentNumber;
        }

        public void setDepartmentNumber(String departmentNumber) {
            this.departmentNumber = departmentNumber;
        }
    }
}
