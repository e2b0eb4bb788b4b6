/*
 * Holds a list of LoginInfo.AppAreaList entries, stored and returned by reference, null until set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class AreaListResp {
    private List<LoginInfo.AppAreaList> itemList;
    public List<LoginInfo.AppAreaList> getItemList() {
        return itemList;
    }

    public void setItemList(List<LoginInfo.AppAreaList> strings) {
        this.itemList = strings;
    }
}
