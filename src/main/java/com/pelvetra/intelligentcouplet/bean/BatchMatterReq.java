/*
 * Bundles a list of GoMatterReq entries into a single request built on BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

/**
 * 描述：批量指派请求类
 */

public class BatchMatterReq extends BaseReq {

    private List<GoMatterReq> dataList;

    public List<GoMatterReq> getDataList() {
        return dataList;
    }

    public void setDataList(List<GoMatterReq> dataList) {
        this.dataList = dataList;
    }
}
