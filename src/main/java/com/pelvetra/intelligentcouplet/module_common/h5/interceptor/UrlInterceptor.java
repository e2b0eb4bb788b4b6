package com.pelvetra.intelligentcouplet.module_common.h5.interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;

/**
 * Addresses a page opens that are not web pages (tel:, mailto:, app links) go to the system;
 * true when the address was handled here.
 */
public class UrlInterceptor {
    private UrlInterceptor() {
    }

    public static boolean intercept(Context context, WebView webView, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")
                || url.startsWith("about:") || url.startsWith("javascript:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }
}
