/*
 * Paged request on top of BaseReq. pageSize, dataId and postItemName are Strings and projectId is
 * an int. Nothing here parses the numeric-looking Strings or checks that they hold digits.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class BlurPostReq extends BaseReq {

    /**
     * projectId : 1234
     * pageSize : 每页条数
     * dataId : 0
     * postItemName :
     */

    private String pageSize;
    /**
     * A String, the same type as BlurPostResp.lastId.
     */
    private String dataId;
    private String postItemName;
    private int projectId;

    public String getPostItemName() {
        return postItemName;
    }

    public void setPostItemName(String postItemName) {
        this.postItemName = postItemName;
    }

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
