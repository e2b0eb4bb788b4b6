package com.pelvetra.intelligentcouplet.module_common.util.web;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Platform chrome client that hands full-screen video to a {@link WebChromeHelper}.
 */
public class WebChromeClientWrapper extends WebChromeClient {
    private final WebChromeHelper helper;

    public WebChromeClientWrapper(WebChromeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        helper.showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        helper.hideCustomView();
    }
}
