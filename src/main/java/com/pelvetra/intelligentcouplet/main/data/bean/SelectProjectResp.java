package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Projects to choose from when certifying an account.
 */
public class SelectProjectResp {
    private List<itemList> itemList;
    /** Paging cursor of the list (the next request's dataId). */
    private int lastId;

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public List<itemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<itemList> itemList) {
        this.itemList = itemList;
    }

    public static class itemList {
        private int id;
        private String itemCode;
        private String itemName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
