package com.pelvetra.intelligentcouplet.mine.repository;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.api.ApiService;
import com.pelvetra.intelligentcouplet.main.data.bean.ProjectRoleSkillReq;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Certification audit requests. Replies on the event bus: the list of users waiting for review
 * 8195, passed 8196, rejected 8197, areas 8198, an area's projects 8199, roles 8200, skills 8201,
 * the projects with roles and skills saved for a user 8209.
 */
public class AuditRepository {

    private static Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null) {
            body.put("token", app.loginInfo.getToken());
            body.put("userid", app.loginInfo.getId());
        }
        return body;
    }

    private static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    /** A page of the list: start is the number of rows already shown. */
    public void loadAuditList(int start, int size) {
        Map<String, Object> b = body();
        b.put("start", start);
        b.put("pageSize", size);
        HttpResultHandler.post(api().mineGetAuditList(b), 8195);
    }

    public void passAudit(long auditeeId) {
        Map<String, Object> b = body();
        b.put("auditeeId", auditeeId);
        HttpResultHandler.post(api().mineAuditPass(b), 8196);
    }

    public void rejectAudit(long auditeeId) {
        Map<String, Object> b = body();
        b.put("auditeeId", auditeeId);
        HttpResultHandler.post(api().mineAuditReject(b), 8197);
    }

    public void getAreaList(String keyword) {
        Map<String, Object> b = body();
        b.put("keyword", keyword);
        HttpResultHandler.post(api().mineGetAuditAreas(b), 8198);
    }

    public void queryProjects(String areaId, String keyword) {
        Map<String, Object> b = body();
        b.put("areaId", areaId);
        b.put("keyword", keyword);
        HttpResultHandler.post(api().mineGetAuditProjects(b), 8199);
    }

    public void queryRoles(String keyword) {
        Map<String, Object> b = body();
        b.put("keyword", keyword);
        HttpResultHandler.post(api().mineGetAuditRoles(b), 8200);
    }

    public void requestSkills(String keyword) {
        Map<String, Object> b = body();
        b.put("keyword", keyword);
        HttpResultHandler.post(api().mineGetAuditSkills(b), 8201);
    }

    public void submitProjectRoleSkill(ProjectRoleSkillReq req) {
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null) {
            req.setToken(app.loginInfo.getToken());
            req.setUserid(app.loginInfo.getId());
        }
        HttpResultHandler.post(api().mineSaveProjectRoleSkill(req), 8209);
    }
}
