package com.pelvetra.intelligentcouplet.home.presenter;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.api.ApiService;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * What the home presenters share: the request body with the user's token and id, and a call
 * whose answer (the HttpResult, null on failure) is posted as an event with the given code.
 */
public class HomeRequests {

    public static ApiService api() {
        return ApiManager.getInstance().getApiService();
    }

    public static Map<String, Object> body() {
        Map<String, Object> body = new HashMap<>();
        MyApplication app = MyApplication.getInstance();
        if (app != null && app.loginInfo != null) {
            body.put("token", app.loginInfo.getToken());
            body.put("userid", app.loginInfo.getId());
        }
        return body;
    }

    public static <T> void post(Call<HttpResult<T>> call, final int code) {
        HttpResultHandler.post(call, code);
    }
}
