package com.pelvetra.intelligentcouplet.module_common.util.jsbridge;

import android.webkit.WebView;

import com.pelvetra.intelligentcouplet.module_common.util.bridge.JsBridge;

/**
 * Page-to-app calls, as {@link JsBridge}, with handlers that answer through a JsCallback.
 */
public class JsBridgeWebViewClient extends JsBridge {

    public JsBridgeWebViewClient(WebView webView, final JsHandler defaultHandler) {
        super(webView, defaultHandler == null ? null : adapt(defaultHandler));
    }

    private static BridgeHandler adapt(final JsHandler handler) {
        return new BridgeHandler() {
            @Override
            public void handle(Object data, final ResponseCallback callback) {
                handler.handle(data, new JsCallback() {
                    @Override
                    public void onResult(Object result) {
                        callback.respond(result);
                    }
                });
            }
        };
    }

    public void registerHandler(String name, JsHandler handler) {
        registerHandler(name, adapt(handler));
    }

    public interface JsHandler {
        void handle(Object data, JsCallback callback);
    }

    public interface JsCallback {
        void onResult(Object result);
    }
}
