package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The projects the user belongs to.
 */
public class GetUserProjectResp {
    private List<Project> itemList;

    public List<Project> getItemList() {
        return itemList;
    }

    public void setItemList(List<Project> itemList) {
        this.itemList = itemList;
    }

    public static class Project implements Serializable {
        private int projectId;
        private String projectName;
        private String imisId;

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getImisId() {
            return imisId;
        }

        public void setImisId(String imisId) {
            this.imisId = imisId;
        }
    }
}
