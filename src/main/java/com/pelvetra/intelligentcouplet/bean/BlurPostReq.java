/*
 * Request for a fuzzy search of post items within a project. It carries a project id, the text to
 * match in postItemName, a page size and a dataId. pageSize and dataId are Strings, not numbers,
 * so callers convert values before setting them.
 */
package com.pelvetra.intelligentcouplet.bean;

public class BlurPostReq extends BaseReq {
    private int projectId;

    private String pageSize;
    private String dataId;

    public String getPostItemName() {
        return postItemName;
    }

    public void setPostItemName(String postItemName) {
        this.postItemName = postItemName;
    }

    //模糊搜索栏位名称
    private String postItemName;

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

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
