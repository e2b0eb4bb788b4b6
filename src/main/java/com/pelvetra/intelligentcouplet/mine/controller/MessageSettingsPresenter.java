package com.pelvetra.intelligentcouplet.mine.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;

import java.util.Map;

/**
 * Message settings with no-disturb time ranges: loaded 28672, switches saved 28688, a range saved
 * 28704, a range deleted 28720. A range id of -1 saves a new range.
 */
public class MessageSettingsPresenter {

    private final Context context;

    public MessageSettingsPresenter(Context context) {
        this.context = context;
    }

    private Map<String, Object> body() {
        return new MinePresenter(context).requestBody();
    }

    public void loadSettings() {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineGetMessageSettings(body()), 28672);
    }

    public void updateSettings(boolean receiveMsg, boolean noMsgEnabled) {
        Map<String, Object> b = body();
        b.put("receiveMsg", receiveMsg);
        b.put("noMsgEnabled", noMsgEnabled);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineUpdateMessageSettings(b), 28688);
    }

    public void saveTimeRange(long id, String beginTime, String endTime) {
        Map<String, Object> b = body();
        if (id != -1L) {
            b.put("id", id);
        }
        b.put("beginTime", beginTime);
        b.put("endTime", endTime);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineSaveTimeRange(b), 28704);
    }

    public void deleteTimeRange(long id) {
        Map<String, Object> b = body();
        b.put("id", id);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().mineDeleteTimeRange(b), 28720);
    }
}
