package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * Where an uploaded file can be downloaded.
 */
public class UploadFileBean {
    private String downloadUri;

    public String getDownloadUri() {
        return downloadUri;
    }

    public void setDownloadUri(String downloadUri) {
        this.downloadUri = downloadUri;
    }
}
