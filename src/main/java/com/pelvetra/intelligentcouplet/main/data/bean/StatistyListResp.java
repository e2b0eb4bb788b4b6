package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A page of the working hour details; dataId asks for the next page.
 */
public class StatistyListResp {
    private String dataId;
    private List<DetailInfoBean> list;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public List<DetailInfoBean> getList() {
        return list;
    }

    public void setList(List<DetailInfoBean> list) {
        this.list = list;
    }
}
