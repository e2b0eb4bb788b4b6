package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A page of the working hour details; dataId asks for the next page.
 */
public class StatistyListResp {
    private String dataId;
    private List<DayDetailBean> list;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public List<DayDetailBean> getList() {
        return list;
    }

    public void setList(List<DayDetailBean> list) {
        this.list = list;
    }
}
