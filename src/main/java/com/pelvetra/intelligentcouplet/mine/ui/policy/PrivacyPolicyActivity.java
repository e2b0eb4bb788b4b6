/*
 * Shows a web page whose address comes in the launching Intent under the PRIVACY_POLICY_URL key,
 * inside the base activity's general layout with a fixed title. initViews reads the address,
 * enables JavaScript, shows a progress indicator, installs a WebViewClient and then starts the
 * load. The indicator is closed when the client reports a finished page, and links tapped in the
 * page open in the same WebView instead of going to another app.
 */
package com.pelvetra.intelligentcouplet.mine.ui.policy;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String privacyPolicyUrl;
    /**
     * Callers put the page address in the launching Intent under this key.
     */
    public static final String PRIVACY_POLICY_URL="privacyPolicyUrl";

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void goGIO(String gioEeventKey) {
        super.goGIO(gioEeventKey);
    }

    @Override
    protected void initViews() {
        setGeneralTitle("睿智护你APP隐私政策");
        if (getIntent() != null){
             privacyPolicyUrl = getIntent().getStringExtra(PRIVACY_POLICY_URL);
        }
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // This indicator is closed only by onPageFinished below.
        showLoadProgress();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // This runs for every finished page, including pages reached through links, so the
                // indicator is closed after each navigation.
                closeProgress();
            }


        });
        // The client is installed before this first load so that the load's callbacks reach it.
        webView.loadUrl(privacyPolicyUrl);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
