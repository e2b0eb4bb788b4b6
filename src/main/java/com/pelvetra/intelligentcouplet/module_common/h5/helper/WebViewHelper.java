package com.pelvetra.intelligentcouplet.module_common.h5.helper;

import com.pelvetra.intelligentcouplet.module_common.h5.utils.WebViewReleaser;
import com.tencent.smtt.sdk.WebView;

/**
 * Frees a web view, as {@link WebViewReleaser}.
 */
public class WebViewHelper {
    private WebViewHelper() {
    }

    public static void destroy(WebView webView) {
        WebViewReleaser.release(webView);
    }
}
