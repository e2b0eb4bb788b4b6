/*
 * Shows a page from the app's server in a web view and shares a link to it to one of two
 * platforms. Startup installs the web clients and settings, reads the share code from the
 * launching intent, and builds two URLs from it: one is loaded for display, and the other, with an
 * extra type=1 parameter, is passed to the share call. Tapping a share button runs a page script,
 * and its JSON result supplies the title and content. Sharing goes ahead only when both a share
 * URL and a title are present. A page alert reading "close" finishes the activity, and http and
 * https links stay inside the web view.
 */
package com.pelvetra.intelligentcouplet.mine.ui.motionshare;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MovingTrailResp;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.presenter.MotionSharePresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ShareUtil;
import com.pelvetra.intelligentcouplet.module_common.util.web.WebViewUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotionShareActivity extends BaseActivity{

    /**
     * Assigned by MotionShareActivity_ViewBinding, and it must be bound before initViews
     * dereferences it.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    private ShareUtil shareUtil;
    /**
     * Comes from the launching intent. When it is null or empty no page loads and shareUrl stays
     * null, so every share attempt then does nothing.
     */
    private String shareCode;
    private MotionSharePresenter presenter;
    private String shareUrl;
    /**
     * Hold the result of the last script call and persist between taps. They are cleared when the
     * result fails to parse or reports failure.
     */
    private String shareTitle;
    private String shareContent;

    @Override
    protected void initViews() {
        // Settings are applied before setImmersiveFlags issues the first loadUrl, so the page
        // starts with JavaScript and DOM storage already on.
        initLayout();
        setImmersiveFlags();
    }

    private void setImmersiveFlags() {
        mWebView.setWebViewClient(new ShareWebViewClient());
        mWebView.setWebChromeClient(new ShareChromeClient());
        shareUtil = new ShareUtil();
        this.presenter = new MotionSharePresenter(this);
        Intent intent = this.getIntent();
        if (intent != null) {
            shareCode = intent.getStringExtra("shareCode");
        }
        // Both URLs are built only when the code is non-empty, and the project id is read from the
        // application's current info at this moment. Example: with code ab12 and project 7, the
        // loaded URL ends personnel.html?shareCode=ab12&projectId=7 and the shared one ends
        // shareCode=ab12&type=1&projectId=7.
        if(!TextUtils.isEmpty(shareCode)){
            CharSequence url = TextUtils.concat(ApiConfig.BASE_URL, "personnel/html/personnel.html?",
                "shareCode=", shareCode,
                "&projectId=", String.valueOf(MyApplication.getInstance().currentInfo.projectId));
            shareUrl = TextUtils.concat(ApiConfig.BASE_URL,"personnel/html/personnel.html?shareCode="
                , shareCode,"&type=1","&projectId=",String.valueOf(MyApplication.getInstance().currentInfo.projectId)).toString();
            String s = url.toString();
            LogUtil.debug("url=" + s);
            mWebView.loadUrl(s);
        }
    }

    /**
     * 在主线程中接收EventBus事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        // The base class handles the event first, and any progress indicator is then closed
        // whatever the event's code.
        super.onEventBusCome(message);
        closeProgress();
        if (message != null) {
            message.getCode();
        }
    }


    protected void initLayout() {
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);

        //允许开启地理位置
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);

        // Needed so that evaluateJavascript in shareToPlatform can return the page's data.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //图片自动加载
        webSettings.setLoadsImagesAutomatically(true);

        //开启DOM storage 存储空间
        webSettings.setDomStorageEnabled(true);

        // The mixed-content setting exists only from Lollipop, so older versions keep their
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }




    /**
     * Each lifecycle hook hands the web view to WebViewUtil before calling the superclass.
     */
    @Override protected void onResume() {
        WebViewUtil.onResume(mWebView);
        super.onResume();
    }

    @Override protected void onPause() {
        WebViewUtil.onPause(mWebView);
        super.onPause();
    }

    @Override protected void onDestroy() {
        WebViewUtil.onDestroy(mWebView);
        super.onDestroy();
    }

    @OnClick({R.id.image_share_wechat, R.id.image_share_wx_monents})
    public void onViewClicked(View view) {
        // Maps each button ID to the platform code passed on to ShareUtil: 1 for the first button
        // and 2 for the second.
        switch (view.getId()) {
            case R.id.image_share_wechat:
                shareToPlatform(1);
                break;
            case R.id.image_share_wx_monents:
                shareToPlatform(2);
                break;
        }
    }

    /**
     * The platform must be 1 or 2. Any other value, or a device below KitKat where
     * evaluateJavascript does not exist, ends without sharing and without a message.
     */
    private void shareToPlatform(final int platform) {
        if((platform == 1||platform == 2)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // 从页面取分享的标题和内容
                mWebView.evaluateJavascript("javascript:getPersonnelData()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        onShareDataReceived(value);
                    }

                    public void onShareDataReceived(String value) {
                        // An empty result skips parsing, so the title and content from an earlier
                        // tap are kept and may still be shared.
                        if(!TextUtils.isEmpty(value)){
                            HttpResult<MovingTrailResp> httpResult = null;
                            LogUtil.debug("onReceiveValue=" + value);
                            try {

                                // A parse error is logged and leaves httpResult null, which clears
                                // the title and content below. A script that returns nothing
                                // yields the text null, which Gson also turns into a null result.
                                Gson gson = new Gson();
                                httpResult = gson.fromJson(value,
                                    new TypeToken<HttpResult<MovingTrailResp>>() {
                                    }.getType());

                            } catch (JsonSyntaxException e) {
                                LogUtil.debug("JsonSyntaxException" + e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                            if (httpResult == null) {
                                    shareTitle = null;
                                    shareContent = null;
                            } else {
                                // On success the title and content are taken from data. On failure
                                // they are cleared and the result's message is shown as a toast.
                                if (httpResult.isSuccess()) {
                                    shareTitle = httpResult.data.getTitle();
                                    shareContent = httpResult.data.getContent();
                                } else {
                                    shareTitle = null;
                                    shareContent = null;
                                    showToast(httpResult.msg);
                                }
                            }
                        }

                        // Content may be null, since only the URL and the title are required.
                        // Example: a failed result clears the title, so no share opens.
                        if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareTitle)) {
                            shareUtil.share(MotionShareActivity.this, shareUrl,
                                shareTitle, shareContent, null, platform);
                        }

                    }


                });
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_motion_share;
    }

    private class ShareChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Only an alert whose text is exactly close ends the activity; any other text is just
            // logged.
            if (TextUtils.equals(message, "close")) {
                MotionShareActivity.this.finish();
            }
            LogUtil.debug("onJsAlert=" + message);
            // Confirming and returning true marks the alert as handled, so no system dialog
            // appears and the page script carries on.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Whenever the page reports a non-null title, it becomes the activity title.
            if (title != null) {
                MotionShareActivity.this.setTitle(title);
            }
        }
    }

    private class ShareWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description,
            String failingUrl) {
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
            // Only main-frame failures are passed to the older overload; a failing image or script
            // is ignored here.
            if (request.isForMainFrame()) {
                onReceivedError(view,
                    error.getErrorCode(), error.getDescription().toString(),
                    request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
            SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer devices pass the request URL to the string overload, so both paths follow one
            // rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a scheme gives null, which matches neither check and is ignored.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                LogUtil.debug("scheme=" + scheme);
                scheme = scheme.toLowerCase();
            }
            // 只在本页面加载 http/https 链接，其它协议忽略
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                ) {
                mWebView.loadUrl(url);
            }
            // Always returning true stops the web view's own navigation. Accepted links are
            // reloaded through loadUrl above, and links with other schemes, such as tel, go
            // nowhere.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }

    }

}
