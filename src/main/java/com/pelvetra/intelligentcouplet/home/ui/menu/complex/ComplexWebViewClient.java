package com.pelvetra.intelligentcouplet.home.ui.menu.complex;

import android.webkit.WebView;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.module_common.util.bridge.JsBridge;
import com.pelvetra.intelligentcouplet.module_common.util.helper.MediaPickerHelper;

import org.json.JSONObject;

/**
 * The bridge of the task pages shown in ComplexWebActivity: "goHome" closes the screen,
 * "getUserId" answers the user's id, "takePhoto" opens the album (type 1) or the camera (type 2)
 * with the page's upload settings; the upload's answer goes to the page through the kept
 * callback (getJsCallback) once the screen has it.
 */
public class ComplexWebViewClient extends JsBridge {
    private final ComplexWebActivity activity;
    private ResultCallback jsCallback;

    public ComplexWebViewClient(ComplexWebActivity activity, WebView webView) {
        super(webView, new BridgeHandler() {
            @Override
            public void handle(Object data, ResponseCallback callback) {
                callback.respond("");
            }
        });
        this.activity = activity;
    }

    public void init() {
        registerHandler("goHome", new BridgeHandler() {
            @Override
            public void handle(Object data, ResponseCallback callback) {
                activity.finish();
            }
        });
        registerHandler("getUserId", new BridgeHandler() {
            @Override
            public void handle(Object data, ResponseCallback callback) {
                MyApplication app = MyApplication.getInstance();
                callback.respond(app.loginInfo == null ? "" : String.valueOf(app.loginInfo.getId()));
            }
        });
        registerHandler("takePhoto", new BridgeHandler() {
            @Override
            public void handle(Object data, final ResponseCallback callback) {
                JSONObject params = data instanceof JSONObject ? (JSONObject) data : null;
                activity.fileType = number(params, "fileType", 1);
                activity.uploadMode = number(params, "uploadMode", 1);
                activity.compressMode = number(params, "compressMode", 1);
                activity.minSize = number(params, "minSize", 0);
                activity.maxSize = number(params, "maxSize", 0);
                jsCallback = new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        callback.respond(result);
                    }
                };
                if (number(params, "type", 1) == 2) {
                    MediaPickerHelper.getInstance().openCamera(activity);
                } else {
                    MediaPickerHelper.getInstance().openAlbum(activity, number(params, "maxCount", 9));
                }
            }
        });
    }

    private static int number(JSONObject params, String key, int fallback) {
        return params == null ? fallback : params.optInt(key, fallback);
    }

    public ResultCallback getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(ResultCallback jsCallback) {
        this.jsCallback = jsCallback;
    }
}
