package com.pelvetra.intelligentcouplet.module_common.callback;

import com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq;

/**
 * Result of a location request: the point (longitude, latitude, address) or the error code.
 */
public interface LocationCallback {
    void onLocationSuccess(SavePointInfoReq point);

    default void onLocationFailure(String errorCode) {
    }
}
