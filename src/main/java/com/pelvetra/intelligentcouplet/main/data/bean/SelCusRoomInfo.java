package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A page of customer rooms; lastId asks for the next page.
 */
public class SelCusRoomInfo {
    private String lastId;
    private List<SelCusRoomInfoItem> list;

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public List<SelCusRoomInfoItem> getList() {
        return list;
    }

    public void setList(List<SelCusRoomInfoItem> list) {
        this.list = list;
    }
}
