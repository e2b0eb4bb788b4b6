/*
 * Shows a device-monitoring web page in a WebView under a toolbar with a fixed title. The URL is
 * fixed when the object is built and carries the selected project's code as the projectcode
 * parameter. A JavaScript alert whose message is "goback" closes the activity, every link is
 * loaded inside the same WebView, and the progress indicator shown at the end of initViews is
 * closed each time a page finishes loading.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.efos;

import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

public class EfosActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read once when the activity object is created, so the page uses the project selected before
     * this screen opened; a later selection change does not reach this instance.
     */
    private String projectcode= String.valueOf(ProjectSelection.INSTANCE.getProjectCode());
    private String descUrl="http://webapi.eegrid.com/app/deviceindex.html?accesstoken=YOUR_ACCESS_TOKEN&projectcode="+projectcode;


    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_efos;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Setup, toolbar included, runs only when the launching intent is non-null; nothing is
        // read from the intent itself.
        if (intent != null) {

            setupToolbar(toolbar, toolbarTitle, "设备监控");
            LogUtil.e("URL = " + descUrl);


            webView.loadUrl(descUrl);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // Returning true marks the alert as handled, so no dialog is shown; any other
                    // or null message gets the default handling.
                    if (message != null && message.equals("goback")) {
                        finish();
                        return true;
                    }
                    return super.onJsAlert(view, url, message, result);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL in this view and returning true keeps navigation inside this
                    // WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    closeProgress();
                }
            });
            // Closed again in onPageFinished; if the intent was null neither the page nor the
            // progress is shown.
            showLoadProgress();
        }

    }
    @Override
    protected void onDestroy() {
        // The WebView is hidden, emptied and destroyed before super.onDestroy; the null check
        // covers a field that binding never filled.
        if (null != webView) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

}
