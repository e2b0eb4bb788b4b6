package com.pelvetra.intelligentcouplet.main.presenter.account;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.BindOldAccountReq;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Login and account binding for the login, auth-state and old-account screens. Each reply goes
 * out on the event bus under the code its screen listens for: login 4101, SMS code 4102, login
 * with a saved token 8213, old-account binding 8265, old-account query 8276, account creation
 * 8277.
 */
public class BindAccountPresenter {

    private Context context;

    public BindAccountPresenter(Context context) {
        this.context = context;
    }

    /**
     * loginMode 1 (password), 2 (SMS code). Both the code and the password go as given: in code
     * mode the password is empty, or the one set after answer -1002 (SetPasswordActivity, 65617).
     */
    public void login(String account, String code, int loginMode, String password, boolean fromOldAccount) {
        Map<String, Object> body = new HashMap<>();
        body.put("account", account);
        body.put("loginType", loginMode);
        body.put("password", password);
        body.put("code", code);
        body.put("clientType", MyApplication.CLIENTTYPE);
        body.put("fromOldAccount", fromOldAccount);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().login(body), MsgConstant.LOGIN_IN);
    }

    public void getVerifyCode(String phone) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        body.put("type", 3);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().sendCode(body), 4102);
    }

    /**
     * Logs in with the token kept by a login that was not yet authenticated.
     */
    public void loginWithToken(String token) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().loginByToken(body), 8213);
    }

    public void bindOldAccount(BindOldAccountReq req) {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().bindOldAccount(req), 8265);
    }

    public void queryByBipNum(String bipNum) {
        Map<String, Object> body = new HashMap<>();
        body.put("bipNum", bipNum);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().queryOldAccount(body), 8276);
    }

    public void createAccount(String bipNum) {
        Map<String, Object> body = new HashMap<>();
        body.put("bipNum", bipNum);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().createAccountByBip(body), 8277);
    }

    public void detach() {
        context = null;
    }

    public void detachView() {
        detach();
    }
}
