package com.pelvetra.intelligentcouplet.module_common.ui.web.client;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The web page's file input (handed to the screen's listener) and full-screen video (laid over
 * the page's container).
 */
public class WebChromeHandler extends WebChromeClient {
    private final Activity activity;
    private final ViewGroup container;
    private final OnMediaRequestListener listener;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    public WebChromeHandler(Activity activity, ViewGroup container, OnMediaRequestListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    /** For a web view of the platform (pages shown through ProxyWebChromeClient). */
    public WebChromeHandler(Activity activity, View webView) {
        this(activity, null, null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams params) {
        if (listener == null) {
            return false;
        }
        listener.onMediaRequest(valueCallback, params);
        return true;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ViewGroup parent = container != null ? container : (ViewGroup) activity.getWindow().getDecorView();
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    /** The full-screen video view while shown, else null. */
    public View getCustomView() {
        return customView;
    }

    public interface OnMediaRequestListener {
        void onMediaRequest(ValueCallback<Uri[]> valueCallbacks, WebChromeClient.FileChooserParams fileChooserParams);
    }
}
