/*
 * Request holder with dataId, pageSize and pid as strings and lastId as an int, matching the int
 * lastId that SelectSkillResp carries.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SelectSkillReq {

    private String dataId;
    private String pageSize;
    private String pid;
    /**
     * Reads 0 when never set.
     */
    private int lastId;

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

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }
}
