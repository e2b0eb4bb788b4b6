/*
 * Hosts the fire-safety web page in a WebView and signs in to it through the address's query
 * string. initViews builds a signed login query, appends it to baseUrl, configures the WebView and
 * loads the page. The page can talk back in two ways: an alert whose text is "goback" closes the
 * screen, and any link containing "#download" goes to DownloadHelper instead of being followed.
 * The downloader created in initViews is shared with handleDownloadUrl and released in onDestroy
 * together with the WebView.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.smartfire;

import android.os.Build;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.byd.lib_base.user.UserManager;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SignUtils;
import com.pelvetra.intelligentcouplet.module_common.util.download.DownloadHelper;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebViewUtils;

//智慧消防
public class SmartFireActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView webView;
    private DownloadHelper downloader;
    /**
     * Set once when the activity is constructed; initViews appends the login query to it, so it
     * holds the full signed address from then on.
     */
    private String baseUrl = ApiConfig.FIRE_CONTROL_URL;
    private String userId = String.valueOf(UserManager.instance.getUserId());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_efos;
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    @Override
    protected void initViews() {
        // With no launching intent nothing is set up, so the toolbar, downloader and WebView all
        // stay unconfigured.
        if (getIntent() == null) return;
        setupToolbar(toolbar, toolbarTitle, "智慧消防");
        downloader = new DownloadHelper();

        String projectId = UserManager.instance.getProjectId();
        String accessKeyId = "YOUR_ACCESS_KEY_ID";
        String accessSecret = "YOUR_ACCESS_SECRET";

        final String t = projectId;
        // The signature covers the project id, secret, salt and key id joined in exactly this
        // order, so changing the order or any part changes the sign the server receives.
        final String signature = SignUtils.sign(t + accessSecret + "YOUR_SIGN_SALT" + accessKeyId);
        String loginParemeter = "username=" + accessKeyId + "&" + "password=" + accessSecret + "&" + "type=" + 1 + "&projectId=" + projectId + "&sign=" + signature;

        baseUrl += "?" + loginParemeter;
        // Only the part before "?" is logged, which keeps the credentials and signature out of the
        // log.
        LogUtil.e("URL = " + baseUrl.substring(0, baseUrl.indexOf("?")));
        WebSettings ws = webView.getSettings();
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setJavaScriptEnabled(true);
        // 设置WebView属性，支持LocalStorage
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true); // 开启 DataBase 存储
        // The explicit database path is applied only below KitKat; newer versions do not get this
        // call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ws.setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A JavaScript alert with the exact text "goback" closes the activity and is
                // reported as handled, so no dialog appears; any other message gets the default
                // alert behaviour.
                if (message != null && message.equals("goback")) {
                    finish();
                    return true;
                } else
                    return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.debug("url=" + url);
                // Download links are claimed here so the WebView never navigates to them.
                if (handleDownloadUrl(url)) return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress indicator is closed once any page finishes loading.
                closeProgress();
            }
        });
        webView.loadUrl(baseUrl);
    }

    private boolean handleDownloadUrl(String url) {
        if (url.contains("#download")) {
            int index = url.indexOf("?");
            if (index != -1) {
                String query = url.substring(index);
                final String signature = SignUtils.sign(query);
                downloader.download(context, url, signature);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The downloader and WebView are released after the base class's teardown.
        downloader.release();
        WebViewUtils.destroy(webView);
    }
}
