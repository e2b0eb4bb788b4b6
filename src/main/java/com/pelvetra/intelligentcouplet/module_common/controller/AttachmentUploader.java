package com.pelvetra.intelligentcouplet.module_common.controller;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * The team of the current project: its members (event 4212, HttpResult of TeamDetailResp) and the
 * staff of a post source (event 4168, HttpResult of ManResp), null on failure; and the user's
 * permissions. (After the older controller/ManController and BaseController.getMan.)
 */
public class AttachmentUploader extends BaseController {
    public static final int EVENT_TEAM = MsgConstant.GET_TEAM_DETAIL;
    public static final int EVENT_MAN = MsgConstant.GET_MAN;

    private final Context context;

    public AttachmentUploader(Context context) {
        super(context);
        this.context = context;
    }

    private static Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null) {
            body.put("token", app.loginInfo.getToken());
            body.put("userid", app.loginInfo.getId());
        }
        body.put("itemid", ProjectSelection.getProjectId());
        return body;
    }


    private void team(Map<String, Object> body) {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().commonGetTeamDetail(body), EVENT_TEAM);
    }

    /** Members of the current project's team. */
    public void loadTeam() {
        team(body());
    }

    /** Members who can take the work order. */
    public void loadTeamByWorkId(String workId) {
        Map<String, Object> b = body();
        b.put("workId", workId);
        team(b);
    }

    public void loadTeamDetail(String workId) {
        loadTeamByWorkId(workId);
    }

    public void requestTeamDetail(String workId) {
        if (workId == null) {
            loadTeam();
        } else {
            loadTeamByWorkId(workId);
        }
    }

    /** Members of a project's team for a post type (keyword may be null). */
    public void requestUserList(String keyword, int postTypeId, String projectId) {
        Map<String, Object> b = body();
        if (projectId != null) {
            b.put("itemid", projectId);
        }
        b.put("postTypeId", postTypeId);
        if (keyword != null) {
            b.put("userName", keyword);
        }
        team(b);
    }

    /** Staff of the current project for a post source. */
    public void requestManList(int postSourceId) {
        Map<String, Object> b = body();
        b.put("postSourceId", postSourceId);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().commonGetMan(b), EVENT_MAN);
    }

    /** True when the user's permission codes hold the code. */
    public boolean hasPermission(String code) {
        List<String> list = ProjectSelection.getPermissionList();
        return list != null && list.contains(code);
    }
}
