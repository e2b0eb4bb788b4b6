package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * A project being edited in a certification audit; roles and bdskills hold comma-separated ids.
 */
public class AuditProjectReq {
    private String id;
    private String name;
    private String areaId;
    private String areaName;
    private String roles;
    private String rolesName;
    private String bdskills;
    private String skillsName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getRolesName() {
        return rolesName;
    }

    public void setRolesName(String rolesName) {
        this.rolesName = rolesName;
    }

    public String getBdskills() {
        return bdskills;
    }

    public void setBdskills(String bdskills) {
        this.bdskills = bdskills;
    }

    public String getSkillsName() {
        return skillsName;
    }

    public void setSkillsName(String skillsName) {
        this.skillsName = skillsName;
    }
}
