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
        private String name;
        private String realPath;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealPath() {
            return realPath;
        }

        public void setRealPath(String realPath) {
            this.realPath = realPath;
        }
    }
}
