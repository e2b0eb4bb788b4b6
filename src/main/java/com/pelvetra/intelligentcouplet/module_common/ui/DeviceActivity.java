/*
 * Shows a device's web page in an X5 web view and bridges that page to the camera, the gallery and
 * the toolbar. initViews reads the "device" URL extra and the logged-in user's details, sets up
 * the web view, then asks DevicePresenter for the equipment type. The reply comes back through
 * onEventBusCome, which picks the scan-repair page or the plain device-info page, sets the toolbar
 * and loads the URL. When the page asks for a file, the request passes a permission check and
 * opens a gallery-or-camera chooser. onActivityResult then answers the pending callback and clears
 * it. Back presses step through web history before leaving the screen.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.EquipmentTypeResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.module_common.presenter.DevicePresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.h5.X5WebView;
import com.pelvetra.intelligentcouplet.module_common.h5.H5PageView;
import com.pelvetra.intelligentcouplet.module_common.h5.callback.H5NotifyCallback;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionHelper;
import com.pelvetra.intelligentcouplet.module_common.util.CryptUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class DeviceActivity extends BaseActivity implements H5PageView {

    @BindView(R.id.barLayout)
    View barLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spaceview)
    View spaceview;
    @BindView(R.id.webView)
    X5WebView webView;
    /**
     * Raw URL from the "device" extra. Its "id" query parameter becomes deviceId, and in scan mode
     * the whole string is encrypted into the page URL.
     */
    private String deviceUrl;
    private String webUrl;
    private String telephone;
    /**
     * Login token copied from loginInfo. It is sent in the info-page query but masked whenever
     * webUrl is logged.
     */
    private String token;
    private String departmentId;
    private String deviceId;
    private String userName;
    private DevicePresenter presenter;
    /**
     * Request code that onActivityResult matches to recognise the chooser's reply.
     */
    private int fileChooserRequestCode = 1234;
    /**
     * Multi-file callback stored by onShowFileChooser. It is set to null after each answer, so
     * each page request gets exactly one reply.
     */
    private ValueCallback<Uri[]> fileCallbacks;
    private ValueCallback<Uri> fileCallback;
    /**
     * File the camera writes to. It is also the fallback answer when the chooser returns no data
     * Uri.
     */
    private Uri photoUri;

    @Override
    protected void initViews() {
        setImmersiveBarHeight(toolbar);
        setupToolbar(toolbar, toolbarTitle, "设备信息");
        // With no intent, only the toolbar is set up: no presenter is created and no page loads.
        if (getIntent() == null) return;
        initLayout();
        setImmersiveFlags();
        presenter = new DevicePresenter(getApplicationContext());
        // The progress indicator stays up until onEventBusCome closes it.
        showLoadProgress();
        // deviceId may still be null here if the URL had no "id" parameter or failed to parse.
        presenter.getEquipmentType(deviceId);
    }

    private void initLayout() {
        if (getIntent() != null) {
            setupToolbar(toolbar, toolbarTitle, "设备信息");
            deviceUrl = getIntent().getStringExtra("device");
            // Any parse exception is only printed, which leaves deviceId null.
            try {
                Uri uri = Uri.parse(deviceUrl);
                if (uri != null) {
                    deviceId = uri.getQueryParameter("id");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without loginInfo the four user fields stay null.
            if (MyApplication.getInstance().loginInfo != null) {
                LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
                departmentId = loginInfo.getDepartmentID();
                userName = loginInfo.getUsername();
                telephone = loginInfo.getTelephone();
                token = loginInfo.getToken();
            }
        }
    }

    /**
     * Builds webUrl for the chosen page. Scan mode appends the encrypted deviceUrl to
     * ApiConfig.Device_URL, and if encryption throws, the raw deviceUrl is used. Otherwise it
     * writes a query such as DEVICE_INFO_URL?id=42&dep=D1&name=..&tel=..&token=.., with all user
     * values URI-encoded. A null deviceId becomes the text "null".
     */
    private void buildWebUrl(boolean isScan) {
        /**
         * true   物业扫码维修H5
         * false  普通设备信息H5
         */
        if (isScan) {
            String resultStr = deviceUrl;
            try {
                resultStr = CryptUtil.encrypt(resultStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            webUrl = ApiConfig.Device_URL + resultStr + "&realId=" + deviceId + "&source=fhh";
        } else {
            webUrl = TextUtils.concat(ApiConfig.DEVICE_INFO_URL, "?id=", String.valueOf(deviceId), "&dep=", Uri.encode(departmentId), "&name=", Uri.encode(userName), "&tel=", Uri.encode(telephone), "&token=", Uri.encode(token)).toString();
        }
        // 不在日志中输出登录令牌
        LogUtil.logObject("lw", (Object) (TextUtils.isEmpty(token) ? webUrl : webUrl.replace(Uri.encode(token), "***")));
    }

    /**
     * Configures the web view rather than any window flags. It enables JavaScript and geolocation,
     * turns off remote debugging, and binds this activity as the page's JS API target.
     */
    private void setImmersiveFlags() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        webView.bindJsApi(this);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // An alert whose message is exactly "close" closes the activity. Confirming the
                // result lets the page's alert call return; any other alert gets the default
                // dialog.
                if (s1 != null && s1.equals("close")) {
                    finish();
                    jsResult.confirm();
                    return true;
                } else {
                    return super.onJsAlert(webView, s, s1, jsResult);
                }
            }

            /**
             * @description 网页请求选择上传文件
             * @param webView
             * @param valueCallback
             * @param fileChooserParams
             * @return
             */
            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                LogUtil.debug("FileChooser", "运行方法 onShowFileChooser");
                // Keeps the callback until handleMultiFileResult or a permission refusal answers
                // it. Returning true tells the web view this activity will reply.
                fileCallbacks = valueCallback;
                checkPermissionAndOpenChooser();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation in this same web view instead of handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * context must be an Activity or the cast throws. initLayout reads the "device" extra set
     * here.
     */
    public static void navTo(Context context, String device) {
        HashMap params = new HashMap();
        params.put("device", device);
        ActivityNavigator.start((Activity) context, DeviceActivity.class, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with request code 0 are ignored, and any code other than the chooser's falls
        // through with no action.
        if (requestCode == 0) return;
        if (requestCode == fileChooserRequestCode) {
            if (fileCallback != null) {
                handleSingleFileResult(resultCode, intent);
            } else if (fileCallbacks != null) {
                handleMultiFileResult(resultCode, intent);
            } else {
                showShortToast("发生错误");
            }
        }
    }

    private void checkPermissionAndOpenChooser() {
        // The photo permissions; a refusal answers the page with no file, as a cancelled chooser does.
        PermissionHelper.request(this, () -> openFileChooser(), () -> {
            fileCallbacks.onReceiveValue(null);
            fileCallbacks = null;
        });
    }

    /**
     * @description 打开系统相册和相机，选择图片
     */
    private void openFileChooser() {
        // The file name is appended straight to path, so path has to end with a separator. The
        // timestamp makes the name unique to the second.
        String path = DataServiceProvider.getInstance().getPath(1);
        CharSequence timestamp = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
        String photoName = "IMG_" + timestamp + ".jpg";
        photoUri = Uri.fromFile(new File(path + photoName));
        //相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to photoUri and may return no data Uri. That is why the
        // handlers fall back to photoUri.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //相册
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //选择
        Intent chooser = Intent.createChooser(galleryIntent, "请选择");
        // Adds the camera as an extra choice beside the gallery picker in the same chooser.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});
        startActivityForResult(chooser, fileChooserRequestCode);
    }

    /**
     * Answers the single-Uri callback. On success it sends the gallery's data Uri if there is one,
     * otherwise photoUri; on cancel it sends null.
     */
    private void handleSingleFileResult(int resultCode, Intent intent) {
        LogUtil.debug("FileChooser", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // Runs on every success, gallery picks included, and always scans photoUri.
            notifyMediaScanner();
            if (intent != null) {
                //相册
                Uri result = intent.getData();
                if (result != null) {
                    LogUtil.debug("FileChooser", "系统返回URI：" + result.toString());
                    fileCallback.onReceiveValue(result);
                } else {
                    fileCallback.onReceiveValue(photoUri);
                }
            } else {
                //相机
                LogUtil.debug("FileChooser", "自定义结果：" + photoUri.toString());
                fileCallback.onReceiveValue(photoUri);
            }
        } else {
            fileCallback.onReceiveValue(null);
        }
        // Cleared so a later result cannot be delivered to an already answered request.
        fileCallback = null;
    }

    /**
     * Same mapping as handleSingleFileResult, but wrapped in an array. Only one Uri is ever
     * passed, even from the gallery.
     */
    private void handleMultiFileResult(int resultCode, Intent intent) {
        LogUtil.debug("FileChooser", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            notifyMediaScanner();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    // handle only one selected file
                    Uri[] results = new Uri[]{result};
                    for (int i = 0; i < results.length; i++) {
                        LogUtil.debug("FileChooser", "系统返回URI：" + results[i].toString());
                    }
                    fileCallbacks.onReceiveValue(results);
                } else {
                    fileCallbacks.onReceiveValue(new Uri[]{photoUri});
                }
            } else {
                LogUtil.debug("FileChooser", "自定义结果：" + photoUri.toString());
                fileCallbacks.onReceiveValue(new Uri[]{photoUri});
            }
        } else {
            // A null array tells the page that nothing was chosen.
            fileCallbacks.onReceiveValue(null);
        }
        fileCallbacks = null;
    }

    /**
     * Asks the media scanner to index photoUri so a new camera shot appears in the gallery.
     */
    private void notifyMediaScanner() {
        //通知系统，图片或视频已经改变，更新系统图片列表
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(photoUri);
        sendBroadcast(scanIntent);
    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        if (msg == null) return;
        // Only the equipment-type reply from DevicePresenter is handled here; other event codes
        // return before the progress indicator is closed.
        if (msg.getCode() != DevicePresenter.EVENT_EQUIPMENT_TYPE) return;
        closeProgress();
        HttpResult<EquipmentTypeResp> result = (HttpResult<EquipmentTypeResp>) msg.getData();
        if (result != null && result.isSuccess() && result.data != null) {
            // Type id 1 selects the scan-repair page; any other id selects the plain info page.
            boolean isScan = result.data.getId() == 1;
            buildWebUrl(isScan);
            // The scan page shows its own bar and hides the spacer, and the info page does the
            // reverse.
            if (isScan) {
                barLayout.setVisibility(View.VISIBLE);
                setupToolbar(toolbar, toolbarTitle, "物业扫码维修");
                spaceview.setVisibility(View.GONE);
            } else {
                barLayout.setVisibility(View.GONE);
                spaceview.setVisibility(View.VISIBLE);
            }
            webView.loadUrl(webUrl);
        } else {
            // On a failed or empty reply no page is loaded, but the progress indicator has already
            // been closed.
            showShortToast("获取设备类型出错");
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first steps back through pages; it leaves the activity only when there is
        // no history.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_efos_device;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void registerH5NotifyEvent(H5NotifyCallback callback) {

    }

    @Override
    public void unRegisterH5NotifyEvent(H5NotifyCallback callback) {

    }

    @Override
    public void setPageTitle(String title) {
        // Lets the page replace the toolbar title.
        setupToolbar(toolbar, toolbarTitle, title);
    }

    @Override
    public void setPageHideCallback(String functionName) {

    }

    @Override
    public void setPageShowCallback(String functionName) {

    }

    @Override
    public void takeOverBackPressed(String status) {

    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showLoadingDialog() {
        showLoadProgress();
    }

    @Override
    public void hideLoadingDialog() {
        closeProgress();
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    protected boolean isRegisterEventBus2() {
        // Returns true; the presenter's equipment-type reply is handled in onEventBusCome.
        return true;
    }

}
