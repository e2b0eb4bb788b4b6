/*
 * One page of post items: a String lastId and a list of ServiceContentTypeInfo entries, both
 * stored as received.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class BlurPostResp {

    /**
     * lastId : 917
     * postItemList : [{"postItemId":97,"postItemName":"ddy"}]
     */

    private String lastId;
    /**
     * Null until set. The getter returns the stored list itself.
     */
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
