/*
 * Pairs a list of ServiceContentType entries with a lastId string, each set and read through plain
 * accessors; the list stays null until setPostTypeList is called.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class MaintainType {
    private String lastId;
    private List<ServiceContentType> postTypeList;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<ServiceContentType> getPostTypeList() {
        return postTypeList;
    }

    public void setPostTypeList(List<ServiceContentType> postTypeList) {
        this.postTypeList = postTypeList;
    }
}
