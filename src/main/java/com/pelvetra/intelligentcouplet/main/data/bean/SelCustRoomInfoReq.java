/*
 * Request holder for a room info query: CommID and WhereStr as strings plus PageSize and PageIndex
 * as ints, each with a plain getter and setter and no checks.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class SelCustRoomInfoReq {

    private String CommID;
    private String WhereStr;
    /**
     * Both paging ints read 0 until set, while the two strings stay null.
     */
    private int PageSize;
    private int PageIndex;

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String CommID) {
        this.CommID = CommID;
    }

    public String getWhereStr() {
        return WhereStr;
    }

    public void setWhereStr(String WhereStr) {
        this.WhereStr = WhereStr;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }
}
