package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An area of a certification audit with its projects.
 */
public class AuditArea implements Serializable {
    private String id;
    private String areaName;
    private List<AuditProject> projects;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AuditProject> getProjects() {
        return projects;
    }

    public void setProjects(List<AuditProject> projects) {
        this.projects = projects;
    }
}
