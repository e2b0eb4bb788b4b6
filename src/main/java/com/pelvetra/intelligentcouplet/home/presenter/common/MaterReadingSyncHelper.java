package com.pelvetra.intelligentcouplet.home.presenter.common;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.presenter.HomeRequests;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterReading;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterReadingModel;

import java.util.List;

/**
 * Uploads the meter readings kept as drafts and reports the result under event 4505 (the
 * HttpResult, null on failure). Without login info nothing is sent (after the older
 * controller/MeterReadingController).
 */
public class MaterReadingSyncHelper {
    public static final int EVENT_SYNC = MsgConstant.ADDMETERPARAMS;

    private final Context context;

    public MaterReadingSyncHelper(Context context) {
        this.context = context;
    }

    public void sync(List<MaterReading> data) {
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        MaterReadingModel req = new MaterReadingModel();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setList(data);
        HomeRequests.post(HomeRequests.api().homeAddMeterParams(req), EVENT_SYNC);
    }
}
