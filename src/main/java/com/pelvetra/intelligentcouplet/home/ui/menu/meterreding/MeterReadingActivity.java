/*
 * Hosts the meter reading web page in a WebView and answers its JavaScript bridge calls with
 * native services. initViews sets up and loads the page, installs WebBridge, a file chooser hook
 * and back-key handling, then starts an AMap location client. The client's callbacks store
 * latitude, longitude and a place name in fields that the bridge handlers read later. Scan and
 * image requests start other activities, and onActivityResult sends their results back: request
 * code 10 is a scan, and any other code is an image choice routed through whichever stored
 * callback is set. Readings sent by the page go into the local database, and onDestroy stops
 * location.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.meterreding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.scan.ScanActivity;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterReading;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.util.bridge.JsBridge;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抄表
 */
public class MeterReadingActivity extends BaseActivity implements AMapLocationListener, LocationSource {
    private WebView webView;
    private JsBridge jsBridge;


    /**
     * Single-URI chooser callback; handleSingleFileResult answers it and then clears it. It is
     * checked before filePathCallback in onActivityResult.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Set by onShowFileChooser and answered once by handleMultiFileResult. It is cleared
     * afterwards so a later result cannot reach a spent callback.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code for the image chooser. onActivityResult treats every code other than 10 as a
     * chooser result, so only 10 must stay distinct.
     */
    private int requestCode = 1234;
    /**
     * Target file for a camera capture. It is also the fallback answer when the chooser returns no
     * data URI.
     */
    private Uri cameraImageUri;

    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Latitude and longitude stay 0.0 until the first successful fix; saveMeterData and
     * getLocationInfo send them as they are.
     */
    private double latitude;
    private double longitude;
    /**
     * Callback of the latest scanId call, answered when the scan returns. A newer scanId call
     * replaces it.
     */
    private JsBridge.ResponseCallback pendingJsCallback;
    /**
     * Stays null until the first successful fix.
     */
    private String position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_reading;
    }


    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.meter_reading_Id);
        webView.getSettings().setJavaScriptEnabled(true);
        // Replaces the whole default user agent with this fixed string.
        webView.getSettings().setUserAgentString("bk_env_android");
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setAllowContentAccess(true);
        // Text zoom 100 keeps page text at its own size whatever the system font scale.
        webView.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        // This plain client is replaced below by the one that handles file chooser requests.
        webView.setWebChromeClient(new WebChromeClient());

        //开始加载Web
        webView.loadUrl(ApiConfig.METER_READING_URL);
        LogUtil.print("lw", (Object) ApiConfig.METER_READING_URL);
        jsBridge = new WebBridge(webView);
        jsBridge.injectBridge();
        // The bridge is also the WebViewClient, so page start and finish drive the progress
        // display.
        webView.setWebViewClient(jsBridge);
        //设置webview文件选择回调
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> callback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                LogUtil.d("WangJ", "运行方法 onShowFileChooser");
                // Returning true tells the WebView the app will answer this callback. The answer
                // comes from handleMultiFileResult once the chooser returns.
                filePathCallback = callback;
                setImmersiveFlags();
                return true;
            }
        });

        //设置返回键监听
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled, so one press goes back one page rather than two
                // (down and up). Returning false lets the activity's own back handling close the
                // screen.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)
                            && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        StatusBarUtils.setStatusBar(MeterReadingActivity.this);
        initLayout();
    }

    private void initLayout() {
        // Creates the client only once; deactivate sets it back to null.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
                locationOption = new AMapLocationClientOption();
                // 设置定位监听
                locationClient.setLocationListener(this);
                // 设置为高精度定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 60 * 60 * 1000 = 3,600,000 ms, so fixes after the first come at most about once
                // an hour.
                locationOption.setInterval(60 * 60 * 1000);
                // 设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            } catch (Exception e) {
                // If creating the client fails, no fixes arrive and latitude/longitude stay 0.0.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        System.out.println("测试");
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then drops it. A second call does nothing more because of
        // the null check.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Every result, failed ones included, is handed to LocationHelper before the error check
        // below.
        LocationHelper.getInstance().setLocation(amapLocation);
        System.out.println("定位成功");
        String city = amapLocation.getCity();
        String district = amapLocation.getDistrict();
        String poiName = amapLocation.getAoiName();

        // A nonzero error code keeps the previous latitude, longitude and position.
        if (amapLocation.getErrorCode() != 0) {
            return;
        }
        latitude = amapLocation.getLatitude();
        longitude = amapLocation.getLongitude();
         // City, district and AOI name are joined with no separator, e.g. "A" + "B" + "C" gives
         // "ABC".
         position = city+district+poiName;
        System.out.println(position);
    }

    private void setImmersiveFlags() {
        //请求权限

        PermissionUtils.requestImagePermission(this, () -> {
            // The chooser opens only from the permission callback.
            startImageChooser();
        });

    }


    private void startImageChooser() {
        String picPath = DataServiceProvider.getInstance().getDirPath(1);
        // The pattern yyyyMMdd_HHmmss gives a 15-character stamp, so names look like
        // IMG_<stamp>.jpg.
        CharSequence charSequence = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
        String fileName = "IMG_" + charSequence + ".jpg";
        // picPath and fileName are joined with no separator added.
        cameraImageUri = Uri.fromFile(new File(picPath + fileName));
        // Camera
        final Intent captureIntent = new Intent(
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // File Chooser
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery pick is the main choice, and the camera capture is offered as an extra
        // option. Both come back to onActivityResult with requestCode.
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, requestCode);
    }

    //处理返回的单文件选择
    private void handleSingleFileResult(int resultCode, Intent data) {
        LogUtil.d("WangJ", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // The media scan always uses cameraImageUri, whichever option was picked.
            scanFileToGallery();
            if (data != null) {
                //若为从系统文件夹选择
                Uri uri = data.getData();
                if (uri != null) {
                    LogUtil.d("WangJ", "系统返回URI：" + uri.toString());
                    uploadCallback.onReceiveValue(uri);
                } else {
                    // A camera capture written to EXTRA_OUTPUT returns no data URI, so the
                    // prepared file URI is answered instead.
                    uploadCallback.onReceiveValue(cameraImageUri);
                }
            } else {
                //若为自定义拍照
                LogUtil.d("WangJ", "自定义结果：" + cameraImageUri.toString());
                uploadCallback.onReceiveValue(cameraImageUri);
            }
        } else {
            // A null answer tells the WebView the choice was cancelled. The WebView needs an
            // answer before it can show another chooser.
            uploadCallback.onReceiveValue(null);
        }
        uploadCallback = null;
    }

    //处理返回的多文件选择
    private void handleMultiFileResult(int resultCode, Intent data) {
        LogUtil.d("WangJ", "返回调用方法--chooseAbove");
        // Like the single-file handler, except that the one picked URI is wrapped in a one-element
        // array. Cancel answers null.
        if (Activity.RESULT_OK == resultCode) {
            scanFileToGallery();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] dataUris = new Uri[]{uri};
                    //若为从系统文件夹选择
                    Uri[] datas = dataUris;
                    for (int i = 0; i < datas.length; i++) {
                        LogUtil.d("WangJ", "系统返回URI：" + dataUris[i].toString());
                    }
                    filePathCallback.onReceiveValue(datas);
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            } else {
                //若为自定义拍照
                LogUtil.d("WangJ", "自定义结果：" + cameraImageUri.toString());
                filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        // Once this is cleared, a stray later result finds neither callback and only shows the
        // error toast.
        filePathCallback = null;
    }

    //手动触发媒体库扫描文件事件
    private void scanFileToGallery() {
        // Broadcasts a media scan of the camera file so a captured photo appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(cameraImageUri);
        sendBroadcast(intent);

    }

    class WebBridge extends JsBridge {

        public WebBridge(WebView webView) {
            // Default handler: any call without its own handler gets this fixed text back.
            super(webView, new BridgeHandler() {
                @Override
                public void handle(Object params, ResponseCallback callback) {
                    callback.respond("测试一下");
                }
            });

            injectBridge(); //注入Bridge代码
            registerHandler("scanId", new JsBridge.BridgeHandler() {
                @Override
                public void handle(Object o, JsBridge.ResponseCallback callback) {
                    // The scanner opens only after camera permission is granted.
                    PermissionUtils.requestCameraPermission(MeterReadingActivity.this, () -> openScanner(callback));
                }

                private void openScanner(JsBridge.ResponseCallback callback) {
                    // Starts ScanActivity with request code 10. Storing the callback right after
                    // is still in time, because the result arrives later through onActivityResult.
                    ActivityNavigator.startForResult(MeterReadingActivity.this, ScanActivity.class, 10);
                    pendingJsCallback = callback;
                }
            });
            try {
                registerHandler("saveMeterData", new BridgeHandler() {
                    @Override
                    public void handle(Object params, ResponseCallback callback) {
                        JSONObject o = (JSONObject) params;
                        MaterReading materReading = new MaterReading();
                        // A missing key makes getString throw, so the remaining fields stay unset.
                        // The record is then not stored and "成功" is not returned.
                        try {
                            materReading.setProjectId(o.getString("projectId"));
                            materReading.setRecordMonths(o.getString("recordMonth"));
                            materReading.setEquipmentId(o.getString("equipmentId"));
                            materReading.setMeterName(o.getString("meterName"));
                            materReading.setRecordDates(o.getString("recordDate"));
                            materReading.setCurrentNumber(o.getString("currentNumber"));
                            materReading.setReadingUrl(o.getString("file"));
                            // Coordinates from the last successful fix, or 0.0 if none has
                            // arrived.
                            materReading.setMrLatitude(String.valueOf(latitude));
                            materReading.setMrLongitude(String.valueOf(longitude));
                            materReading.setType(o.getString("type"));
                            materReading.setDigit(o.getString("digit"));
                            // insertOrReplace overwrites a row with the same primary key instead
                            // of failing.
                            DBManager.getInstance().getDaoSession().getMaterReadingDao().insertOrReplace(materReading);
                            callback.respond("成功");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
                registerHandler("goHome", new BridgeHandler() {
                    @Override
                    public void handle(Object params, ResponseCallback callback) {
                        // Clears cookies and web storage, then closes the screen without answering
                        // the page's callback.
                        clearWebCookies();
                        finish();
                    }

                });
                registerHandler("getUserId", new BridgeHandler() {
                    @Override
                    public void handle(Object params, ResponseCallback callback) {
                        // The answer is "userId,telephone,millis". With no IMIS id the first field
                        // is empty, giving ",<telephone>,<millis>".
                        String userId = "";
                        if (MyApplication.getInstance().loginInfo.getImisUserId() != null && !MyApplication.getInstance().loginInfo.getImisUserId().isEmpty()) {
                            userId = MyApplication.getInstance().loginInfo.getImisUserId();
                        }
                        callback.respond(new StringBuilder().append(userId).append(",")
                                .append(MyApplication.getInstance().loginInfo.getTelephone()).append(",")
                                .append(System.currentTimeMillis()));
                    }

                });
                registerHandler("getLocationInfo", new BridgeHandler() {
                    @Override
                    public void handle(Object params, ResponseCallback callback) {

                        // The answer has the shape {"location":{"lgt":…,"lat":…},"position":…}.
                        // org.json's put with a null value removes the key, so "position" is
                        // absent before the first fix.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("lgt", longitude);
                            jsonObject.put("lat", latitude);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        JSONObject jsonObject2 = new JSONObject();
                        try {
                            jsonObject2.put("location",jsonObject);
                            jsonObject2.put("position", position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        callback.respond(jsonObject2);
                    }

                });
                registerHandler("getCurrentInternetStatus", new BridgeHandler() {
                    @Override
                    public void handle(Object params, ResponseCallback callback) {

                        boolean networkAvailable = isNetworkAvailable();
                        // The page receives "1" when the network is available, else "0".
                        callback.respond(networkAvailable ? "1" : "0");
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            // Shows progress for each page load; onPageFinished closes it.
            showLoadProgress();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            closeProgress();
        }
    }

    /**
     * 清除Web缓存
     */
    private void clearWebCookies() {
        // Creating the sync manager is needed for the sync call in the older-API branch.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, flush writes the cookie removal to storage at once.
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Also clears web storage such as localStorage, so the next visit starts without saved
        // page data.
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    protected void onActivityResult(int requestCode1, int resultCode, Intent data) {
        super.onActivityResult(requestCode1, resultCode, data);
        // 10 is the scan request. Missing data or an empty result returns without answering
        // pendingJsCallback.
        if (requestCode1 == 10) {
            if (data == null) {
                return;
            }
            String scanResult = data.getStringExtra("result_string");
            if (TextUtils.isEmpty(scanResult)) {
                return;
            }
            try {
                //扫码结果：取链接中第一个参数的值返回给页面
                String supportIds = scanResult.split("[?]")[1].split("=")[1];
                if (null != pendingJsCallback) {
                    pendingJsCallback.respond(supportIds);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Any other request code is an image choice, routed to whichever chooser callback is
            // still set.
            if (null != uploadCallback) {
                handleSingleFileResult(resultCode, data);
            } else if (null != filePathCallback) {
                handleMultiFileResult(resultCode, data);
            } else {
                showShortToast("发生错误");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stopping location before destruction keeps the client from delivering fixes to a
        // destroyed activity.
        deactivate();
        super.onDestroy();
    }

    @Override
    public void goGIO(String platformId) {
        super.goGIO(platformId);
    }
}
