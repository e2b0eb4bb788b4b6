/*
 * Request extending BaseReq that holds three String ids and a list of Typesbean entries, each
 * behind a getter and setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class EquipmentList2Req extends BaseReq {
    /**
     * Ids are Strings here rather than numbers, so any numeric id must be turned into text before
     * it is set.
     */
    private String addressId;
    private String projectId;
    private String postTypeId;

    public List<Typesbean> getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(List<Typesbean> typeIds) {
        this.typeIds = typeIds;
    }

    /**
     * Declared after its accessors, which has no effect; the list is stored and returned by
     * reference and is null until setTypeIds is called.
     */
    private List<Typesbean> typeIds;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPostTypeId() {
        return postTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }
}
