package com.pelvetra.intelligentcouplet.module_common.ui.web.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Page navigation: http(s) stays in the page, other schemes (tel:, mailto:, app links) go to the
 * system.
 */
public class WebViewHandler extends WebViewClient {
    private Activity activity;

    public WebViewHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        if (activity != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                LogUtil.w("WebViewHandler", "no app for " + url);
            }
        }
        return true;
    }

    /** Drops the screen it was made for. */
    public void destroy() {
        activity = null;
    }
}
