// Stand-in for the offline web cache library (not served by any registry): answers web view
// requests from the offline resource folders (a URL under an offline prefix is looked up with
// OfflineResCacheLoader) and fetches other cacheable files through an OkHttp disk cache.
// Written from the app's calls.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {
    private static final String TAG = "CacheWebView";

    private final File offlineResCachePath;
    private final File offlineFileCachePath;
    private final CacheExtensionConfig cacheExtensionConfig;
    private final CacheType cacheType;
    private final boolean debug;
    private final OkHttpClient client;
    private volatile List<String> offlinePrefixes = Collections.emptyList();
    private volatile String referer;
    private volatile String userAgent;

    WebViewCacheInterceptor(Builder builder) {
        offlineResCachePath = builder.offlineResCachePath;
        offlineFileCachePath = builder.offlineFileCachePath;
        cacheExtensionConfig = builder.cacheExtensionConfig != null
                ? builder.cacheExtensionConfig : new CacheExtensionConfig();
        cacheType = builder.cacheType;
        debug = builder.debug;
        client = new OkHttpClient.Builder()
                .cache(new Cache(builder.cachePath, builder.cacheSize))
                .connectTimeout(builder.connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSecond, TimeUnit.SECONDS)
                .build();
    }

    void setOfflineCachePrefixs(List<String> prefixes) {
        offlinePrefixes = prefixes == null ? Collections.<String>emptyList() : new ArrayList<>(prefixes);
    }

    void loadUrl(String url, String userAgent) {
        this.referer = url;
        this.userAgent = userAgent;
    }

    WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (request == null || request.getUrl() == null || !"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return interceptRequest(request.getUrl().toString(), request.getRequestHeaders());
    }

    WebResourceResponse interceptRequest(String url) {
        return interceptRequest(url, null);
    }

    private WebResourceResponse interceptRequest(String url, Map<String, String> headers) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        for (String prefix : offlinePrefixes) {
            if (prefix != null && !prefix.isEmpty() && url.startsWith(prefix)) {
                WebResourceResponse offline = fromOffline(prefix, url);
                if (offline != null) {
                    return offline;
                }
            }
        }
        if (!cacheExtensionConfig.canCache(extensionOf(url))) {
            return null;
        }
        return fromNetwork(url, headers);
    }

    private WebResourceResponse fromOffline(String prefix, String url) {
        OfflineResCacheLoader loader = OfflineResCacheLoader.getInstance();
        File file = null;
        if (offlineResCachePath != null) {
            file = loader.getOfflineCacheByUrl(offlineResCachePath, prefix, url);
        }
        if (file == null && offlineFileCachePath != null) {
            file = loader.getOfflineCacheByUrl(offlineFileCachePath, prefix, url);
        }
        if (file == null) {
            return null;
        }
        try {
            if (debug) {
                Log.d(TAG, "offline " + url + " -> " + file);
            }
            WebResourceResponse response = new WebResourceResponse(mimeTypeOf(file.getName()), "UTF-8",
                    new FileInputStream(file));
            Map<String, String> responseHeaders = new HashMap<>();
            responseHeaders.put("Access-Control-Allow-Origin", "*");
            response.setResponseHeaders(responseHeaders);
            return response;
        } catch (IOException e) {
            return null;
        }
    }

    private WebResourceResponse fromNetwork(String url, Map<String, String> headers) {
        try {
            Request.Builder request = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            if (referer != null && (headers == null || !headers.containsKey("Referer"))) {
                request.header("Referer", referer);
            }
            Response response = null;
            if (cacheType == CacheType.FORCE) {
                response = client.newCall(request.cacheControl(CacheControl.FORCE_CACHE).build()).execute();
                if (response.code() == 504) {
                    response.close();
                    response = null;
                }
                request.cacheControl(new CacheControl.Builder().build());
            }
            if (response == null) {
                response = client.newCall(request.build()).execute();
            }
            if (debug) {
                Log.d(TAG, url + " " + response.code() + (response.cacheResponse() != null ? " (cache)" : ""));
            }
            Map<String, String> responseHeaders = new HashMap<>();
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            String reason = response.message();
            String contentType = response.header("Content-Type");
            String mimeType = contentType != null ? contentType.split(";")[0].trim() : mimeTypeOf(url);
            return new WebResourceResponse(mimeType, "UTF-8", response.code(),
                    reason == null || reason.isEmpty() ? "OK" : reason, responseHeaders, response.body().byteStream());
        } catch (Exception e) {
            if (debug) {
                Log.d(TAG, "fetch failed " + url, e);
            }
            return null;
        }
    }

    private static String extensionOf(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    private static String mimeTypeOf(String name) {
        String extension = extensionOf(name);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime != null) {
            return mime;
        }
        switch (extension) {
            case "html":
            case "htm":
                return "text/html";
            case "js":
                return "application/javascript";
            case "css":
                return "text/css";
            case "json":
                return "application/json";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "svg":
                return "image/svg+xml";
            default:
                return "application/octet-stream";
        }
    }

    public static class Builder {
        private File cachePath;
        private File offlineResCachePath;
        private File offlineFileCachePath;
        private long cacheSize = 100 * 1024 * 1024;
        private long connectTimeoutSecond = 20;
        private long readTimeoutSecond = 20;
        private CacheExtensionConfig cacheExtensionConfig;
        private CacheType cacheType = CacheType.NORMAL;
        private boolean debug;

        public Builder(Context context) {
            this.cachePath = new File(context.getCacheDir(), "cachewebview");
        }

        public Builder setCachePath(File cachePath) {
            if (cachePath != null) this.cachePath = cachePath;
            return this;
        }

        public Builder setOfflineResCachePath(File path) {
            this.offlineResCachePath = path;
            return this;
        }

        public Builder setOfflineFileCachePath(File path) {
            this.offlineFileCachePath = path;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            if (cacheSize > 0) this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            if (seconds >= 0) this.connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            if (seconds >= 0) this.readTimeoutSecond = seconds;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            this.cacheExtensionConfig = config;
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            if (cacheType != null) this.cacheType = cacheType;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }
    }
}
