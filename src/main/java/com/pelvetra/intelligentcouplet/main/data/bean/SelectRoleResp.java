package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A role type with its roles; open tells whether the list is expanded.
 */
public class SelectRoleResp {
    private String typeName;
    private boolean open;
    private List<roleList> roleList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<roleList> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<roleList> roleList) {
        this.roleList = roleList;
    }

    public static class roleList {
        private int id;
        private int roleId;
        private String code;
        private String roleName;
        private boolean opt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public boolean isOpt() {
            return opt;
        }

        public void setOpt(boolean opt) {
            this.opt = opt;
        }
    }
}
