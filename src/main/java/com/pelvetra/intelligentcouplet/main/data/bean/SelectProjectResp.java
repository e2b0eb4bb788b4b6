package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Projects to choose from when certifying an account.
 */
public class SelectProjectResp {
    private List<itemList> itemList;

    public List<itemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<itemList> itemList) {
        this.itemList = itemList;
    }

    public static class itemList {
    }
}
