package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * The single-report matter types.
 */
public class SingleReportList {
    private List<SingleBean> list;

    public List<SingleBean> getList() {
        return list;
    }

    public void setList(List<SingleBean> list) {
        this.list = list;
    }
}
