package com.pelvetra.intelligentcouplet.main.controller;

import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionReq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

/**
 * Asks the server for the latest version. The answer (or null on failure) is posted as event
 * 4114 for the screen whose uuid is given; enterType says where the check was started from.
 */
public class CheckUpdateController implements Controller {

    public void checkUpdate(final String uuid, final int enterType) {
        VersionReq versionReq = new VersionReq();
        versionReq.clienttype = 1;
        ApiManager.getInstance().getApiService().getVersion(versionReq).enqueue(new ApiCallback<VersionInfo>() {
            @Override
            public void onSuccess(HttpResult<VersionInfo> result) {
                if (result != null && result.isSuccess() && result.data != null) {
                    result.data.setEnterType(enterType);
                }
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.CHECK_VERSION, result, uuid));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.CHECK_VERSION, null, uuid));
            }
        });
    }
}
