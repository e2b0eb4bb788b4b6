/*
 * Adds a page size, a data ID and a message type to BaseReq. All three are held as strings, so
 * numeric values must be turned into text before they are set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class MessageReq extends BaseReq {
    private String pageSize;
    private String dataId;
    private String type;

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public String getPageSize() {
        return pageSize;
    }


    public String getType() {
        return type;
    }
}
