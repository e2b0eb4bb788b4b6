/*
 * Result of a post-item search: the matching ServiceContentTypeInfo entries plus a lastId held as
 * a String. The list is whatever was set, possibly null or empty.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class BlurPostResp {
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
