package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * A local file picked or recorded for upload.
 */
public class FileBean implements Serializable {
    private String fileName;
    private String filePath;
    private String fileType;
    private long fileSize;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
