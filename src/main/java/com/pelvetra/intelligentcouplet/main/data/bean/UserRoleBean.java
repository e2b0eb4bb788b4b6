package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * A role of the user; its projects load on demand.
 */
public class UserRoleBean {
    private String id;
    private String roleName;
    private boolean showProject;
    private List<UserProjectBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isShowProject() {
        return showProject;
    }

    public void setShowProject(boolean showProject) {
        this.showProject = showProject;
    }

    public List<UserProjectBean> getList() {
        return list;
    }

    public void setList(List<UserProjectBean> list) {
        this.list = list;
    }
}
