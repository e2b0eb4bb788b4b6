package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Paths of uploaded pictures.
 */
public class UploadPicResp {
    private List<pic> pathList;

    public List<pic> getPathList() {
        return pathList;
    }

    public void setPathList(List<pic> pathList) {
        this.pathList = pathList;
    }

    public static class pic {
    }
}
