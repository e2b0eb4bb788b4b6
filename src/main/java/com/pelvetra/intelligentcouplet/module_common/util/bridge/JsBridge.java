package com.pelvetra.intelligentcouplet.module_common.util.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-to-app calls for the app's H5 pages in a platform web view: the page calls
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)}; the handler registered under
 * that name (or the default handler) answers through its ResponseCallback, which calls the page's
 * callback with the answer (as JSON). The bridge script is put into the page when it has loaded.
 */
public class JsBridge extends WebViewClient {
    private static final String JS_NAME = "AndroidJsBridge";
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},n=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb_'+(n++);if(cb)cbs[id]=cb;"
            + JS_NAME + ".call(name,JSON.stringify(data===undefined?null:data),id);},"
            + "_respond:function(id,json){var cb=cbs[id];delete cbs[id];if(cb)cb(JSON.parse(json));}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";

    protected final WebView webView;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final BridgeHandler defaultHandler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private boolean logging;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public JsBridge(WebView webView, BridgeHandler defaultHandler) {
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, JS_NAME);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void enableLogging() {
        logging = true;
    }

    /** Puts the bridge script into the page now (it is also put in after every page load). */
    public void injectBridge() {
        webView.loadUrl(BRIDGE_JS);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(BRIDGE_JS);
    }

    @JavascriptInterface
    public void call(final String name, final String json, final String callbackId) {
        if (logging) {
            LogUtil.d("JsBridge", name + " <- " + json);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler h = handlers.get(name);
                if (h == null) {
                    h = defaultHandler;
                }
                if (h == null) {
                    return;
                }
                Object data = parse(json);
                h.handle(data, new ResponseCallback() {
                    @Override
                    public void respond(Object result) {
                        String out = result instanceof String ? gson.toJson(result) : gson.toJson(result);
                        if (logging) {
                            LogUtil.d("JsBridge", name + " -> " + out);
                        }
                        webView.evaluateJavascript("WebViewJavascriptBridge._respond(" + gson.toJson(callbackId) + "," + gson.toJson(out) + ")", null);
                    }
                });
            }
        });
    }

    /** The page's argument as the handlers read it: an org.json JSONObject/JSONArray, or the plain value. */
    private static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new org.json.JSONTokener(json).nextValue();
            return value == org.json.JSONObject.NULL ? null : value;
        } catch (org.json.JSONException e) {
            return json;
        }
    }

    public interface BridgeHandler {
        void handle(Object data, ResponseCallback callback);
    }

    public interface ResponseCallback {
        void respond(Object result);
    }

    /** An answer the screen gives later (e.g. after a picker returns). */
    public interface ResultCallback {
        void onResult(Object result);
    }
}
