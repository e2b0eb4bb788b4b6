package com.pelvetra.intelligentcouplet.module_common.util.web;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Frees a web view when its screen goes: stops it, empties it, takes it out of its parent and
 * destroys it.
 */
public class WebViewUtils {
    private WebViewUtils() {
    }

    public static void destroy(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }

    public static void destroyWebView(WebView webView) { destroy(webView); }
    public static void release(WebView webView) { destroy(webView); }
}
