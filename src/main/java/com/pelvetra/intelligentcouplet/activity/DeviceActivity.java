/*
 * Shows a device detail web page inside a WebView and lets that page upload a photo.
 * initViewAndData takes the device id from the "device" extra, appends it and the logged-in user's
 * details as query parameters, and loads the page with JavaScript enabled. When the page asks for
 * a file, the WebView callback is stored in one of two fields and a chooser offering gallery pick
 * or camera is launched. onActivityResult hands the picked or captured image URI to whichever
 * callback is stored, then clears it. A JavaScript alert with message "close" ends the screen.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class DeviceActivity extends BaseActivity {


    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private String content;
    private String descUrl;
    private String dep;
    private String name;
    private String tel;
    private String id;
    private String token;
    private Uri imageUri;


    /**
     * Only one of these is non-null while a chooser is open: Below is set by the older
     * openFileChooser path, AboveL by onShowFileChooser. onActivityResult checks Below first.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code for the image chooser; onActivityResult uses it to tell chooser results apart
     * from request code 0.
     */
    private int REQUEST_CODE = 1234;

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_efos;
    }

    @Override
    protected void initViewAndData() {
        Intent intent = getIntent();
        // Without an intent the method returns before the title and page are set up, leaving the
        // web view empty.
        if (intent == null) {
            return;
        }
        setToolBarTitleAndBack(toolbar, toolbarTitle, "设备信息");
        content = getIntent().getStringExtra("device");
        // Uri.parse throws on a null extra; the exception is caught, id stays null, and the page
        // is still loaded.
        try {
            Uri uri = Uri.parse(content);
            if (uri != null) {
                id = uri.getQueryParameter("id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without login info, dep, name, tel and token keep their null values when the query is
        // built.
        if (MyApplication.getInstance().loginInfo != null) {
            LoginInfo loginInfo = MyApplication.getInstance().loginInfo;
            dep = loginInfo.getDepartmentID();
            name = loginInfo.getUsername();
            tel = loginInfo.getTelephone();
            token = loginInfo.getToken();
        }
        // Each value is percent-encoded before being joined; for id "7" and name "a b" the query
        // begins "?id=7&dep=…&name=a%20b". A null id becomes the text "null" via String.valueOf.
        descUrl = TextUtils.concat("http://wx.service.example:8080/h5-saas-test/equipment/view/detail.html", "?id=", Uri.encode(String.valueOf(id)),
                "&dep=", Uri.encode(dep), "&name=", Uri.encode(name), "&tel=",
                Uri.encode(tel), "&token=", Uri.encode(token)).toString();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            // The page can close this screen with alert("close"): the result is cancelled and true
            // returned, so no dialog is shown. Any other message gets default alert handling.
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                if (message != null && message.equals("close")) {
                    finish();
                    result.cancel();
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            // Older WebView versions that predate onShowFileChooser call these openFileChooser
            // overloads by name, which is why they carry no @Override. The two public variants log
            // their arguments and funnel into this one.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtils.e("WangJ", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtils.e("WangJ", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtils.e("WangJ", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            // Returning true promises the callback will be answered later. chooseAbove always
            // answers it, null on cancel, so the page can ask for a file again.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                LogUtils.e("WangJ", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();

                return true;
            }
        });
        // Every link the page follows is loaded inside this WebView rather than handed to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(descUrl);
    }

    /**
     * The context must be an Activity; any other context makes the cast throw.
     */
    public static void navTo(Context context, String device) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device", device);
        ActivityUtil.skipAnotherActivity((Activity) context, DeviceActivity.class, map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 only triggers GPS setup; chooser results arrive under REQUEST_CODE.
        if (requestCode == 0) {
            Utils.initGPS(this);
        } else if (requestCode == REQUEST_CODE) {
            // Delivered to whichever callback was stored when the chooser opened. If neither is
            // set, only an error toast is shown.
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, intent);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, intent);
            } else {
                tipShort("发生错误");
            }
        }
    }


    /**
     * imageUri is shared state: set here, then read by the choose methods and updatePhotos. The
     * file name is "IMG_" plus a yyyyMMdd_HHmmss timestamp and ".jpg", joined straight onto the
     * directory, so that directory string must end with a separator.
     */
    private void takePhoto() {

        String fileDir = PathManager.getInstance().getDir(1);
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(fileDir + fileName));
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        // The gallery pick is the chooser's main intent and camera capture is added as an extra
        // option, so both appear in one list.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    private void chooseBelow(int resultCode, Intent data) {

        LogUtils.e("WangJ", "返回调用方法--chooseBelow");
        // A gallery pick returns its URI in data; a camera capture written to EXTRA_OUTPUT may
        // return no data or no URI, so imageUri is passed instead. A cancelled result passes null.
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片
                Uri uri = data.getData();
                if (uri != null) {
                    LogUtils.e("WangJ", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                LogUtils.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Clearing the callback lets the next onActivityResult check pick the right path and
        // answers each request only once.
        mUploadCallbackBelow = null;
    }

    private void chooseAbove(int resultCode, Intent data) {
        LogUtils.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] results = new Uri[]{uri};

                    for (Uri uri1 : results) {
                        LogUtils.e("WangJ", "系统返回URI：" + uri1.toString());
                    }

                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                LogUtils.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Same reset for the newer callback, so a later chooser result is not delivered twice.
        mUploadCallbackAboveL = null;
    }

    /**
     * Asks the media scanner to index imageUri so a captured photo appears in the gallery. It runs
     * on every OK result, including gallery picks.
     */
    private void updatePhotos() {
        // update system gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }
}
