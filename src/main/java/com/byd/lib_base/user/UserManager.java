package com.byd.lib_base.user;

import com.byd.lib_base.project.ProjectSelection;

/**
 * The signed-in user's id (set by the app when the user signs in) and working project (as
 * ProjectSelection keeps it).
 */
public class UserManager {

    public static final UserManager instance = new UserManager();

    private int userId;

    private UserManager() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return String.valueOf(ProjectSelection.getProjectId());
    }
}
