/*
 * Request that extends BaseReq with four string fields: dataId, pageSize, dataPeriod and
 * projectId, each null until set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class StatistyListReq extends BaseReq {

    private String dataId;
    /**
     * A string rather than a number, so the caller has to convert any numeric page size.
     */
    private String pageSize;
    private String dataPeriod;
    private String projectId;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getDataPeriod() {
        return dataPeriod;
    }

    public void setDataPeriod(String dataPeriod) {
        this.dataPeriod = dataPeriod;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
