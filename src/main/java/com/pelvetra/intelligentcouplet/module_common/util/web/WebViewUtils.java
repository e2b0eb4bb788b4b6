package com.pelvetra.intelligentcouplet.module_common.util.web;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewUtils {

    /** Detaches the web view from its parent, stops it and frees it (null is ignored). */
    public static void destroy(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
