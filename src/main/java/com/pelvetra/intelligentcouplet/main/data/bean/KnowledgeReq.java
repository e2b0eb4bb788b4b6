/*
 * Request parameters added to BaseReq: a title, a tag ID, a client type, a data ID and a page
 * size. Each has a getter and setter.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class KnowledgeReq extends BaseReq {
    private String title;
    private int tagId;
    private int clienttype;
    private int dataId;
    private int pageSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The tagId field is read and written through getTag and setTag, so callers use the name tag
     * while the field is named tagId.
     */
    public int getTag() {
        return tagId;
    }

    public void setTag(int tag) {
        this.tagId = tag;
    }

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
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
