package com.byd.lib_base.store;

import com.byd.lib_base.project.ProjectSelection;

/** The signed-in user's working project, as ProjectSelection keeps it. */
public class UserStore {

    public static final UserStore instance = new UserStore();

    private UserStore() {
    }

    public int getProjectId() {
        return ProjectSelection.getProjectId();
    }
}
