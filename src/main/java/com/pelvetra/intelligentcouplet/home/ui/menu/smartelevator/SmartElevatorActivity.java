/*
 * Shows a web page inside the activity under a fixed toolbar title. initViews builds the page
 * address from a fixed base, query parameters and the current project id. It then turns on
 * JavaScript, installs a Chrome client and a view client, and loads the page. The layout comes
 * from activity_efos.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.smartelevator;

import android.os.Build;
import android.text.TextUtils;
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

public class SmartElevatorActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    /**
     * Read once when the activity object is created, so a project change made later isn't seen by
     * this screen.
     */
    private String projectId = String.valueOf(ProjectSelection.instance.getProjectId());


    @Override
    protected void initViews() {
        if (getIntent() != null) {
            setupToolbar(toolbar, toolbarTitle, "智慧电梯");
            // TextUtils.concat joins the pieces into one CharSequence, with the project id as the
            // last query value.
            url = TextUtils.concat("https://203.0.113.10:81/",
                    "?grant_type=client_credential&apiUId=YOUR_API_UID&apiSecret=YOUR_API_SECRET",
                    "&projectId=",String.valueOf(projectId)).toString();

            WebSettings webSettings = webView.getSettings();

            //允许文件URL中的JS访问任意来源
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            //支持js
            webSettings.setJavaScriptEnabled(true);
            //调试
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This is a static call, so it applies to every WebView in the process; the
                // version check is needed because the method exists only from KITKAT on.
                WebView.setWebContentsDebuggingEnabled(false);
            }

            // 设置setWebChromeClient对象
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // Hands alerts to the default handling.
                    return super.onJsAlert(view, url, message, result);
                }
            });
            // With a WebViewClient set, links followed in the page load inside this WebView.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
            LogUtil.d("lw", (Object) projectId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_efos;
    }

}
