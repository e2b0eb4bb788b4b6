package com.pelvetra.intelligentcouplet.module_common.util.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Full-screen video of a page (over the screen's content) for a platform web view.
 */
public class WebChromeHelper {
    private final Activity activity;
    private final WebView webView;
    private View customView;
    private WebChromeClient.CustomViewCallback callback;

    public WebChromeHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void showCustomView(View view, WebChromeClient.CustomViewCallback cb) {
        if (customView != null) {
            cb.onCustomViewHidden();
            return;
        }
        customView = view;
        callback = cb;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.INVISIBLE);
    }

    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        if (customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        customView = null;
        webView.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onCustomViewHidden();
            callback = null;
        }
    }

    public View getCustomView() {
        return customView;
    }
}
