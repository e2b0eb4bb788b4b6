package com.pelvetra.intelligentcouplet.main.lbs;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.module_common.callback.LocationCallback;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;

/**
 * The location upload of LBSUploadService: asks the location helper for a fix and sends the
 * point to the server (user/savePointInfo).
 */
public class LbsUploader {

    public interface UploadCallback {
        void onSuccess();

        void onFailure();
    }

    public void requestLocation(LocationCallback callback) {
        LocationHelper.getInstance().setLocationCallback(callback);
        LocationHelper.getInstance().startLocation();
    }

    public void upload(final UploadCallback callback, SavePointInfoReq req) {
        if (MyApplication.getInstance().loginInfo != null) {
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        ApiManager.getInstance().getApiService().savePointInfo(req).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure();
            }
        });
    }

    public void release() {
        LocationHelper.getInstance().setLocationCallback(null);
        LocationHelper.getInstance().stopLocation();
    }
}
