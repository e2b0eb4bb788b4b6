package com.pelvetra.intelligentcouplet.module_common.ui.web.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * The web screen's settings of its view, downloads, and the chooser behind the page's file input
 * (camera photo or a file from the device).
 */
public class WebController {
    private final Activity activity;
    private Uri captureUri;

    public WebController(Activity activity) {
        this.activity = activity;
    }

    public void initSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** Downloads open in the system (browser or download manager). */
    public void initListeners(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    LogUtil.w("WebController", "no app for download " + url);
                }
            }
        });
    }

    /** Offers the camera (photo into captureUri) and the device's files matching the page's types. */
    public void openFileChooser(Activity activity, int requestCode, WebChromeClient.FileChooserParams params) {
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "web_capture");
        dir.mkdirs();
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        captureUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photo);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        String type = "*/*";
        if (params != null && params.getAcceptTypes() != null && params.getAcceptTypes().length > 0
                && params.getAcceptTypes()[0] != null && !params.getAcceptTypes()[0].isEmpty()) {
            type = params.getAcceptTypes()[0];
        }
        pick.setType(type);
        if (params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, "选择文件");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, requestCode);
    }

    public Uri getCaptureUri() {
        return captureUri;
    }

    /** Before the screen closes: tells a pending file input that nothing was chosen. */
    public void onClose(Activity activity) {
        captureUri = null;
    }
}
