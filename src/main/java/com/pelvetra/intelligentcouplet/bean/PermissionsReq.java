/*
 * Request body for permissions that adds a string item id to BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

public class PermissionsReq extends BaseReq {

    private String itemId;
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
