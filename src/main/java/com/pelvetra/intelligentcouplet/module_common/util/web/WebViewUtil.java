package com.pelvetra.intelligentcouplet.module_common.util.web;

import android.webkit.WebView;

/**
 * A web view following its screen's lifecycle.
 */
public class WebViewUtil {
    private WebViewUtil() {
    }

    public static void onResume(WebView webView) {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public static void onPause(WebView webView) {
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    public static void onDestroy(WebView webView) {
        WebViewUtils.destroy(webView);
    }

    public static void destroy(WebView webView) {
        WebViewUtils.destroy(webView);
    }
}
