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
    }
}
