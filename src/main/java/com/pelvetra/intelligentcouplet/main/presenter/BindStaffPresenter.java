package com.pelvetra.intelligentcouplet.main.presenter;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Binding an account to its staff record: the account's info (event 8244), the staff record
 * found by ID card number (event 8230) and the binding itself (event 8249).
 */
public class BindStaffPresenter {

    private final Context context;

    public BindStaffPresenter(Context context) {
        this.context = context;
    }

    public void queryAccount(String telephone) {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", telephone);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().queryAccountInfo(body), 8244);
    }

    public void queryStaffByIdCard(String cardId, String telephone) {
        Map<String, Object> body = new HashMap<>();
        body.put("creditNo", cardId);
        body.put("telephone", telephone);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().queryStaffByIdCard(body), 8230);
    }

    public void bindStaff(String cardId, String telephone) {
        Map<String, Object> body = new HashMap<>();
        body.put("creditNo", cardId);
        body.put("telephone", telephone);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().bindStaff(body), 8249);
    }
}
