/*
 * Hosts the elevator repair web page in a WebView, addressed with the selected project, area and
 * organisation ids plus a token kept on MyApplication. With no stored token, initViews asks
 * ActionNavigator for one and the page is built only when a successful QUERY_TOKEN_FROM_SO3 event
 * arrives on the main thread; with a stored token it is built at once. tel: links open the dialer.
 * A file request from the page first asks for camera permission, then offers a gallery pick
 * together with a camera capture, and onActivityResult returns the chosen or captured image URI to
 * the page's stored callback.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.elevator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElevatorActivity extends BaseActivity {

    /**
     * Created in initViews with the activity context and used here only to request the token.
     */
    private ActionNavigator tokenPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elevator;
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * These ids are read from ProjectSelection when the object is constructed, that is, the
     * project picked before this screen started.
     */
    private int orgId = ProjectSelection.INSTANCE.getOrgId();
    private int areaId = ProjectSelection.INSTANCE.getAreaId();
    private String projectId = String.valueOf(ProjectSelection.INSTANCE.getProjectId());

    /**
     * Base URL; initLayout appends the query to it, so initLayout must run at most once per
     * instance or the query would appear twice.
     */
    private String webUrl = ApiConfig.ELEVATOR_URL;
    private String tokenQuery = null;


    @Override
    protected void initViews() {
        setupToolbar(toolbar, toolbarTitle, "电梯召修");
        tokenPresenter = new ActionNavigator(context);

        // A missing or empty token triggers a request and the page waits for onEventBusCome;
        // otherwise the stored token is reused and the page loads now.
        if (MyApplication.getInstance().tokenSO3 == null || TextUtils.isEmpty(MyApplication.getInstance().tokenSO3)) {
            tokenPresenter.requestToken();
        } else {
            initLayout();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != webView) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        // Other event types go only to the base class; a null or failed result leaves the page
        // unloaded.
        if (msg != null && msg.getType() == MsgConstant.QUERY_TOKEN_FROM_SO3) {
            HttpResult result = (HttpResult) msg.getData();
            if (result != null && result.isSuccess()) {
                // result.data is cast to String and kept on the application object, so later
                // openings of this screen skip the request.
                MyApplication.getInstance().tokenSO3 = (String) result.data;
                initLayout();
            }
        }
    }

    private void initLayout() {
        // With projectId 7, areaId 3, orgId 2 and token abc the query is
        // "?projectId=7&areaId=3&orgId=2&token=abc"; the values are not URL-encoded.
        tokenQuery = "?projectId=" + projectId + "&areaId=" + areaId + "&orgId=" + orgId + "&token=" + MyApplication.getInstance().tokenSO3;

        webUrl = webUrl + tokenQuery;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView contents is switched off; the call exists from KitKat
            // (API 19), hence the version check.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; other URLs get the default handling.
                if (url.startsWith("tel:")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(it);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView innerWebView, ValueCallback<Uri[]> morePathCallback,
                                             FileChooserParams fileChooserParams) {

                LogUtil.d("ChenX", "运行方法 onShowFileChooser");
                // The callback is held until onActivityResult or a permission refusal answers it;
                // returning true tells the WebView the app will answer it.
                multiFileCallback = morePathCallback;
                launchCameraChooser();
                return true;
            }
        });

        webView.loadUrl(webUrl);
    }


    /**
     * File the camera is asked to write to; reset each time the chooser opens and handed to the
     * page when the result carries no URI.
     */
    private Uri cameraImageUri;
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> multiFileCallback;

    /**
     * Request code for the chooser; onActivityResult returns early on code 0 and handles only this
     * value.
     */
    private int requestCode = 1234;

    // 选择照片后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            return;
        } else if (requestCode == this.requestCode) {
            // The single-URI callback is checked before the array one; when neither is held a
            // toast is shown and nothing is delivered.
            if (singleFileCallback != null) {
                deliverSingleResult(resultCode, data);
            } else if (multiFileCallback != null) {
                deliverMultiResult(resultCode, data);
            } else {
                showShortToast("发生错误");
            }
        }
    }

    // 设置照片
    private void launchCameraChooser() {
        // The chooser opens only after camera permission is granted; a refusal answers the page
        // with no file and clears the callback, so the next chooser can store a new one.
        PermissionUtils.request(this, new String[]{Manifest.permission.CAMERA}, this::launchCameraChooserInternal, () -> {
            multiFileCallback.onReceiveValue(null);
            multiFileCallback = null;
        });
    }

    private void launchCameraChooserInternal() {
        String path = DataServiceProvider.getInstance().getDirPath(1);
        // The name is IMG_ plus yyyyMMdd_HHmmss, on a 24-hour clock. path must end with a separator.
        String name = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        cameraImageUri = Uri.fromFile(new File(path + name));

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        // The gallery pick is the chooser's main target and the camera capture is added through
        // EXTRA_INITIAL_INTENTS, so both appear in one list.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, requestCode);
    }


    /**
     * On RESULT_OK a URI in the returned intent is passed, and cameraImageUri is passed when the
     * intent or its URI is absent; any other code passes null. The callback is cleared afterwards
     * so it is answered only once.
     */
    private void deliverSingleResult(int resultCode, Intent data) {
        // 返回调用方法
        LogUtil.d("ChenX", "返回调用方法--chooseBelow");

        if (Activity.RESULT_OK == resultCode) {
            // The media scan runs on every successful result, even when the page receives a
            // gallery URI rather than the photo.
            scanSavedImage();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    LogUtil.d("ChenX", "系统返回URI：" + result.toString());
                    singleFileCallback.onReceiveValue(result);
                } else {
                    singleFileCallback.onReceiveValue(cameraImageUri);
                }
            } else {
                LogUtil.d("ChenX", "自定义结果：" + cameraImageUri.toString());
                singleFileCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            singleFileCallback.onReceiveValue(null);
        }
        singleFileCallback = null;
    }

    private void deliverMultiResult(int resultCode, Intent data) {
        LogUtil.d("ChenX", "返回调用方法--chooseAbove");

        // A successful result with an Intent passes its single data URI, or cameraImageUri if there
        // is none.
        // A successful result without an Intent counts as a camera shot and passes cameraImageUri.
        // Any other result code passes null.
        if (Activity.RESULT_OK == resultCode) {
            scanSavedImage();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    // Only the intent's single data URI is sent; the loop logs that one entry.
                    Uri[] datum = {result};
                    for (int i = 0; i < datum.length; i++) {
                        LogUtil.d("ChenX", "系统返回URI：" + datum[i].toString());
                    }
                    multiFileCallback.onReceiveValue(datum);
                } else {
                    LogUtil.d("ChenX", "自定义结果：" + cameraImageUri.toString());
                    multiFileCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            } else {
                LogUtil.d("ChenX", "自定义结果：" + cameraImageUri.toString());
                multiFileCallback.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            multiFileCallback.onReceiveValue(null);
        }
        // Clearing the field keeps this callback from being answered twice and lets the next
        // onShowFileChooser store a new one.
        multiFileCallback = null;
    }

    // 通知媒体库扫描拍摄的照片
    private void scanSavedImage() {
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the file at
        // cameraImageUri so the photo appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(cameraImageUri);
        sendBroadcast(intent);
    }

    @Override
    public void goGIO(String goGIOUrl) {
        super.goGIO(goGIOUrl);
    }
}
