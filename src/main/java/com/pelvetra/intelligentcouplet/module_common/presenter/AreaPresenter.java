package com.pelvetra.intelligentcouplet.module_common.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * The lists of the staff authentication screens (areas, projects, departments, role types,
 * skills) and its job number check and submit; every answer is posted as an event with the
 * HttpResult (null on failure): 4226 areas, 4227 projects, 4403 departments, 4229 role types,
 * 4231 skills, 67697 skills under a parent, 8214 job number check, 4233 submit. (After the older
 * controller/UserAuthenticationController.)
 */
public class AreaPresenter {
    public static final int EVENT_AREAS = MsgConstant.SELECTTION_AREA;
    public static final int EVENT_PROJECTS = MsgConstant.SELECTTION_PROJECT;
    public static final int EVENT_DEPARTMENTS = MsgConstant.SELECTTION_DEPARTMENT;
    public static final int EVENT_ROLE_TYPES = MsgConstant.SELECTTION_ROLE;
    public static final int EVENT_SKILLS = MsgConstant.SELECTTION_SKILL;
    public static final int EVENT_SUB_SKILLS = 67697;
    public static final int EVENT_JOB_NUMBER = 8214;
    public static final int EVENT_SUBMIT = MsgConstant.SUBMIT_AUTHENTICATION;

    protected final Context context;

    public AreaPresenter(Context context) {
        this.context = context;
    }

    protected static Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null) {
            body.put("token", app.loginInfo.getToken());
            body.put("userid", app.loginInfo.getId());
        }
        return body;
    }

    protected static <T> void post(Call<HttpResult<T>> call, int code) {
        HttpResultHandler.post(call, code);
    }

    /** Areas under a parent (dataId), filtered by name; up to 2000. */
    public void loadAreas(String dataId, String areaName) {
        Map<String, Object> b = body();
        b.put("dataId", dataId);
        b.put("pageSize", "2000");
        b.put("areaName", areaName);
        post(ApiManager.getInstance().getApiService().commonSelectArea(b), EVENT_AREAS);
    }

    /** Projects of an area, filtered by name; up to 2000. */
    public void loadProjects(String dataId, String areaId, String itemName) {
        Map<String, Object> b = body();
        b.put("dataId", dataId);
        b.put("areaId", areaId);
        b.put("pageSize", "2000");
        b.put("itemName", itemName);
        post(ApiManager.getInstance().getApiService().commonSelectProject(b), EVENT_PROJECTS);
    }

    /** All departments (multiSelect and the selected one are the screen's own state). */
    public void loadDepartments(boolean multiSelect, String selectedId) {
        post(ApiManager.getInstance().getApiService().commonDepartmentList(body()), EVENT_DEPARTMENTS);
    }

    public void loadRoleTypes(boolean multiSelect) {
        post(ApiManager.getInstance().getApiService().commonSelectRole(body()), EVENT_ROLE_TYPES);
    }

    /** Skills under a parent (pid) named like skillName; 20 a page. */
    public void loadSkills(String pid, String skillName) {
        Map<String, Object> b = body();
        b.put("pid", pid);
        b.put("pageSize", "20");
        b.put("skillName", skillName);
        post(ApiManager.getInstance().getApiService().commonSelectSkill(b), EVENT_SKILLS);
    }

    /** The next page (after lastId) of the skills under a parent. */
    public void loadSkillsByPid(String lastId, String pid) {
        Map<String, Object> b = body();
        b.put("pid", pid);
        b.put("pageSize", "20");
        b.put("lastId", lastId);
        post(ApiManager.getInstance().getApiService().commonSelectSkill(b), EVENT_SUB_SKILLS);
    }

    /** Data 0 when the job number is free. */
    public void checkJobNumber(String jobNumber) {
        Map<String, Object> b = body();
        b.put("jobNumber", jobNumber);
        post(ApiManager.getInstance().getApiService().commonCheckJobNumber(b), EVENT_JOB_NUMBER);
    }

    public void submitAuthentication(UserAuthenticationBean bean) {
        post(ApiManager.getInstance().getApiService().commonSubmitAuthentication(bean), EVENT_SUBMIT);
    }
}
