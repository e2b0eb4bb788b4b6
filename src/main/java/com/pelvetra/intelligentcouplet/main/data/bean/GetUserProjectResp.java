package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The projects the user belongs to.
 */
public class GetUserProjectResp {
    private List<Project> itemList;

    public List<Project> getItemList() {
        return itemList;
    }

    public void setItemList(List<Project> itemList) {
        this.itemList = itemList;
    }

    public static class Project implements Serializable {
    }
}
