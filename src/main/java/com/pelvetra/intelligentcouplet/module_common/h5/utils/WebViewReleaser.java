package com.pelvetra.intelligentcouplet.module_common.h5.utils;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

/**
 * Frees a web view when its screen goes: stops it, takes it out of its parent and destroys it.
 */
public class WebViewReleaser {
    private WebViewReleaser() {
    }

    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception ignored) {
        }
    }
}
