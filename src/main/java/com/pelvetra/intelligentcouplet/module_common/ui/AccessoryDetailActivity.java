/*
 * Shows a local file in a WebView by loading a bundled asset page, index.html, with the file path
 * as its pdf query parameter. Everything depends on the "fileUrl" extra: without it, the WebView
 * is left unconfigured, the toolbar has no title and nothing is loaded. onDestroy tears the
 * WebView down before the base class finishes.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebViewUtils;

import java.io.File;

public class AccessoryDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    private String onlinePath = null;
    private String fileUrl = null;
    private String knowledgeTitle;
    private String knowledgeMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_detail;
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            onlinePath = getIntent().getStringExtra("onLinePath");
            fileUrl = getIntent().getStringExtra("fileUrl");
            knowledgeTitle = getIntent().getStringExtra("knowledgeTitle");
            knowledgeMsg = getIntent().getStringExtra("knowledgeMsg");
            // A missing fileUrl returns early, before any settings or the toolbar are applied.
            if (fileUrl == null) {
                return;
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // File URLs may read other file URLs, which lets the asset page read the local
                // file. Access from file URLs to other origins stays off.
                webSettings.setAllowFileAccessFromFileURLs(true);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAllowFileAccess(true);
            // The toolbar title "附件详情" is set only when a file was given.
            setupToolbar(toolbar, toolbarTitle, "附件详情");

            if (fileUrl != null) {
                loadPdf(fileUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            // The WebView is hidden and emptied before destroy. The callbacks and the WebViewUtils
            // cleanup follow, all before super.onDestroy.
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            releaseAllWebViewCallback();
            WebViewUtils.release(webView);
        }
        super.onDestroy();
    }
    private void loadPdf(final String path) {
        // Posts to the UI thread, where WebView calls must be made.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A path that does not exist leaves the WebView blank and shows no message.
                if (new File(path).exists()) {
                    //整句代码意思为，让webview访问 android_asset文件夹里面的index.html文件，去加载pdf/..
                    webView.loadUrl("file:///android_asset/index.html?pdf=" + Uri.encode(path, "/"));
                }
            }
        });
    }
}
