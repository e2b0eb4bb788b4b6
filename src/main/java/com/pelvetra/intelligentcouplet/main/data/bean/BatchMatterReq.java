/*
 * Batches several GoMatterReq entries into one request on top of BaseReq; the list is kept by
 * reference.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class BatchMatterReq extends BaseReq {

    private List<GoMatterReq> dataList;

    public List<GoMatterReq> getDataList() {
        return dataList;
    }

    public void setDataList(List<GoMatterReq> dataList) {
        this.dataList = dataList;
    }
}
