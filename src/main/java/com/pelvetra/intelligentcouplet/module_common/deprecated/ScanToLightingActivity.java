/*
 * Opens a web page in a WebView through an auto-login URL. initViews builds a parameter string
 * from the saved user name, the app credentials, a timestamped signature and the current project
 * id. It encrypts that string with CryptUtil and appends it as the token query parameter. The
 * WebView runs with JavaScript and DOM storage on. Links ending in .pdf go to an outside viewer
 * app, other links load in place, and a page alert reading goback closes the screen.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.pelvetra.intelligentcouplet.module_common.util.CryptUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.SignUtils;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

public class ScanToLightingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    private String deviceId = String.valueOf(ProjectSelection.INSTANCE.getDeviceId());
    /**
     * Holds the base page only until initViews replaces it with the full URL that includes the
     * token.
     */
    private String loginUrl = "https://203.0.113.10:8080/pages/APP/pages/appLogin.html";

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
        // With no intent, nothing is set up and the WebView stays empty.
        if (getIntent() != null) {
            setupToolbar(toolbar, toolbarTitle, "智慧照明");
            StringBuilder loginUrlStr = new StringBuilder();
            String userName = (String) SpUtils.get(context, "USRER_NAME", "");
            String appID = "YOUR_APP_ID";
            String appSecret = "YOUR_APP_SECRET";
            String timestamp = System.currentTimeMillis() + "";
            // The signed text is appID, the literal _asc_, appSecret and the millisecond timestamp
            // run together: for appID A, secret S and timestamp 123 it is A_asc_S123. Because of
            // the timestamp, the signature changes on every launch.
            String originSC = appID + "_asc_" + appSecret + timestamp;
            String signature = SignUtils.sign(originSC);
            int projectId = ProjectSelection.INSTANCE.getProjectId();//当前项目

            StringBuilder dataContent = new StringBuilder();
            // Pairs are joined as key=value with & between them, in this fixed order.
            dataContent.append("loginAuto").append("=true");
            dataContent.append("&");
            dataContent.append("ip").append("=").append("203.0.113.10");
            dataContent.append("&");
            dataContent.append("port").append("=").append("8080");
            dataContent.append("&");
            dataContent.append("u").append("=").append(userName);
            dataContent.append("&");
            dataContent.append("appID").append("=").append(appID);
            dataContent.append("&");
            dataContent.append("appSecret").append("=").append(appSecret);
            dataContent.append("&");
            dataContent.append("sc").append("=").append(signature);
            dataContent.append("&");
            dataContent.append("priId").append("=").append(projectId);
            // Only the encrypted form of the whole string goes into the URL, as the value of
            // token.
            String desStr = CryptUtil.encrypt(dataContent.toString());
            loginUrlStr.append(loginUrl).append("?").append("token").append("=").append(desStr);
            // From here on loginUrl contains the ? appended above, so indexOf finds it and the log
            // line cuts the string before the token.
            loginUrl = loginUrlStr.toString();
            // 只记录不含 token 的地址
            LogUtil.e("URL = " + loginUrl.substring(0, loginUrl.indexOf("?")));
            WebSettings webSettings = webView.getSettings();
            // Pages loaded from file URLs may not read other files or other origins.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);

            // 设置支持WebView加载javascript
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);//开启Dom Storage API
            webSettings.setDatabaseEnabled(true);
            // A database path is set only below KitKat, and it is built under the app's own
            // package directory.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                //数据库的位置
                String dbPath = "/data/data/" + webView.getContext().getPackageName() + "/databases/";
                webSettings.setDatabasePath(dbPath);//设置数据库路径
            }

            webView.setWebChromeClient(new WebChromeClient() {

                // 网页弹出 goback 时关闭页面
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    // Returning true marks the alert as handled, so no dialog appears while the
                    // screen closes; any other message gets the default alert handling.
                    if (message != null && message.equals("goback")) {
                        finish();
                        return true;
                    }
                    return super.onJsAlert(view, url, message, result);
                }
            });

            //加载需要显示的网页
            webView.setWebViewClient(new WebViewClient() {
                // Returning true for every URL keeps navigation under this client. Links ending in
                // .pdf, matched case-sensitively, go to a VIEW intent for an outside app, and all
                // other links load into this same WebView.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 此处需要判断然后跳转
                    if (url.endsWith(".pdf")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");//浏览文件
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);//拿到文件资源
                        try {
                            startActivity(intent);//跳转到本地的应用查看相应的文件
                        } catch (ActivityNotFoundException e) {
                            // If no app can view the PDF, the tap only logs, and the page stays
                            // where it was.
                            LogUtil.e("No app to open PDF");
                        }
                    } else {
                        view.loadUrl(url);  //以此种方式加载网页，网页的请求还是会回到本Activity中的WebViewClient
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            // Starts loading the login page with the token URL built above.
            webView.loadUrl(loginUrl);
        }
    }
}
