package com.pelvetra.intelligentcouplet.module_common.util.web;

import android.view.View;
import android.webkit.WebChromeClient;

import com.pelvetra.intelligentcouplet.module_common.ui.web.client.WebChromeHandler;

/**
 * Platform chrome client that hands full-screen video to the app's {@link WebChromeHandler}.
 */
public class ProxyWebChromeClient extends WebChromeClient {
    private final WebChromeHandler handler;

    public ProxyWebChromeClient(WebChromeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onShowCustomView(View view, final CustomViewCallback callback) {
        handler.onShowCustomView(view, new com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                callback.onCustomViewHidden();
            }
        });
    }

    @Override
    public void onHideCustomView() {
        handler.onHideCustomView();
    }
}
