package com.pelvetra.intelligentcouplet.mine.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.api.ApiService;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the mine tab and the account pages. Each reply goes out on the event bus under its
 * screen's code: user details 4137, invite code 4496, head picture bound 4144, signed out 4245,
 * account deleted / member frozen or thawed 4208, member details 4370, roles 8246, a role's
 * projects 8247.
 */
public class MinePresenter extends BaseController {

    public MinePresenter(Context context) {
        super(context);
    }

    /** The fields every call sends: the token and the user id. */
    static Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null) {
            body.put("token", app.loginInfo.getToken());
            body.put("userid", app.loginInfo.getId());
        }
        return body;
    }

    /** The token and user id, for the requests of the other mine pages. */
    public Map<String, Object> requestBody() {
        return body();
    }

    static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    public void loadUserInfo() {
        HttpResultHandler.post(api().mineGetPersonalDetails(body()), MsgConstant.PERSONAL_DETAILS);
    }

    public void loadShareCode() {
        HttpResultHandler.post(api().mineGetShareCode(body()), MsgConstant.GETSHARECODE);
    }

    public void logout() {
        HttpResultHandler.post(api().mineQuit(body()), MsgConstant.FINISH_LOGIN);
    }

    public void logOff(long userId, int type) {
        Map<String, Object> b = body();
        b.put("userid", userId);
        b.put("type", type);
        HttpResultHandler.post(api().mineLogOff(b), 4208);
    }

    public void uploadImages(List<String> paths, UploadCallback callback) {
        new ImageUploadPresenter(mContext).uploadImages(paths, callback);
    }

    public void bindHeadPortrait(String url) {
        new ImageUploadPresenter(mContext).modifyHeadPortrait(url);
    }

    public void getRoles() {
        HttpResultHandler.post(api().mineGetRoles(body()), 8246);
    }

    public void getRoleProjects(String roleId) {
        Map<String, Object> b = body();
        b.put("roleId", roleId);
        HttpResultHandler.post(api().mineGetRoleProjects(b), 8247);
    }

    /** A team member's details. */
    public void requestPersonDetails(int userId) {
        Map<String, Object> b = body();
        b.put("actionUserid", userId);
        HttpResultHandler.post(api().mineGetTeamMemberDetails(b), MsgConstant.MY_TEAM_PERSONAL_DETAILS);
    }

    /** action 0 freezes the member, 1 thaws. */
    public void updatePersonStatus(int userId, int action) {
        Map<String, Object> b = body();
        b.put("actionUserid", userId);
        b.put("action", action);
        HttpResultHandler.post(api().mineFrozenOrThawUser(b), MsgConstant.FROZEN_ACCOUNT);
    }
}
