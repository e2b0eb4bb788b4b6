package com.pelvetra.intelligentcouplet.mine.presenter;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.ChangePasswordReq;
import com.pelvetra.intelligentcouplet.main.data.bean.ModifyPersonalReq;
import com.pelvetra.intelligentcouplet.main.data.bean.ModifyPwdReq;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Account requests: SMS codes, registration and password reset (the account pages) and the
 * account changes of the mine pages. Each reply goes out on the event bus under its screen's
 * code: code sent 4098, registered 4099, password reset 4100, security code sent 8273, security
 * code checked 8275, password changed with a security code 8274.
 */
public class AccountPresenter {

    private final Context context;

    public AccountPresenter(Context context) {
        this.context = context;
    }

    /**
     * type 1: registration, 2: password reset.
     */
    public void requestSmsCode(String phone, int type) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        body.put("type", type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().sendCode(body), MsgConstant.GET_SMS_CODE);
    }

    public void sendVerifyCode(String phone, int type) {
        requestSmsCode(phone, type);
    }

    public void register(String phone, String password, String code, int type) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        body.put("password", password);
        body.put("code", code);
        body.put("type", type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().register(body), MsgConstant.REGISTER_USER);
    }

    public void resetPassword(int type, String phone, String password, String code) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        body.put("password", password);
        body.put("code", code);
        body.put("type", type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().findPassword(body), MsgConstant.RETSET_PASSWORD);
    }

    public void sendSecurityCode(String phone) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().sendSecurityCode(body), 8273);
    }

    public void checkSecurityCode(String phone, String code) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        body.put("securityCode", code);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().checkSecurityCode(body), 8275);
    }

    public void resetPassword(ChangePasswordReq req) {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().changePasswordBySecurityCode(req), 8274);
    }

    // the mine tab's account pages: a field of the user's details changed 4148, password changed 4215

    public void modifyPersonalInfo(ModifyPersonalReq req) {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineModifyUserInfo(req), MsgConstant.MODIFY_USER_INFO);
    }

    public void modifyPersonal(ModifyPersonalReq req) {
        modifyPersonalInfo(req);
    }

    public void changePassword(ModifyPwdReq req) {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineModifyPassword(req), MsgConstant.MODIFY_PASSWORD);
    }
}
