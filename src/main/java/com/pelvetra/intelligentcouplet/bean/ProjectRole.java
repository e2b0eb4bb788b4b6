/*
 * Pairs an item name and item id with a role name, all strings stored as set with no checks.
 */
package com.pelvetra.intelligentcouplet.bean;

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
