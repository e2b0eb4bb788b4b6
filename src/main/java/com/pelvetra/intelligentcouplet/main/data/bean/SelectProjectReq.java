/*
 * Request holder with dataId, pageSize, itemName and areaId as strings and roleType as an int,
 * exposed through plain getters and setters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SelectProjectReq {

    private String dataId;
    private String pageSize;
    private String itemName;
    private String areaId;
    /**
     * Because roleType is an int it reads 0 until set, while the string fields stay null. pageSize
     * is a string here, not a number.
     */
    private int roleType;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
