package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Areas to choose from when certifying an account.
 */
public class SelectAreaResp {
    private List<areaList> areaList;
    private int lastId;

    public List<areaList> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<areaList> areaList) {
        this.areaList = areaList;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public static class areaList {
        private int id;
        private String areaName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
