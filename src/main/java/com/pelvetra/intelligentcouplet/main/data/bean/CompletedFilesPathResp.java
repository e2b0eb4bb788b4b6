/*
 * Response holder pairing an int attachId with a String pathUrl, read and written only through
 * plain getters and setters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class CompletedFilesPathResp {
    /**
     * Held as int, while CompletedFilesPathReq carries attachId as long, so a value above the int
     * range cannot be stored here.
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
