package com.pelvetra.intelligentcouplet.module_common.h5;

import android.app.Activity;

import com.pelvetra.intelligentcouplet.module_common.h5.callback.H5NotifyCallback;

/**
 * What a page's JS API (JsApiHandler) asks of the screen showing it.
 */
public interface H5PageView {
    Activity getActivity();

    void registerH5NotifyEvent(H5NotifyCallback callback);

    void unRegisterH5NotifyEvent(H5NotifyCallback callback);

    void setPageTitle(String title);

    void setPageHideCallback(String functionName);

    void setPageShowCallback(String functionName);

    void takeOverBackPressed(String status);

    void closePage();

    void showLoadingDialog();

    void hideLoadingDialog();
}
