// Stand-in for the offline web cache library (not served by any registry): the process-wide
// interceptor the web screens ask. Written from the app's calls.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.util.List;

public class WebViewCacheInterceptorInst {
    private static volatile WebViewCacheInterceptorInst INSTANCE;
    private WebViewCacheInterceptor interceptor;

    public static WebViewCacheInterceptorInst getInstance() {
        if (INSTANCE == null) {
            synchronized (WebViewCacheInterceptorInst.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebViewCacheInterceptorInst();
                }
            }
        }
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        if (builder != null) {
            interceptor = builder.build();
        }
    }

    public void setOfflineCachePrefixs(List<String> prefixes) {
        if (interceptor != null) {
            interceptor.setOfflineCachePrefixs(prefixes);
        }
    }

    /** The answer for a GET of this URL, or null to let the web view load it itself. */
    public WebResourceResponse interceptRequest(String url) {
        return interceptor == null ? null : interceptor.interceptRequest(url);
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return interceptor == null ? null : interceptor.interceptRequest(request);
    }

    /** Records the page being loaded: its URL is the referer and the agent is sent on fetches. */
    public void loadUrl(String url, String userAgent) {
        if (interceptor != null) {
            interceptor.loadUrl(url, userAgent);
        }
    }
}
