package com.pelvetra.intelligentcouplet.module_common.h5.interceptor;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.pelvetra.intelligentcouplet.module_common.h5.cache.OfflineCachePaths;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Serves the files handed to pages (OfflineCachePaths.getLocalUrl) from the offline file folder;
 * null for every other address (the page loads it as usual).
 */
public class UrlInterceptor {
    private UrlInterceptor() {
    }

    public static WebResourceResponse intercept(Context context, WebView webView, String url) {
        if (url == null || !url.startsWith("file://")) {
            return null;
        }
        File file;
        File dir = OfflineCachePaths.getOfflineFileDir(context);
        try {
            file = new File(Uri.parse(url).getPath()).getCanonicalFile();
            if (!file.isFile() || !file.getPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        try {
            return new WebResourceResponse(mime == null ? "application/octet-stream" : mime, "UTF-8", new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }
}
