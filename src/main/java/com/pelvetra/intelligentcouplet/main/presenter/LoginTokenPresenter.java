package com.pelvetra.intelligentcouplet.main.presenter;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.UserOneLoginReq;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

/**
 * One-key login: the SDK key info from the server (event 8290) and the login with the token the
 * SDK hands out (event 8291).
 */
public class LoginTokenPresenter {

    private final Context context;

    public LoginTokenPresenter(Context context) {
        this.context = context;
    }

    public void requestOneKeyLoginInfo() {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getOneKeyLoginInfo(), 8290);
    }

    public void loginWithToken(String accessToken) {
        UserOneLoginReq req = new UserOneLoginReq();
        req.accessToken = accessToken;
        HttpResultHandler.post(ApiManager.getInstance().getApiService().oneKeyLogin(req), 8291);
    }
}
