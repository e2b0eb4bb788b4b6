package com.pelvetra.intelligentcouplet.module_common.presenter;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;

import java.util.Map;

/**
 * The type of a scanned device (event 5376 with the HttpResult of EquipmentTypeResp, null on
 * failure).
 */
public class DevicePresenter extends AreaPresenter {
    public static final int EVENT_EQUIPMENT_TYPE = 5376;

    public DevicePresenter(Context context) {
        super(context);
    }

    public void getEquipmentType(String deviceId) {
        Map<String, Object> b = body();
        b.put("deviceId", deviceId);
        post(ApiManager.getInstance().getApiService().commonGetEquipmentType(b), EVENT_EQUIPMENT_TYPE);
    }
}
