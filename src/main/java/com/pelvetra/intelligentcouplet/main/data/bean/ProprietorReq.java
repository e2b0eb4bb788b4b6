/*
 * Request adding a project item id, a where string, a data id and a page size to BaseReq; every
 * field is public, so it can be set directly or through its setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ProprietorReq extends BaseReq {

    public int itemId;//所属项目
    public String whereStr;
    /**
     * Left unset, dataId and pageSize stay 0; nothing here checks them.
     */
    public int dataId;
    public int pageSize;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getWhereStr() {
        return whereStr;
    }

    public void setWhereStr(String whereStr) {
        this.whereStr = whereStr;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
