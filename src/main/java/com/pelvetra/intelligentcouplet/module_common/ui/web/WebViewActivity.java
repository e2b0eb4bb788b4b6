/*
 * Hosts an H5 page in a bridge-enabled WebView and serves the page's native requests: picking,
 * editing, compressing and uploading images and videos, face recognition, a watermark camera,
 * parameter dialogs, network-state pushes and status-bar styling. startWeb packs the launch extras
 * and stamps a static start time. initViews reads those extras, builds the WebView with its bridge
 * object and clients, restores cookies, then loads the URL. Results come back through
 * onActivityResult, EventBus codes in onEventBusCome and the WebViewCallback methods, and most end
 * in UploadManager or a CompletionHandler reply to the page. The jsInterface object holds the
 * upload state these steps share: paths, modes and callbacks.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.widget.dialog.CompressErrorDialog;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UploadFileBean;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.bean.bridge.DialogParam;
import com.pelvetra.intelligentcouplet.module_common.bean.face.FaceResult;
import com.pelvetra.intelligentcouplet.module_common.bean.watermark.MarkData;
import com.pelvetra.intelligentcouplet.module_common.bean.bridge.WaterMarkResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.h5.BrowserActivity;
import com.pelvetra.intelligentcouplet.module_common.h5.cache.OfflineCachePaths;
import com.pelvetra.intelligentcouplet.module_common.h5.cache.WebRequestConverter;
import com.pelvetra.intelligentcouplet.module_common.h5.cache.WebResponseConverter;
import com.pelvetra.intelligentcouplet.module_common.h5.utils.TimerHandler;
import com.pelvetra.intelligentcouplet.module_common.h5.utils.WebViewReleaser;
import com.pelvetra.intelligentcouplet.module_common.ui.camera.CameraMainActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.face.FaceRecognitionActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.NavigationBarUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;
import com.pelvetra.intelligentcouplet.module_common.util.VideoCommands;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.compress.ImageCompressCallback;
import com.pelvetra.intelligentcouplet.module_common.util.compress.ImageCompressHelper;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.MessageDialog;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog2;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;
import com.pelvetra.intelligentcouplet.module_common.ui.web.controller.WebController;
import com.pelvetra.intelligentcouplet.module_common.ui.web.dialog.H5ParamDialog;
import com.pelvetra.intelligentcouplet.module_common.ui.web.ffmpeg.FfmpegSubscriber;
import com.pelvetra.intelligentcouplet.module_common.ui.web.bridge.JsInterface;
import com.pelvetra.intelligentcouplet.module_common.ui.web.client.WebChromeHandler;
import com.pelvetra.intelligentcouplet.module_common.ui.web.client.WebViewHandler;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.sofia.Sofia;
import com.zhihu.matisse.Matisse;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Implements WebViewCallback so this activity can be handed to JsInterface and other helpers as
 * the target of page-driven actions such as dialogs, face recognition, the camera and network
 * state.
 */
public class WebViewActivity extends BaseActivity implements WebViewCallback {

    /**
     * Intent extra keys read by loadIntentExtras; KEY_URL and KEY_TITLE are also reused as
     * parameter keys when an attachment preview is opened in BrowserActivity.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_HIDE_TOOLBAR = "hideToolBar";
    public static final String KEY_SHOW_LOAD = "key_show_load";
    public static final String IS_FROM_INFO = "is_from_info";

    public static final String TAG = "Web容器";

    /**
     * Cookie fragments used by saveUrlCookies: the first is searched for among the page's cookies,
     * and the second is saved instead when no piece matches.
     */
    private final String X_USER_GROUP_ALWAYS = "x-user-group=always";
    private final String X_USER_GROUP_EMPTY = "x-user-group=";
    /**
     * Request codes that onActivityResult checks outside the generic RESULT_OK switch;
     * MEDIA_REQUEST_CODE is handed to openFileChooser for the page's file input and matches no
     * case of that switch.
     */
    private final int FACE_RECOGNITION_REQUEST_CODE = 10011;
    private final int WATERMARK_CAMERA_REQUEST_CODE = 10012;
    private final int MEDIA_REQUEST_CODE = 200;

    /**
     * Opens the page with no title, which makes initViews hide the toolbar, and with both the
     * loading dialog and the info flag off.
     */
    public static void startWeb(Context context, String url) {
        startWeb(context, url, null, false);
    }

    public static void startWeb(Context context, String url, String title) {
        startWeb(context, url, title, false, false);
    }

    public static void startWeb(Context context, String url, String title, boolean isFromInfo) {
        startWeb(context, url, title, false, isFromInfo);
    }

    /**
     * Every overload ends here. NEW_TASK lets callers pass a non-Activity context. sLastStartTime
     * is stamped after the launch request and is the zero point for every load time the activity
     * reports, so a page opened without startWeb measures from whatever value the field already
     * holds.
     */
    public static void startWeb(Context context, String url, String title, boolean isShowLoad, boolean isFromInfo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SHOW_LOAD, isShowLoad);
        intent.putExtra(IS_FROM_INFO, isFromInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        sLastStartTime = System.currentTimeMillis();
    }

    private boolean isFromInfo = false;
    private WebViewHandler webViewClient;
    private WebChromeHandler webChromeClient;
    private boolean hideToolBar;
    private String title, url;
    private DWebView webView;
    private FrameLayout webLayout;
    /**
     * Saves and edits picked or captured images and resolves their paths; its editImages and
     * processCameraImage calls are given event codes that onEventBusCome handles.
     */
    protected AlbumSaver photoController;
    private WebController webController;
    private CompressErrorDialog mCompressErrorDialog;
    private Gson gson = new Gson();
    private FfmpegSubscriber ffmpegSubscriber;
    /**
     * javascript 接口
     */
    private JsInterface jsInterface;
    private ActionNavigator homeController;
    /**
     * Pending answer for the page's file input: set when the chooser opens, then answered once,
     * with null on cancel or a Uri array on success, and nulled.
     */
    public ValueCallback<Uri[]> mediaCallback;

    //==========================  人脸检测 相关变量 ================================
    private CompletionHandler<String> faceRecognitionHandler;

    //============================ 水印拍照 相关变量 ==================================
    private MarkData currentCameraWaterMarkBean;
    private CompletionHandler<String> waterMarkCameraHandler;

    //============================  性能统计 相关变量  =================================
    private long webViewLoadCostTime;
    /**
     * Static, so it outlives a single activity instance; only startWeb writes it.
     */
    private static long sLastStartTime;
    private long webViewPageStartedCostTime;
    private long webViewProgressFinishCostTime;
    String primaryModule, pageName;
    private boolean isShowLoad;

    private String networkStatusCallback;
    private BroadcastReceiver networkBroadcastReceiver;
    /**
     * True until progress first reaches 100. While it is true, page-start times are recorded, and
     * clearing it makes the load report go out once per activity.
     */
    private boolean firstLoadStatistics = true;

    //============================  H5参数对话框 相关变量  =================================
    private Map<String, H5ParamDialog> h5ParamDialogs = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Only copies the new extras into the fields; initViews skips re-reading the launch intent
     * when url is already set.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentExtras(intent);
    }


    /**
     * While the chrome client shows a fullscreen video view, its height follows the new
     * orientation: the inherited screenHeight in portrait and screenWidth otherwise, so it still
     * fills the screen after rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (webChromeClient.getCustomView() != null) {
            //视频全屏播放竖屏时处理
            ViewGroup.LayoutParams layoutParams = webChromeClient.getCustomView().getLayoutParams();
            layoutParams.height = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? screenHeight : screenWidth;
            webChromeClient.getCustomView().setLayoutParams(layoutParams);

        }
    }

    /**
     * A null intent leaves every field as it was. Missing booleans default to false, so the
     * toolbar can still show and no loading dialog opens.
     */
    private void loadIntentExtras(Intent intent) {
        if (intent == null) return;
        this.url = intent.getStringExtra(KEY_URL);
        this.title = intent.getStringExtra(KEY_TITLE);
        this.hideToolBar = intent.getBooleanExtra(KEY_HIDE_TOOLBAR, false);
        this.isShowLoad = intent.getBooleanExtra(KEY_SHOW_LOAD, false);
        this.isFromInfo = intent.getBooleanExtra(IS_FROM_INFO, false);
    }

    /**
     * Order matters. The bridge object and both clients must exist before configurePageByUrl,
     * which may call jsInterface and pad webView, and cookies are synced before loadUrl so the
     * first request carries them.
     */
    @Override
    protected void initViews() {

        // The launch intent is read only when onNewIntent has not already filled url.
        if (TextUtils.isEmpty(url)) {
            loadIntentExtras(getIntent());
        }

        // The toolbar shows only when a title exists and hideToolBar is false; a null or empty
        // title hides it.
        if (hideToolBar || TextUtils.isEmpty(title)) {
            getGeneralToolbar().setVisibility(View.GONE);
        } else {
            setGeneralTitle(title);
            getGeneralToolbar().setVisibility(View.VISIBLE);
        }

        // The loading dialog opened here is closed in onPageFinished.
        if (isShowLoad) {
            //展示加载提示框
            showLoadProgress();
        }
        webLayout = (FrameLayout) findViewById(R.id.web_layout);
        // The privacy dialog's policy links open this screen before agreement, so the page is always built.
        webView = new DWebView(this);

        webLayout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        photoController = new AlbumSaver(this);

        // Settings and listeners are applied before any page loads. The bridge object is
        // registered with a null namespace, so page calls without a namespace reach jsInterface.
        webController = new WebController(this);
        webController.initSettings(webView);
        webController.initListeners(webView);
        jsInterface = new JsInterface(this, this);
        webView.addJavascriptObject(jsInterface, null);

        // File-input requests from the page arrive here. In both branches the callback is stored
        // in mediaCallback and the chooser opens with MEDIA_REQUEST_CODE; the null case first
        // passes through a confirmation dialog.
        webView.setWebChromeClient(webChromeClient = new WebChromeHandler(this, webLayout, new WebChromeHandler.OnMediaRequestListener() {
            @Override
            public void onMediaRequest(final ValueCallback<Uri[]> valueCallbacks, final WebChromeClient.FileChooserParams fileChooserParams) {
                if (valueCallbacks == null) {
                    MessageDialog.show(WebViewActivity.this, "mediaCallback is null", "下一步", new MessageDialog.Callback() {
                        @Override
                        protected void onConfirm() {
                            mediaCallback = valueCallbacks;
                            webController.openFileChooser(WebViewActivity.this, MEDIA_REQUEST_CODE, fileChooserParams);
                        }
                    });
                } else {
                    mediaCallback = valueCallbacks;
                    webController.openFileChooser(WebViewActivity.this, MEDIA_REQUEST_CODE, fileChooserParams);
                }
            }
        }) {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                LogUtil.info("Webview" + " onProgressChanged :" + i);
                // Reports load timing once. The first time progress hits 100, the elapsed time
                // since sLastStartTime is recorded and firstLoadStatistics is cleared, so later
                // navigations and reloads do not report again. Example: startWeb at 1000 ms and
                // progress 100 at 2500 ms gives 1500.
                if (i >= 100 && firstLoadStatistics) {
                    firstLoadStatistics = false;
                    webViewProgressFinishCostTime = System.currentTimeMillis() - sLastStartTime;
                    LogUtil.info("Webview" + " webViewProgressFinishCostTime :" + webViewProgressFinishCostTime);
                    reportLoadStatistics();
                }
            }
        });

        webView.setWebViewClient(webViewClient = new WebViewHandler(this) {

            // Each resource request first records the x-user-group cookie for its URL and is then
            // answered by the cache interceptor, whose response is converted to the WebView SDK
            // type. setImmersiveFlags returns true, so the super branch is not taken.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                saveUrlCookies(url);
                if (!setImmersiveFlags()) {
                    return super.shouldInterceptRequest(webView, url);
                }
                return WebResponseConverter.convert(WebViewCacheInterceptorInst.getInstance().interceptRequest(url));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // The request may be null or have no URL; url then stays null, and saveUrlCookies
                // runs inside its own try block.
                String url = null;
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                saveUrlCookies(url);
                if (!setImmersiveFlags()) {
                    return super.shouldInterceptRequest(webView, request);
                }
                return WebResponseConverter.convert(WebViewCacheInterceptorInst.getInstance().interceptRequest(WebRequestConverter.convert(request)));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start before the first full load overwrites this value, so the report
                // holds the last start seen before progress reached 100.
                if (firstLoadStatistics) {
                    webViewPageStartedCostTime = System.currentTimeMillis() - sLastStartTime;
                    LogUtil.info("Webview" + " onPageStarted webViewPageStartedCostTime : " + webViewPageStartedCostTime);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.info("WebView onPageFinished");
                // Cookies are captured again once the main document finishes. Any loading dialog,
                // opened because of isShowLoad or for the SHOW_LOADING page, is closed here.
                saveUrlCookies(url);
                closeProgress();
            }
        });

        configurePageByUrl();

        // Without a URL nothing loads; the dialog's only button closes the screen.
        if (TextUtils.isEmpty(url)) {
            CommonDialog2.show(this, "链接不能为空", "返回", new CommonDialog2.ConfirmListener() {
                @Override
                protected void onConfirm() {
                    finish();
                }
            });
        } else {
            if (firstLoadStatistics) {
                webViewLoadCostTime = System.currentTimeMillis() - sLastStartTime;
                LogUtil.info("Webview" + " webViewLoadCostTime : " + webViewLoadCostTime);
            }
            // The same URL and the WebView's user agent are also given to the cache interceptor
            // that answers requests in shouldInterceptRequest.
            syncCookies();
            webView.loadUrl(url);
            WebViewCacheInterceptorInst.getInstance().loadUrl(url, webView.getSettings().getUserAgentString());
        }

        homeController = new ActionNavigator(this);
        homeController.bind(this);

        // When a navigation bar is visible at startup, the web layout is lifted by its height;
        // onNavigationBarChanged then keeps the margin in step with later inset changes.
        if (!NavigationBarUtils.isNavigationBarHidden(this)) {
            // 获取底部导航栏高度
            setWebLayoutBottomMargin(getNavigationBarHeight(this));
        }

        onNavigationBarChanged(this);

    }


    /**
     * 同步Cookie
     */
    private void syncCookies() {
        // Copies the cookies CookieHelper keeps for the page URL into the WebView cookie store
        // before the first load. The stored string is split on ';' and each piece is set
        // separately, so 'a=1; b=2' becomes setCookie(url, 'a=1') and setCookie(url, ' b=2'). An
        // empty stored string copies nothing, and an exception is only printed, so the page then
        // loads without these cookies.
        try {
            String cookieString = CookieHelper.getInstance().getCookie(url);
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) "================================");
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) ("initCookies - url : " + url));
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) ("initCookies - cookieString length :" + (cookieString == null ? 0 : cookieString.length())));
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) "================================");

            if (TextUtils.isEmpty(cookieString)) return;

            String[] cookies = cookieString.split(";");
            if (cookies != null && cookies.length > 0) {
                // Third-party cookies are also accepted for this WebView, and sync flushes the
                // store before loadUrl runs.
                CookieSyncManager.createInstance(getApplicationContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(webView, true);
                for (int i = 0, length = cookies.length; i < length; i++) {
                    String cookieItem = cookies[i];
                    cookieManager.setCookie(url, cookieItem);
                }
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存Cookie
     */
    private void saveUrlCookies(String url) {
        // Keeps only the x-user-group cookie of the given URL in CookieHelper, the store
        // syncCookies reads from. The last ';' piece containing 'x-user-group=always' wins. If no
        // piece contains it, the bare 'x-user-group=' is saved, which replaces an earlier 'always'
        // value. Example: 'sid=9; x-user-group=always' saves ' x-user-group=always', while 'sid=9'
        // saves 'x-user-group='. An empty cookie string returns before saving, so the stored value
        // stays as it was.
        try {

            String cookieStr = CookieManager.getInstance().getCookie(url);
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) "================================");
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) ("saveUrlCookies - url : " + url));
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) ("saveUrlCookies - cookieStr length :" + (cookieStr == null ? 0 : cookieStr.length())));

            if (TextUtils.isEmpty(cookieStr)) return;

            String xUserGroupAlways = null;
            String[] cookies = cookieStr.split(";");
            if (cookies != null && cookies.length > 0) {
                for (int i = 0, length = cookies.length; i < length; i++) {
                    String cookieItem = cookies[i];
                    if (cookieItem.contains(X_USER_GROUP_ALWAYS)) {
                        xUserGroupAlways = cookieItem;
                    }
                }
            }
            if (TextUtils.isEmpty(xUserGroupAlways)) {
                xUserGroupAlways = X_USER_GROUP_EMPTY;
            }
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.debug(TAG, (Object) ("saveUrlCookies - xUserGroupAlways : " + xUserGroupAlways));
            CookieHelper.getInstance().saveCookie(url, xUserGroupAlways);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the three timings, each in milliseconds since sLastStartTime, as one analytics event;
     * a JSON error only skips the report.
     */
    private void reportLoadStatistics() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("webview加载URL", url);
            jsonObject.put("webview初始化耗时", webViewLoadCostTime);
            jsonObject.put("webview加载开始回调耗时", webViewPageStartedCostTime);
            jsonObject.put("webview加载完成耗时", webViewProgressFinishCostTime);
            AnalyticsUtils.track("H5页面加载时长", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当虚拟底部导航栏状态发生变化的回调
     */
    public void onNavigationBarChanged(final Activity activity) {
        // The bar height is read once here, and the inset listener compares each new bottom inset
        // with it. An equal value, such as 126 and 126, sets the layout's bottom margin to the bar
        // height read again; any other value, such as 0, sets the margin to 0.
        final int navigationBarHeight = getNavigationBarHeight(activity);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            ViewCompat.setOnApplyWindowInsetsListener(activity.getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    boolean isShowActionBar = insets != null && insets.getSystemWindowInsetBottom() == navigationBarHeight;
                    if (isShowActionBar) {
                        setWebLayoutBottomMargin(getNavigationBarHeight(activity));
                    } else {
                        setWebLayoutBottomMargin(0);
                    }
                    // Passing the insets on to ViewCompat keeps the decor view's default inset
                    // handling; null insets are returned as null.
                    if (insets != null) {
                        return ViewCompat.onApplyWindowInsets(v, insets);
                    } else {
                        return null;
                    }
                }
            });
        }
    }

    /**
     * Requires webLayout to carry margin layout params. Only the bottom margin is set; the other
     * three sides are reset to 0.
     */
    private void setWebLayoutBottomMargin(int bottomValue) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webLayout.getLayoutParams();
        params.setMargins(0, 0, 0, bottomValue);
        webLayout.setLayoutParams(params);
    }

    private void configurePageByUrl() {
        // Applies per-page layout tweaks by matching substrings of url. The if/else chain stops at
        // the first match, so a URL with several markers takes only the earliest branch. The
        // custom-toolbar check at the end runs on its own and overrides the fitsSystemWindows
        // value set above with false. pageName and primaryModule are set only for the decoration
        // and privacy-policy pages.
        if (url == null) return;
        if (url.contains(ApiConfig.DECORATION_URL)
                || url.contains("http://203.0.113.85:81/")
                || url.contains(ApiConfig.CUSTOM_TOOLBAR_URL)) {
            // The decoration page also calls getlocation on the bridge object with both arguments
            // null.
            if (url.contains(ApiConfig.DECORATION_URL)) {
                pageName = "装修管控";
                primaryModule = "首页";
                jsInterface.getlocation(null, null);
            }
            webLayout.setFitsSystemWindows(true);
        } else if (url.contains(ApiConfig.FIRE_CONTROL_URL)) {
            webLayout.setFitsSystemWindows(true);
            setGeneralTitle("智慧消防");

        } else if (!TextUtils.isEmpty(title) && TextUtils.equals(title, "公告详情")) {
            // A page titled as an announcement detail gets 5 dp of top padding on the page
            // background color.
            webView.setPadding(0, DensityUtil.dp2px(5), 0, 0);
            webView.setBackgroundResource(R.color.page_bg);

        } else if (url.contains("http://203.0.113.85:81/")) {

        } else if (url.contains(ApiConfig.PRIVACY_POLICY_URL)) {
            pageName = "隐私政策";
            primaryModule = "我的";
        } else if (url.contains(ApiConfig.SHOW_LOADING_URL)) {
            showLoadProgress();
        }
        // The custom-toolbar page draws under the system bars and gets a toolbar whose back action
        // walks the web history before closing the screen.
        if (url.contains(ApiConfig.CUSTOM_TOOLBAR_URL)) {
            webLayout.setFitsSystemWindows(false);
            setToolBarTitleAndBack(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Dispatches every activity result the page flows start. Face and watermark results are
     * matched first by request code. Other codes are handled only on RESULT_OK, and any other
     * result code answers a pending mediaCallback with null. The file-chooser block at the end
     * runs after the chain, since MEDIA_REQUEST_CODE matches no case of the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACE_RECOGNITION_REQUEST_CODE) {
            // A result with no waiting handler is dropped, for example after the handler has
            // already been answered.
            if (faceRecognitionHandler == null) {

                return;
            }
            FaceResult result;
            // A cancel produces a synthetic result; any other code reads the serialized 'result'
            // extra from data. The handler is cleared after its one reply.
            if (resultCode == Activity.RESULT_CANCELED) {
                result = new FaceResult();
                result.setCode(FaceResult.CODE_CANCEL);
                result.setMsg("识别取消");
            } else {
                result = (FaceResult) data.getSerializableExtra("result");
            }
            faceRecognitionHandler.complete(gson.toJson(result));
            faceRecognitionHandler = null;
        } else if (requestCode == WATERMARK_CAMERA_REQUEST_CODE) {
            // Needs both the reply handler and the watermark settings from openWaterMarkCamera.
            // When the page passed no params, the settings are null and the result is dropped
            // without a reply.
            if (waterMarkCameraHandler == null || currentCameraWaterMarkBean == null) {
                return;
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                WaterMarkResult result = new WaterMarkResult();
                result.setCode(WaterMarkResult.CODE_CANCEL);
                result.setMsg("拍照取消");
                sendWaterMarkResult(result);
            } else {
                String localImgPath = null;
                if (data != null) {
                    localImgPath = data.getStringExtra("img_path");
                }
                if (TextUtils.isEmpty(localImgPath)) {
                    WaterMarkResult result = new WaterMarkResult();
                    result.setCode(WaterMarkResult.CODE_ERROR);
                    result.setMsg("获取图片失败");
                    sendWaterMarkResult(result);
                } else {
                    // The settings are passed as an argument, so clearing the field below does not
                    // affect the asynchronous processing.
                    handleWaterMarkImage(currentCameraWaterMarkBean, localImgPath);
                }
            }
            currentCameraWaterMarkBean = null;

        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 100 means images picked from the gallery picker. With the edit flag set, the
                // picks go to the image editor with SELECT_PIC_SUCCESS, which onEventBusCome
                // handles. Otherwise they are resolved to file paths, then compressed and uploaded
                // in order.
                case 100:
                    List<Uri> dataList100 = Matisse.obtainResult(data);
                    //处理是否编辑
                    boolean isEdit = data.getBooleanExtra("extra_result_is_edit", false);
                    if (isEdit) {
                        ArrayList<FileBean> fileBeans = new ArrayList<>();
                        for (int i = 0; i < dataList100.size(); i++) {
                            String path = photoController.getPathFromUri(context, dataList100.get(i));   // 通过URI 返回文件路径
                            Uri uri = dataList100.get(i);
                            List<String> pathSegments = uri.getPathSegments();
                            String displayName = null;
                            if (pathSegments != null) {
                                if (pathSegments.size() > 0) {
                                    displayName = pathSegments.get(pathSegments.size() - 1); // 取url链接的最后一个 / 之后的内容即为文件
                                }
                            }
                            FileBean dataBean = new FileBean();
                            dataBean.setFilePath(path);
                            dataBean.setFileName(displayName);
                            fileBeans.add(dataBean);
                        }
                        photoController.editImages(fileBeans, MsgConstant.SELECT_PIC_SUCCESS, jsInterface.getImageMode() == 1);
                    } else {
                        if (dataList100 != null && dataList100.size() > 0) {
                            List<String> pathList = new ArrayList<>();
                            for (Uri uri : dataList100) {
                                String imgPath = ImageCompressor.getRealPath(this, uri);
                                pathList.add(imgPath);
                            }
                            // Paths from the previous upload are cleared so the compression chain
                            // appends to an empty list.
                            jsInterface.getImagePaths().clear();

                            // Image modes 1 and 10 set openEdit. The mode itself goes in as the
                            // fourth argument, where 10 selects saveFullImage.
                            compressAndUploadImages(pathList, 0, jsInterface.getImageMode() == 1 || jsInterface.getImageMode() == 10, jsInterface.getImageMode());
                        }
                    }
                    break;
                // 101 means videos from the picker; only the first selected path is compressed and
                // uploaded.
                case 101:
                    //视频
                    List<Uri> dataList101 = Matisse.obtainResult(data);
                    if (dataList101 != null && dataList101.size() > 0) {
                        //获取详细路径
                        List<String> pathList = new ArrayList<>();
                        for (Uri uri : dataList101) {
                            String videoPath = ImageCompressor.getRealPath(this, uri);
                            pathList.add(videoPath);
                        }

                        // 对视频进行压缩转码
                        // 执行压缩
                        compressVideo(pathList.get(0));
                    }
                    break;
                // 102 and 105 carry a photo path in the 'data' extra. The file name is the text
                // after the last '/', so '/sd/DCIM/a.jpg' gives 'a.jpg'. Camera mode 1 hands the
                // photo to processCameraImage with event code 8212, which onEventBusCome uploads;
                // any other mode compresses and uploads at once.
                case 105:
                case 102:
                    String photoPathTmp = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(photoPathTmp)) {

                        String[] strArray = photoPathTmp.split("/");
                        String displayName = strArray[strArray.length - 1];

                        ArrayList<String> chooseImagesTmp = new ArrayList<>();
                        chooseImagesTmp.add(photoPathTmp);

                        if (jsInterface.getCameraMode() == 1) {
                            photoController.processCameraImage(displayName, photoPathTmp, 1, jsInterface.getImageMode() == 1, 8212);
                        } else {
                            showProgress("正在上传...");

                            jsInterface.getImagePaths().clear();
                            compressAndUploadImages(chooseImagesTmp, 0, jsInterface.getImageMode() == 1 || jsInterface.getImageMode() == 10, jsInterface.getImageMode());
                        }
                    }
                    break;
                // 103 carries a recorded video path in 'data', which is compressed before upload.
                case 103:
                    //视频
                    String photoPath103 = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(photoPath103)) {
                        showProgress("正在上传...");

                        ArrayList<String> chooseImages103 = new ArrayList<>();
                        chooseImages103.add(photoPath103);

                        // 执行压缩
                        compressVideo(chooseImages103.get(0));
                    }
                    break;
            }
        } else {
            //取消
            if (mediaCallback != null) {
                // Answering with null ends the page's pending file request as nothing chosen.
                mediaCallback.onReceiveValue(null);
                mediaCallback = null;
            }
        }

        // The capture URI is broadcast for media scanning. The page then receives, in order of
        // preference, the single data URI, every URI of a multi-select ClipData, or the camera
        // capture URI when data carries neither.
        if (requestCode == MEDIA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // 扫描文件
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = webController.getCaptureUri();
            mediaScanIntent.setData(uri);
            sendBroadcast(mediaScanIntent);

            if (mediaCallback == null) {
                ToastUtils2.show("回调异常，请重试");
                return;
            }
            if (data != null) {
                String dataStr = com.alibaba.fastjson.JSON.toJSONString(data);
                com.pelvetra.intelligentcouplet.module_common.util.LogUtil.verbose("相片数据", (Object) dataStr);
                Uri resultUri = data.getData();
                ClipData clipData = data.getClipData();
                if (resultUri != null) {
                    mediaCallback.onReceiveValue(new Uri[]{resultUri});
                    mediaCallback = null;
                    return;
                } else if (clipData != null) {
                    Uri[] results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                    mediaCallback.onReceiveValue(results);
                    mediaCallback = null;
                    return;
                }
            }
            mediaCallback.onReceiveValue(new Uri[]{this.webController.getCaptureUri()});
            mediaCallback = null;
            return;
        }
    }

    private void compressAndUploadImages(final List<String> paths, final int index, final boolean openEdit, final int videoWidth) {
        // Compresses the paths one at a time by recursing from the success callback. Each
        // compressed path is appended to jsInterface's image list, and the last index starts
        // uploadImagePaths; three paths run index 0, 1 and 2, and the upload starts after the
        // third. An empty path or a missing or zero-length file returns without continuing the
        // chain. videoWidth 10 saves a full-size copy through saveFullImage; other values use
        // saveImage, both on the path ImageEditor.getEditedPath returns.
        if (paths == null || paths.size() == 0) {
            return;
        }
        String path = paths.get(index);
        if (TextUtils.isEmpty(path)){
            return;
        }

        if (!new File(path).exists() || new File(path).length()==0){
            showShortToast("上传的文件是空文件");
            return;
        }
        String[] strArray = path.split("/");
        String displayName = strArray[strArray.length - 1];
        final File file = videoWidth == 10 ?
                new File(photoController.saveFullImage(displayName, ImageEditor.getEditedPath(path, context), openEdit))
                : new File(photoController.saveImage(displayName, ImageEditor.getEditedPath(path, context), openEdit));
        showProgress("压缩中...");
        // The compressed file arrives in the callback. Any compression error stops the chain,
        // closes the dialog and reports code -1 to the page's upload callback.
        FileCompressor.compress(WebViewActivity.this, file, new FileCompressor.CompressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressFile) {
                LogUtil.debugMessage("图片压缩成功" + index);
                jsInterface.getImagePaths().add(compressFile.getAbsolutePath());
                if (index == paths.size() - 1) {
                    closeProgress();
                    uploadImagePaths();

                } else {
                    compressAndUploadImages(paths, index + 1, openEdit, videoWidth);
                }
            }

            @Override
            public void onError(Throwable e) {
                closeProgress();
                UploadCallback uploadCallback = jsInterface.getUploadCallback();
                if (uploadCallback != null) {
                    uploadCallback.onFailure("-1", "图片压缩失败");
                }
            }

        });
    }

    private void uploadImagePaths() {
        // Process mode 1 turns the collected paths into local URLs for the page instead of
        // uploading them. Otherwise the paths go to UploadManager through its default or direct
        // upload, as the page chose.
        if (jsInterface.getProcessMode()==1){
            //需要先经过H5处理
            showProgress("正在处理...");
            processAndUploadImages(jsInterface.getImagePaths(),jsInterface.getUploadCallback());
        }else {
            showProgress("正在上传...");
            if (jsInterface.isDefaultUpload()) {
                UploadManager.getInstance().upload(jsInterface.getImagePaths(), jsInterface.getUploadCallback());
            } else {
                UploadManager.getInstance().uploadDirect(jsInterface.getImagePaths(), jsInterface.getUploadCallback());
            }
        }
    }

    //H5接出来压缩后的图片
    private void processAndUploadImages(final List<String> paths,final UploadCallback callback){

        // The file beans are built on an IO thread and delivered on the main thread. There the
        // progress dialog closes and the list reaches the callback wrapped in an AttachmentItem;
        // an error reports code -1 instead.
        Flowable.<List<FileBean>>create(emitter -> {
                    buildFileBeans(paths, emitter);
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FileBean>>() {
                    @Override
                    public void accept(final List<FileBean> value) throws Exception {
                        closeProgress();
                        if (callback != null){
                            AttachmentItem item = new AttachmentItem();
                            item.setImg(value);
                            callback.onSuccess(item);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        closeProgress();
                        if (callback != null){
                            callback.onFailure("-1","图片处理失败");
                        }
                    }
                });
    }

    /**
     * Maps each path to a local URL through OfflineCachePaths. Paths that map to nothing or throw
     * are skipped, so one bad file drops only itself. The name is the last path segment and the
     * size is read from the original path. The type is everything after the first dot: 'a.b.jpg'
     * gives 'b.jpg', while 'README' and 'a.' get no type.
     */
    private void buildFileBeans(final List<String> paths, FlowableEmitter<List<FileBean>> emitter) throws Exception {
        ArrayList<FileBean> fileBeans = new ArrayList<>();
        if (paths != null && !paths.isEmpty()) {
            for (String path : paths) {
                try {
                    String newPath = OfflineCachePaths.getLocalUrl(getApplicationContext(), path);
                    if (!TextUtils.isEmpty(newPath)) {
                        FileBean fileBean = new FileBean();
                        fileBean.setFilePath(newPath);
                        String fileName = Uri.parse(path).getLastPathSegment();
                        fileBean.setFileName(fileName);
                        fileBean.setFileSize(com.blankj.utilcode.util.FileUtils.getLength(path)); // 将本地路径文件的大小写入 文件大小字段
                        if (fileName != null && fileName.indexOf(".") >= 0 && fileName.indexOf(".") + 1 < fileName.length()) {
                            fileBean.setFileType(fileName.substring(fileName.indexOf(".") + 1));
                        }
                        fileBeans.add(fileBean);
                    }
                } catch (Exception e) {
                }
            }
        }
        // An empty result ends the stream with an error. The onComplete that follows is ignored by
        // RxJava once a terminal event has been sent.
        if (!fileBeans.isEmpty()) {
            emitter.onNext(fileBeans);
        } else {
            emitter.onError(new RuntimeException("图片处理失败"));
        }
        emitter.onComplete();
    }


    /**
     * 压缩视频文件
     *
     * @param resultFile
     */
    private void compressVideo(String resultFile) {
        // Builds an FFmpeg command that writes 'temp_' plus the source file name into the video
        // directory, records both paths on jsInterface and runs it. The compressed path becomes
        // the only video path, and the original path is kept so compressSuceed and
        // showCompressError can fall back to it. Nothing happens unless external storage is
        // mounted.
        String[] strArray = resultFile.split("/");
        String displayName = strArray[strArray.length - 1];
        String state = android.os.Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            /** * 最后压缩的文件存放在指定的video文件夹下  */
            String videoPath = DataServiceProvider.getInstance().getDirPath(7);
            jsInterface.setVideoDir(videoPath);
            File videoFile = new File(jsInterface.getVideoDir());
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
            String compressFileName = "temp_" + displayName;
            /**
             * 压缩后的全路径
             */
            String compressFilePath = jsInterface.getVideoDir() + "/" + compressFileName;

            jsInterface.getVideoPaths().clear();
            jsInterface.getVideoPaths().add(compressFilePath);
            jsInterface.setOriginVideoPath(resultFile);

            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.verbose("======", (Object) ("压缩前视频文件：" + resultFile));
            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.verbose("======", (Object) ("压缩后视频文件：" + compressFilePath));
            int width, height;


            String rotate = null;

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(resultFile);

            // The rotation metadata is parsed to an integer, 0 when absent, and is used only by
            // the 4K command.
            rotate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int type = rotate == null ? 0 : Integer.parseInt(rotate);

            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.error("rotation " + rotate);

            width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.error("width " + width);

            height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            com.pelvetra.intelligentcouplet.module_common.util.LogUtil.error("height " + height);

            String[] commands;
            //4k录制4k压制
            if ((width <= height ? height : width) == 3840 && (width > height ? height : width) == 2160) {
                commands = VideoCommands.build4kCommand(resultFile, compressFilePath, type);
            } else {
                commands = VideoCommands.buildCommand(resultFile, compressFilePath);
            }


            // A new subscriber is created for each run and kept in a field; start is called after
            // subscribing.
            ffmpegSubscriber = new FfmpegSubscriber(this);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(ffmpegSubscriber);
            ffmpegSubscriber.start();
        }
    }

    /**
     * Uploads whichever of the original and compressed video is smaller. Example: an 8 MB original
     * and a 9 MB output replace the video path with the original. If either file is missing, or no
     * original path is set, the compressed path is used.
     */
    @Override
    public void compressSuceed() {
        File compressFile = new File(jsInterface.getVideoPaths().get(0));
        File originFile = null;
        if (!TextUtils.isEmpty(jsInterface.getOriginVideoPath())) {
            originFile = new File(jsInterface.getOriginVideoPath());
            if (originFile.exists() && compressFile.exists() && originFile.length() < compressFile.length()) {
                //原文件存在有效，且比压缩后的文件小，则使用原文件
                jsInterface.getVideoPaths().clear();
                jsInterface.getVideoPaths().add(originFile.getAbsolutePath());
                compressFile = originFile;
            }
        }
        uploadFile(compressFile);
    }

    /**
     * Parses a DialogParam and shows an H5ParamDialog that holds the handler, dismissing and
     * replacing any dialog already open under the same id. The handler gets a progress message:
     * code 1 on success, or -1 with the exception text on failure. It is completed here only on
     * failure; on success it is left uncompleted and passed to the dialog.
     */
    @Override
    public void showDialogWithParam(final String params, final CompletionHandler<String> handler) {
        TimerHandler.post(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String message;
                try {
                    DialogParam dialogParam = gson.fromJson(params, DialogParam.class);

                    H5ParamDialog h5ParamDialog = h5ParamDialogs.remove(dialogParam.getId());
                    if (h5ParamDialog != null) {
                        h5ParamDialog.dismiss();
                    }

                    h5ParamDialog = new H5ParamDialog(WebViewActivity.this);
                    h5ParamDialog.setParam(dialogParam);
                    h5ParamDialog.setHandler(handler);
                    h5ParamDialog.show();

                    h5ParamDialogs.put(dialogParam.getId(), h5ParamDialog);
                    code = 1;
                    message = "Show dialog success";
                } catch (Exception e) {
                    e.printStackTrace();
                    message = e.getMessage();
                }

                if (handler != null) {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("code", code);
                    jsonObject.put("msg", message);
                    handler.setProgressData(jsonObject.toJSONString());

                    if (code != 1) {
                        handler.complete();
                    }
                }
            }
        });
    }

    /**
     * Here params is the dialog id itself, not JSON. The handler is completed once: code 1 when a
     * dialog with that id was open and has been dismissed, -1 when the id is unknown or dismissing
     * threw.
     */
    @Override
    public void hideDialogWithParam(final String params, final CompletionHandler<String> handler) {
        TimerHandler.post(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String message;
                try {
                    H5ParamDialog h5ParamDialog = h5ParamDialogs.remove(params);

                    if (h5ParamDialog != null) {
                        h5ParamDialog.dismiss();
                        code = 1;
                        message = "success";
                    } else {
                        message = "The id of this dialog is not exist";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    message = e.getMessage();
                }

                if (handler != null) {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("code", code);
                    jsonObject.put("msg", message);
                    handler.complete(jsonObject.toJSONString());
                }
            }
        });
    }


    @Override
    public void closePage() {
        finish();
    }

    /**
     * A non-empty callback name is stored, the current state is pushed at once and the
     * connectivity receiver is registered again. An empty or null name only unregisters the
     * receiver, and the stored name then goes unused.
     */
    @Override
    public void registerNetworkState(String callback) {
        if (!TextUtils.isEmpty(callback)) {
            this.networkStatusCallback = callback;
            sendNetworkState();
            registerNetworkReceiver();
        } else {
            unregisterNetworkReceiver();
        }
    }

    /**
     * Calls the page handler named by networkStatusCallback with a JSON string: code 1 when
     * connected, 0 otherwise, and msg 'success'. No reply is expected.
     */
    private void sendNetworkState() {
        if (!TextUtils.isEmpty(networkStatusCallback)) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("code", NetworkUtils.isConnected() ? 1 : 0);
            jsonObject.put("msg", "success");
            webView.callHandler(networkStatusCallback, new Object[]{jsonObject.toString()}, null);
        }
    }

    private void registerNetworkReceiver() {
        // Any earlier receiver is removed first, so repeated registrations never leave two
        // receivers pushing duplicate states.
        unregisterNetworkReceiver();
        this.networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent != null ? intent.getAction() : null;
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    sendNetworkState();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkBroadcastReceiver, intentFilter);
    }

    private void unregisterNetworkReceiver() {
        // The null check makes a second call harmless; Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered, and onDestroy also calls this.
        if (networkBroadcastReceiver != null) {
            unregisterReceiver(networkBroadcastReceiver);
            networkBroadcastReceiver = null;
        }
    }


    @Override
    public void showCompressError(String errorMsg) {
        // One dialog is created lazily and reused, and its message and listener are replaced on
        // each call. Confirming uploads the original video instead of the compressed one;
        // cancelling only closes the dialog.
        if (mCompressErrorDialog == null) {
            mCompressErrorDialog = new CompressErrorDialog(this);
        }
        mCompressErrorDialog.show();
        mCompressErrorDialog.setMessage(errorMsg);
        mCompressErrorDialog.setOnClickBtnListener(new CompressErrorDialog.OnClickBtnListener() {
            @Override
            public void onCancel(View view) {
                mCompressErrorDialog.dismiss();
            }

            @Override
            public void onConfirm(View view) {
                jsInterface.getVideoPaths().clear();
                jsInterface.getVideoPaths().add(jsInterface.getOriginVideoPath());
                uploadFile(new File(jsInterface.getOriginVideoPath()));
                mCompressErrorDialog.dismiss();
            }
        });
    }

    private void uploadFile(File file) {
        // Size limits apply only to file type 5 and an existing regular file. The limits are in
        // megabytes, so a maximum of 50 means 52,428,800 bytes. A whole-number limit prints
        // without decimals, as '50', and any other prints as given, such as '2.5'. A rejected file
        // closes the progress dialog and uploads nothing.
        if (file.exists() && file.isFile() && jsInterface.getFileType() == 5) {
            double fileSize = file.length();
            if (fileSize > jsInterface.getMaxFileSize() * 1024.0 * 1024.0) {
                int videoSizeInt = (int) jsInterface.getMaxFileSize();
                if (videoSizeInt == jsInterface.getMaxFileSize()) {
                    showShortToast(getString(R.string.file_max_size_text, "" + videoSizeInt));
                } else {
                    showShortToast(getString(R.string.file_max_size_text, "" + jsInterface.getMaxFileSize()));
                }
                closeProgress();
                return;
            } else if (fileSize < jsInterface.getMinFileSize() * 1024.0 * 1024.0) {
                int videoSizeInt = (int) jsInterface.getMinFileSize();
                if (videoSizeInt == jsInterface.getMinFileSize()) {
                    showShortToast(getString(R.string.file_min_size_text, "" + videoSizeInt));
                } else {
                    showShortToast(getString(R.string.file_min_size_text, "" + jsInterface.getMinFileSize()));
                }
                closeProgress();
                return;
            }
        }

        showProgress("正在上传...");

        // File types 3 and 5 upload jsInterface's video paths; every other type uploads its image
        // paths through the default or direct upload.
        if (jsInterface.getFileType() == 3 || jsInterface.getFileType() == 5) {
            //上传文件
            UploadManager.getInstance().upload(jsInterface.getVideoPaths(), jsInterface.getUploadCallback());
        } else {
            if (jsInterface.isDefaultUpload()) {
                UploadManager.getInstance().upload(jsInterface.getImagePaths(), jsInterface.getUploadCallback());
            } else {
                UploadManager.getInstance().uploadDirect(jsInterface.getImagePaths(), jsInterface.getUploadCallback());
            }
        }
    }

    /*清空图片编辑插件产生的相关文件*/
    public void deleteEditImage() {
        // Clears the editor's files off the main thread through MyApplication.runBackground.
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                ImageEditor.clearEditedFiles();
            }
        });
    }


    @Override
    public void onEventBusCome(EventMessage msg) {
        // The base class handles every message first; the codes below add page-specific actions.
        super.onEventBusCome(msg);
        switch (msg.getCode()) {
            // 3101 runs the controller's close step before finishing. 3107 does the same and then
            // posts 3108 when the page was opened from info, or 8289 otherwise.
            case 3101: {
                webController.onClose(this);
                finish();
                break;
            }
            case 3102:
                closeProgress();
                break;
            // 3103 carries JSON with EnableInvasion and StatusBarColor. When invasion is off, the
            // layout stays clear of the system bars and insets are applied again. A given color
            // string such as '#FFFFFF' is then painted on the status bar, with the font contrast
            // chosen by isLightColor.
            case 3103: {
                if (webLayout == null) return;
                String content = msg.getData().toString();
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(content);
                boolean invasion = jsonObject.getBoolean("EnableInvasion");
                String color = jsonObject.getString("StatusBarColor");
                if (!invasion) {
                    webLayout.setFitsSystemWindows(true);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                        webLayout.requestApplyInsets();
                    }
                    if (!TextUtils.isEmpty(color)) {
                        int statusColor = Color.parseColor(color);
                        Sofia.with(this)
                                .statusBarBackground(statusColor)
                                .navigationBarBackground(0)
                                .clearTranslucentStatus()
                                .drawSystemBarBackgrounds();
                        if (isLightColor(statusColor)) {
                            Sofia.with(this).statusBarDarkFont();
                        } else {
                            Sofia.with(this).statusBarLightFont();
                        }
                    }
                }
                break;
            }
            // 3104 delivers a scan result to the waiting bridge handler once, even when it is
            // empty after a toast, then clears the handler.
            case 3104: {

                String scanResult = (String) msg.getData();
                if (jsInterface.getScanHandler() != null) {
                    if (TextUtils.isEmpty(scanResult)) {
                        ToastUtils2.show("扫码二维码为空");
                    }
                    jsInterface.getScanHandler().complete(scanResult);
                    jsInterface.setScanHandler(null);
                }
                break;
            }

            // 3105 opens an attachment preview in BrowserActivity only for http or https URLs; any
            // other address shows a toast.
            case 3105: {
                String attachmentJson = (String) msg.getData();
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(attachmentJson);
                String url = jsonObject.getString("url");
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    HashMap params = new HashMap<>();
                    params.put(KEY_URL, url);
                    params.put(KEY_TITLE, "附件预览");
                    ActivityNavigator.start(context, BrowserActivity.class, params);
                } else {
                    Toast.makeText(this, "附件地址不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // 3106 shows the toolbar for '1' and hides it for any other value.
            case 3106: {
                String visibility = msg.getData().toString();
                if (TextUtils.equals(visibility, "1")) {
                    getGeneralToolbar().setVisibility(View.VISIBLE);
                } else {
                    getGeneralToolbar().setVisibility(View.GONE);
                }
                break;
            }
            case 3107:
                webController.onClose(this);
                finish();
                if (isFromInfo) EventBusHelper.getInstance().post(EventMessage.obtain(3108));
                else EventBusHelper.getInstance().post(EventMessage.obtain(8289));
                break;
            case 3109:
                loginOutResult();
                break;
            // Images from the editor or from processCameraImage replace the collected paths and
            // are uploaded like images compressed here.
            case MsgConstant.SELECT_PIC_SUCCESS:
            case 8212:
                //编辑、压缩后的图片
                jsInterface.getImagePaths().clear();
                jsInterface.getImagePaths().addAll((List<String>) msg.getData());
                uploadImagePaths();
                break;
        }
    }

    public boolean isLightColor(int color) {
        // Uses the weighted luma 0.299 R + 0.587 G + 0.114 B over 255, and a darkness below 0.5
        // counts as light. White gives darkness 0, light; pure red gives 1 - 76.245/255, about
        // 0.70, dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return true; // It's a light color
        } else {
            return false; // It's a dark color
        }
    }

    /**
     * Back steps through web history while any is left. The exception is a launch URL containing
     * the fixed host also matched in configurePageByUrl with a current page ending in
     * 'index/home': there the key falls to default handling, as it does when no history is left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//按下
            boolean isCanGoBack = webView.canGoBack();
            LogUtil.verbose(TAG, (Object) ("setOnKeyListener：" + isCanGoBack));
            LogUtil.verbose(TAG, (Object) ("webUri = " + url + "   webView.url = " + webView.getUrl()));
            if (keyCode == KeyEvent.KEYCODE_BACK && isCanGoBack) {//点击返回键，后退
                if (url.contains("http://203.0.113.85:81/") && webView.getUrl().endsWith("index/home")) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    webView.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The receiver and the client are torn down and open dialogs dismissed before the WebView
        // is released; super runs last.
        unregisterNetworkReceiver();
        webViewClient.destroy();
        if (h5ParamDialogs != null && !h5ParamDialogs.isEmpty()) {
            for (String key : h5ParamDialogs.keySet()) {
                h5ParamDialogs.get(key).dismiss();
            }
            h5ParamDialogs.clear();
        }
        WebViewReleaser.release(webView);
        super.onDestroy();
    }

    @Override
    public void setAreaSelectMode(String params, CompletionHandler<String> handler) {
        // 暂不实现
    }

    @Override
    public void setPlusMenuVisibility(String params) {
        // 暂不实现
    }


    @Override
    public void setAreaSelectVisibility(String params) {
        // 暂不实现
    }

    @Override
    public void goGIO(String name) {
        super.goGIO(name);
        if (TextUtils.isEmpty(primaryModule) && TextUtils.isEmpty(pageName)) {
            return;
        }
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Stores the handler before launching so onActivityResult can reply. Optional JSON params
     * supply timeout and maxTryCount, which are passed on as launch params; absent keys become
     * null entries. A parse or launch failure clears the handler and replies with a cancel-code
     * result carrying a parameter-error message.
     */
    @Override
    public void faceRecognition(final String params, final CompletionHandler<String> handler) {
        TimerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    faceRecognitionHandler = handler;
                    HashMap panelParams = null;
                    if (!TextUtils.isEmpty(params)) {
                        panelParams = new HashMap<>();
                        com.alibaba.fastjson.JSONObject paramsObj = com.alibaba.fastjson.JSONObject.parseObject(params);
                        Long timeOut = paramsObj.getLong("timeout");
                        Integer maxTryCount = paramsObj.getInteger("maxTryCount");
                        panelParams.put("timeout", timeOut);
                        panelParams.put("maxTryCount", maxTryCount);
                    }
                    ActivityNavigator.startForResult(WebViewActivity.this, FaceRecognitionActivity.class, false, FACE_RECOGNITION_REQUEST_CODE, panelParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    faceRecognitionHandler = null;
                    if (handler != null) {
                        FaceResult result = new FaceResult();
                        result.setCode(FaceResult.CODE_CANCEL);
                        result.setMsg("参数错误");
                        handler.complete(gson.toJson(result));
                    }
                }
            }
        });
    }

    /**
     * Stores the handler, parses the waterMarkData string in params into MarkData and launches the
     * camera with it under the key 'waterMarkBean'. With empty params the launch params and the
     * stored settings both stay null.
     */
    @Override
    public void openWaterMarkCamera(final String params, final CompletionHandler<String> handler) {
        TimerHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    waterMarkCameraHandler = handler;

                    HashMap panelParams = null;
                    if (!TextUtils.isEmpty(params)) {
                        panelParams = new HashMap<>();
                        com.alibaba.fastjson.JSONObject paramsObj = com.alibaba.fastjson.JSONObject.parseObject(params);
                        String waterMarkData = paramsObj.getString("waterMarkData");

                        MarkData markData = gson.fromJson(waterMarkData, MarkData.class);
                        panelParams.put("waterMarkBean", markData);
                        currentCameraWaterMarkBean = markData;
                    }

                    ActivityNavigator.startForResult(WebViewActivity.this, CameraMainActivity.class, false, WATERMARK_CAMERA_REQUEST_CODE, panelParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the page and gives the launch url to the cache interceptor again, even if the page
     * has since navigated elsewhere.
     */
    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
            WebViewCacheInterceptorInst.getInstance().loadUrl(url, webView.getSettings().getUserAgentString());
        }
    }

    @Override
    public ValueCallback<Uri[]> getMediaCallback() {
        return mediaCallback;
    }

    //===================================== 处理水印图片 ========================================

    private void handleWaterMarkImage(final MarkData markData, String localImgPath) {
        //原图100%压缩

        final File cacheDir = getCameraCacheDir();

        // Compresses the captured photo at quality 100 into the camera_sdk cache folder, then
        // replies to the page in one of two ways. Return mode local builds a local URL through
        // OfflineCachePaths on an IO thread and delivers it on the main thread. Any other mode, or
        // null settings, uploads the photo and returns its download URI. Each failure replies with
        // an error code and its own message.
        ImageCompressHelper.compress(getApplicationContext(), localImgPath, cacheDir.getAbsolutePath(), 100, new ImageCompressCallback() {

            @Override
            public void onStart(String srcImagePath) {
                WebViewActivity.this.showProgress("正在处理");
            }

            @Override
            public void onSuccess(String srcImagePath, final String destImgPath) {
                //根据返回模式区分（本地地址和线上上传）
                if (markData != null && markData.getReturnMode() == MarkData.RETURN_MODE_LOCAL_URL) {
                    Flowable.<String>create(emitter -> {
                                emitProcessedPath(destImgPath, emitter);
                            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(final String path) throws Exception {
                                    WebViewActivity.this.closeProgress();
                                    WaterMarkResult result = new WaterMarkResult();
                                    result.setCode(WaterMarkResult.CODE_SUCCESS);
                                    result.setImgUrl(path);
                                    result.setMsg("获取图片成功");
                                    sendWaterMarkResult(result);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) throws Exception {
                                    WebViewActivity.this.closeProgress();
                                    WaterMarkResult result = new WaterMarkResult();
                                    result.setCode(WaterMarkResult.CODE_ERROR);
                                    result.setMsg("图片处理失败");
                                    sendWaterMarkResult(result);
                                }
                            });
                } else {
                    //上传并返回远程图片地址
                    final List<String> imagePaths = new ArrayList<>();
                    imagePaths.add(destImgPath);
                    UploadManager.getInstance().upload(imagePaths, new UploadCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            closeProgress();
                            UploadFileBean uploadFile = (UploadFileBean) object;
                            WaterMarkResult result = new WaterMarkResult();
                            result.setCode(WaterMarkResult.CODE_SUCCESS);
                            result.setImgUrl(uploadFile.getDownloadUri());
                            result.setMsg("获取图片成功");
                            sendWaterMarkResult(result);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            closeProgress();
                            WaterMarkResult result = new WaterMarkResult();
                            result.setCode(WaterMarkResult.CODE_ERROR);
                            result.setMsg("上传图片失败");
                            sendWaterMarkResult(result);
                        }
                    });
                }
            }

            private void emitProcessedPath(final String destImgPath, FlowableEmitter<String> emitter) throws Exception {
                // Emits the local URL, or an error when none is produced, then completes.
                String newPath = OfflineCachePaths.getLocalUrl(getApplicationContext(), destImgPath);
                if (!TextUtils.isEmpty(newPath)) {
                    emitter.onNext(newPath);
                } else {
                    emitter.onError(new RuntimeException("图片处理失败"));
                }
                emitter.onComplete();
            }

            @Override
            public void onError(String srcImagePath, Throwable throwable) {
                WebViewActivity.this.closeProgress();
                WaterMarkResult result = new WaterMarkResult();
                result.setCode(WaterMarkResult.CODE_ERROR);
                result.setMsg("图片压缩失败");
                sendWaterMarkResult(result);
            }
        });

    }


    private File getCameraCacheDir() {
        // A folder in the app's external cache that ImageCompressHelper writes compressed photos
        // into.
        return new File(getApplicationContext().getExternalCacheDir(), "camera_sdk");
    }

    private void sendWaterMarkResult(WaterMarkResult result) {
        // Replies through the handler stored by openWaterMarkCamera; errors while replying are
        // only printed.
        try {
            if (waterMarkCameraHandler != null) {
                waterMarkCameraHandler.complete(gson.toJson(result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //================================================================

    /**
     * 是否通过缓存拦截器加载资源 true 启用 false 不启用
     *
     * @return
     */
    private boolean setImmersiveFlags() {
        // Returning true routes every intercepted request through the cache interceptor; false
        // would let the WebView client's own interception answer.
        return true;
    }
}
