/*
 * Response pairing an attachment id with its path URL; attachId is an int here while the matching
 * request holds it as long.
 */
package com.pelvetra.intelligentcouplet.bean;

public class CompletedFilesPathResp {

    /**
     * attachId : 0
     * pathUrl : url
     */

    private int attachId;
    private String pathUrl;

    public int getAttachId() {
        return attachId;
    }

    public void setAttachId(int attachId) {
        this.attachId = attachId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }


}
