/*
 * Request body for querying owners. It adds int data and item ids, a page size and a free-text
 * where string to BaseReq.
 */
package com.pelvetra.intelligentcouplet.bean;

public class ProprietorReq  extends BaseReq{
   /**
    * The fields are public as well as having accessors, so they can be changed directly without
    * going through the setters.
    */
   public int dataId;
   public int itemId;
   public int pageSize;
   public String whereStr;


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
