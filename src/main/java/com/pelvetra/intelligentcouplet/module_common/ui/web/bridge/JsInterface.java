package com.pelvetra.intelligentcouplet.module_common.ui.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvetra.intelligentcouplet.home.ui.scan.ScanActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.LocationCallback;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.h5.utils.TimerHandler;
import com.pelvetra.intelligentcouplet.module_common.ui.SelectCameraActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewCallback;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

/**
 * The native methods the web screen offers its pages (through the JS bridge), and the choices
 * the page made for the next file pick: file type (1 image, 3 video, 5 a file taken through the
 * video route and held to the size limits), image mode
 * (1 or 10 with watermark), camera mode (0 the album, else the camera; 1 then edits the photo),
 * process mode, size limits (MB) and whether uploads go through the compressing upload. Results
 * go back to the page's handler as {"code":1,"data":...} or {"code":-1,"msg":...}.
 */
public class JsInterface {
    private final Context context;
    private final WebViewCallback callback;
    private final Gson gson = new Gson();

    private int fileType = 1;
    private int imageMode;
    private int cameraMode;
    private int processMode;
    private double maxFileSize = Double.MAX_VALUE;
    private double minFileSize = 0;
    private boolean defaultUpload = true;
    private final List<String> imagePaths = new ArrayList<>();
    private final List<String> videoPaths = new ArrayList<>();
    private String videoDir;
    private String originVideoPath;
    private CompletionHandler<String> scanHandler;
    private CompletionHandler<String> fileHandler;

    public JsInterface(Context context, WebViewCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private JsonObject params(Object args) {
        try {
            if (args instanceof String || args instanceof JSONObject) {
                return JsonParser.parseString(args.toString()).getAsJsonObject();
            }
            return args == null ? new JsonObject() : JsonParser.parseString(gson.toJson(args)).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    private static String result(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", new Gson().toJsonTree(data));
        }
        return o.toString();
    }

    /** Takes the page's settings and opens the picker they name; the uploaded file goes back to the page. */
    @JavascriptInterface
    public void chooseFile(Object args, CompletionHandler<String> handler) {
        JsonObject p = params(args);
        fileType = p.has("fileType") ? p.get("fileType").getAsInt() : 1;
        imageMode = p.has("imageMode") ? p.get("imageMode").getAsInt() : 0;
        cameraMode = p.has("cameraMode") ? p.get("cameraMode").getAsInt() : 0;
        processMode = p.has("processMode") ? p.get("processMode").getAsInt() : 0;
        maxFileSize = p.has("maxFileSize") ? p.get("maxFileSize").getAsDouble() : Double.MAX_VALUE;
        minFileSize = p.has("minFileSize") ? p.get("minFileSize").getAsDouble() : 0;
        defaultUpload = !p.has("defaultUpload") || p.get("defaultUpload").getAsBoolean();
        fileHandler = handler;
        final Activity activity = callback.getActivity();
        final boolean video = fileType == 3 || fileType == 5;
        TimerHandler.post(() -> {
            if (cameraMode == 0) {
                Matisse.from(activity).choose(video ? MimeType.ofVideo() : MimeType.ofImage()).forResult(video ? 101 : 100);
            } else {
                Intent intent = new Intent(activity, SelectCameraActivity.class);
                intent.putExtra(SelectCameraActivity.FEATURES_STATE, video ? 258 : 257);
                intent.putExtra(SelectCameraActivity.EDITPHOTO, false);
                intent.putExtra(SelectCameraActivity.CALLBACKCODE, video ? 103 : 102);
                activity.startActivityForResult(intent, video ? 103 : 102);
            }
        });
    }

    @JavascriptInterface
    public void scanCode(Object args, CompletionHandler<String> handler) {
        scanHandler = handler;
        ScanActivity.start(context, 3104);
    }

    /** The device's position: {"longitude","latitude","address"}. */
    @JavascriptInterface
    public void getlocation(Object args, final CompletionHandler<String> handler) {
        LocationHelper.getInstance().setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationSuccess(SavePointInfoReq point) {
                LocationHelper.getInstance().stopLocation();
                if (handler != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("longitude", point.getLongitude());
                    o.addProperty("latitude", point.getLatitude());
                    o.addProperty("address", point.getPointDesc());
                    handler.complete(result(1, "success", o));
                }
            }

            @Override
            public void onLocationFailure(String errorCode) {
                LocationHelper.getInstance().stopLocation();
                if (handler != null) {
                    handler.complete(result(-1, "定位失败:" + errorCode, null));
                }
            }
        });
        LocationHelper.getInstance().startLocation();
    }

    @JavascriptInterface
    public void closePage(Object args) {
        callback.closePage();
    }

    @JavascriptInterface
    public void reload(Object args) {
        callback.reload();
    }

    @JavascriptInterface
    public void showDialog(Object args, CompletionHandler<String> handler) {
        callback.showDialogWithParam(String.valueOf(args), handler);
    }

    @JavascriptInterface
    public void hideDialog(Object args, CompletionHandler<String> handler) {
        callback.hideDialogWithParam(String.valueOf(args), handler);
    }

    @JavascriptInterface
    public void registerNetworkState(Object args) {
        callback.registerNetworkState(args == null ? null : String.valueOf(args));
    }

    @JavascriptInterface
    public void faceRecognition(Object args, CompletionHandler<String> handler) {
        callback.faceRecognition(args == null ? null : String.valueOf(args), handler);
    }

    @JavascriptInterface
    public void openWaterMarkCamera(Object args, CompletionHandler<String> handler) {
        callback.openWaterMarkCamera(args == null ? null : String.valueOf(args), handler);
    }

    /** Hands the upload's answer to the page that asked for the file. */
    public UploadCallback getUploadCallback() {
        return new UploadCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                EventBusHelper.getInstance().post(EventMessage.obtain(3102));
                if (fileHandler != null) {
                    fileHandler.complete(result(1, "success", data));
                }
            }

            @Override
            public void onFailure(String code, String message) {
                EventBusHelper.getInstance().post(EventMessage.obtain(3102));
                if (fileHandler != null) {
                    fileHandler.complete(result(-1, message, null));
                }
            }
        };
    }

    public int getFileType() { return fileType; }
    public int getImageMode() { return imageMode; }
    public int getCameraMode() { return cameraMode; }
    public int getProcessMode() { return processMode; }
    public double getMaxFileSize() { return maxFileSize; }
    public double getMinFileSize() { return minFileSize; }
    public boolean isDefaultUpload() { return defaultUpload; }
    public List<String> getImagePaths() { return imagePaths; }
    public List<String> getVideoPaths() { return videoPaths; }
    public String getVideoDir() { return videoDir; }
    public void setVideoDir(String videoDir) { this.videoDir = videoDir; }
    public String getOriginVideoPath() { return originVideoPath; }
    public void setOriginVideoPath(String path) { this.originVideoPath = path; }
    public CompletionHandler<String> getScanHandler() { return scanHandler; }
    public void setScanHandler(CompletionHandler<String> handler) { this.scanHandler = handler; }
}
