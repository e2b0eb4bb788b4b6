/*
 * Pairs a project item's name and id with a role name, all plain strings with no checks; itemId is
 * text here, unlike the int itemId in ProprietorReq, so moving values between them needs
 * conversion.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ProjectRole {

    private String itemname;
    private String rolename;
    private String itemId;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
