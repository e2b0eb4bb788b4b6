package com.pelvetra.intelligentcouplet.main.controller;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;

import java.util.List;

/** Base of the presenters: the app context and the current user's permission checks. */
public abstract class BaseController implements Controller {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;

    public BaseController(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Whether the current project's permission codes include code. */
    public boolean hasPermission(String code) {
        List<String> codes = ProjectSelection.INSTANCE.getPermissionCodes();
        return codes != null && codes.contains(code);
    }

    /** The user's project of this id, null when the login info has none. */
    public LoginInfo.ProjectList findProject(int projectId) {
        LoginInfo info = MyApplication.getInstance().loginInfo;
        if (info == null || info.getItemList() == null) {
            return null;
        }
        for (LoginInfo.ProjectList project : info.getItemList()) {
            if (project.getId() == projectId) {
                return project;
            }
        }
        return null;
    }

    public void onDestroy() {
    }
}
