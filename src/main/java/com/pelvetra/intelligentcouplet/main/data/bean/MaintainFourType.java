/*
 * Pairs a list of ServiceContentTypeInfo items with a lastId string, each set and read through
 * plain accessors; the list stays null until setPostItemList is called.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class MaintainFourType {
    private String lastId;
    private List<ServiceContentTypeInfo> postItemList;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<ServiceContentTypeInfo> getPostItemList() {
        return postItemList;
    }

    public void setPostItemList(List<ServiceContentTypeInfo> postItemList) {
        this.postItemList = postItemList;
    }
}
