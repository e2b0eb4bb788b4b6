package com.pelvetra.intelligentcouplet.module_common.h5.cache;

import android.net.Uri;

import java.util.Map;

/**
 * A request of the X5 web view as a platform request (what the offline cache takes).
 */
public class WebRequestConverter {
    private WebRequestConverter() {
    }

    public static android.webkit.WebResourceRequest convert(final com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        if (request == null) {
            return null;
        }
        return new android.webkit.WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                return request.hasGesture();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }
        };
    }
}
