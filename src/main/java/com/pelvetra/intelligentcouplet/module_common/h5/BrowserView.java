package com.pelvetra.intelligentcouplet.module_common.h5;

import com.pelvetra.intelligentcouplet.module_common.h5.model.H5NotifyEvent;

/**
 * What a page's JS API asks of the browser fragment showing it.
 */
public interface BrowserView {
    void setPageTitle(String title);

    void registerH5NotifyEvent(H5NotifyEvent notifyEvent);

    void unRegisterH5NotifyEvent(H5NotifyEvent notifyEvent);

    void closePage();

    void takeOverBackPressed(String action);

    void setPageShowCallback(String callback);

    void setPageHideCallback(String callback);

    void showLoadingDialog();

    void hideLoadingDialog();
}
