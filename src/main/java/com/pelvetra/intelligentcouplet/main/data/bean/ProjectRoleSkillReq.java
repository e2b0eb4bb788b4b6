/*
 * Request that adds an auditee id and a list of AuditProjectReq entries to what BaseReq carries;
 * auditeeId is 0 and projects is null until set.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class ProjectRoleSkillReq extends BaseReq {

    private long auditeeId;
    private List<AuditProjectReq> projects;

    public long getAuditeeId() {
        return auditeeId;
    }

    public void setAuditeeId(long auditeeId) {
        this.auditeeId = auditeeId;
    }

    public List<AuditProjectReq> getProjects() {
        return projects;
    }

    public void setProjects(List<AuditProjectReq> projects) {
        this.projects = projects;
    }


}
