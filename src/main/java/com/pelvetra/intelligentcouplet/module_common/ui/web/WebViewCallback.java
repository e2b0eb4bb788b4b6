package com.pelvetra.intelligentcouplet.module_common.ui.web;

import android.app.Activity;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;

import wendu.dsbridge.CompletionHandler;

/**
 * What the page's JavaScript interface asks of the web screen.
 */
public interface WebViewCallback {
    Activity getActivity();

    void closePage();

    void reload();

    void compressSuceed();

    void showCompressError(String errorMsg);

    void showDialogWithParam(String params, CompletionHandler<String> handler);

    void hideDialogWithParam(String params, CompletionHandler<String> handler);

    void registerNetworkState(String callback);

    void setAreaSelectMode(String params, CompletionHandler<String> handler);

    void setPlusMenuVisibility(String params);

    void setAreaSelectVisibility(String params);

    void goGIO(String name);

    void faceRecognition(String params, CompletionHandler<String> handler);

    void openWaterMarkCamera(String params, CompletionHandler<String> handler);

    ValueCallback<Uri[]> getMediaCallback();
}
