/*
 * Hosts an H5 meter-reading page in a WebView and links it to native features through a JavaScript
 * bridge client. The bridge's named handlers scan an ID, save a reading to the local database,
 * report user, location and network state, and close the screen. A location client started at
 * setup fills the latitude, longitude and address fields that the save and location handlers read.
 * Page file inputs open a gallery-or-camera chooser. onActivityResult sends request code 10 to the
 * stored scan callback and every other code to whichever upload callback is pending.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.annotation.SuppressLint;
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
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.MaterReading;
import com.pelvetra.intelligentcouplet.cons.Constants;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.db.DBManager;
import com.pelvetra.intelligentcouplet.manager.WVJBWebViewClient;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class MeterReadingActivity extends BaseActivity implements LocationSource, AMapLocationListener {


    private WebView webView;
    /**
     * Bridge reply held by the "scanId" handler until ScanActivity returns with request code 10.
     */
    private WVJBWebViewClient.WVJBResponseCallback callback;
    private AMapLocationClient mlocationClient;
    private OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    /**
     * Pending file-chooser callbacks: the single-Uri form comes from the openFileChooser path and
     * the array form from onShowFileChooser. Each is set to null once it has been answered.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * File the camera is asked to write to; it is reported back whenever the result carries no
     * data Uri.
     */
    private Uri imageUri;
    private WVJBWebViewClient webViewClient;
    private String myAddress;
    private double latitude;
    private double longitude;

    @Override
    protected int getLayout() {
        return R.layout.activity_meter_reading;
    }

    @Override
    protected void initViewAndData() {
        webView = (WebView) findViewById(R.id.meter_reading_Id);
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and database support are turned on for the H5 page. Wide
        // viewport with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString("bk_env_android");
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setAllowContentAccess(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(Constants.H5_METER_READ_URL);
        LogUtils.i("lw", Constants.H5_METER_READ_URL);
        webViewClient = new MyWebViewClient(webView);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);

        // This chrome client replaces the plain one set above and turns page file inputs into the
        // photo chooser.
        webView.setWebChromeClient(new WebChromeClient() {

            // The openFileChooser overloads are not overrides; older WebView versions call them by
            // signature. All three lead into this one-argument form, which stores the callback
            // before opening the chooser.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtils.e("DevA", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtils.e("DevA", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            @SuppressLint("NewApi")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtils.e("DevA", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                LogUtils.e("DevA", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = valueCallback;
                takePhoto();
                return true;
            }

        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of a back press is consumed, stepping back through page
                // history. Returning false otherwise lets the activity handle the key and close.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //如果是返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();// 返回前一个页面
                        return true;
                    }

                }
                return false;
            }
        });

        Utils.initGPS(MeterReadingActivity.this);
        showLocation();
    }

    private void showLocation() {
        // The null check makes repeated calls reuse one client; deactivate sets it to null, so a
        // later call would build a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setInterval(60 * 60 * 1000);
            // The interval is in milliseconds: 60 * 60 * 1000 = 3,600,000, so updates are
            // requested hourly.
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        System.out.println("测试");
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client before dropping the reference, so no further fixes reach
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped here because this activity is the client's listener.
        deactivate();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A non-zero error code marks a failed fix; the previous coordinates and address are kept.
        // Before any success, latitude and longitude stay 0.0.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        System.out.println("定位成功");
        String city = amapLocation.getCity();
        String district = amapLocation.getDistrict();
        String AoiName = amapLocation.getAoiName();
        latitude = amapLocation.getLatitude();
        longitude = amapLocation.getLongitude();

        // The parts are joined with no separator, so city, district and area name become one
        // run-on string.
        myAddress = city + district + AoiName;
        System.out.println(myAddress);

    }

    /**
     * Request code for the chooser. onActivityResult sends every code other than 10, this one
     * included, to the upload branch.
     */
    private int REQUEST_CODE = 1234;

    private void takePhoto() {
        // Determine Uri of camera image to save.
        String dir = PathManager.getInstance().getDir(1);
        // The kk pattern gives hours 01 to 24, and two photos in the same second get the same
        // name. The directory string is joined directly, so it must already end with a separator.
        String localPath = "IMG_" + DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(dir + localPath));

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // The chooser's main action picks from the gallery, and the camera capture is offered as
        // an extra initial entry, so either source can answer.
        final Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 10) {
            if (intent == null) {
                return;
            }
            String result = intent.getStringExtra("result_string");
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // The scan text is split at "?" and its second part at "=". For example, "x?id=42"
            // gives parts[1] "id=42" and Id "42"; text with no query or no "=" is ignored.
            String[] parts = result.split("[?]");
            if (parts.length < 2 || parts[1].split("=").length < 2) {
                return;
            }
            String Id = parts[1].split("=")[1];
            if (callback != null) {
                callback.callback(Id);
            }
        } else {
            // The single-Uri callback is checked first. With neither pending the result has
            // nowhere to go, so a short error message is shown.
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            } else {
                tipShort("发生错误");
            }
        }
    }

    // 单个 Uri 回调的选图结果
    private void chooseBelow(int resultCode, Intent intent) {
        LogUtils.e("DevA", "返回调用方法--chooseBelow");

        if (RESULT_OK == resultCode) {                      // RESULT_OK = -1

            updatePhotos();

            // A gallery pick returns its Uri in the intent data. A camera capture written to
            // EXTRA_OUTPUT may return no data, in which case imageUri is sent instead.
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    LogUtils.e("DevA", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                LogUtils.e("DevA", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }

        } else {
            // Answering null on cancel completes the request, so the page can open the chooser
            // again.
            mUploadCallbackBelow.onReceiveValue(null);
        }
        // Clearing the field lets the next result reach the right branch in onActivityResult.
        mUploadCallbackBelow = null;
    }

    // Uri 数组回调的选图结果
    @SuppressLint("NewApi")
    private void chooseAbove(int resultCode, Intent intent) {
        LogUtils.e("DevA", "返回调用方法--chooseAbove");

        if (RESULT_OK == resultCode) {

            updatePhotos();

            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    LogUtils.e("DevA", "系统返回URI：" + result.toString());
                    // Makes the same choice as chooseBelow, but wraps the Uri in a one-element
                    // array for the newer callback type.
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                LogUtils.e("DevA", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});

            }

        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;

    }

    private void updatePhotos() {
        // update gallery
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Broadcasts a media scan request for imageUri, so a photo saved by the camera gets
        // indexed.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView webView) {
            // The handler passed to the superclass replies with a fixed string to each message
            // routed to it.
            super(webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    callback.callback("测试一下");
                }
            });
            this.enableLogging();

            this.registerHandler("scanId", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    // Stores the reply callback so onActivityResult can answer it once
                    // ScanActivity returns with request code 10. A second scan started before the
                    // first returns replaces the stored callback.
                    ActivityUtil.startActivityForResult(MeterReadingActivity.this,
                            ScanActivity.class, 10);
                    MeterReadingActivity.this.callback = callback;
                }
            });

            try {

                // 保存到本地数据库
                this.registerHandler("saveMeterData", new WVJBHandler() {
                    @Override
                    public void request(Object data, WVJBResponseCallback callback) {
                        // The page's data is cast to a JSONObject. Coordinates come from the
                        // latest location fix rather than from the page and are stored as strings,
                        // for example "0.0" before any fix. The record is then inserted or
                        // replaced, and a fixed reply string is sent back.
                        JSONObject jsonObject = (JSONObject) data;
                        MaterReading materReading = new MaterReading();
                        try {
                            materReading.setProjectId(jsonObject.getString("projectId"));
                            materReading.setRecordMonths(jsonObject.getString("recordMonth"));
                            materReading.setEquipmentId(jsonObject.getString("equipmentId"));
                            materReading.setMeterName(jsonObject.getString("meterName"));
                            materReading.setRecordDates(jsonObject.getString("recordDate"));
                            materReading.setCurrentNumber(jsonObject.getString("currentNumber"));
                            materReading.setReadingUrl(jsonObject.getString("file"));
                            materReading.setMrLatitude(latitude + "");
                            materReading.setMrLongitude(longitude + "");
                            materReading.setType(jsonObject.getString("type"));
                            materReading.setDigit(jsonObject.getString("digit"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DBManager.getInstance().getDaoSession().getMaterReadingDao().insertOrReplace(materReading);
                        callback.callback("成功");
                    }
                });

                this.registerHandler("goHome", new WVJBHandler() {
                    @Override
                    public void request(Object data, WVJBResponseCallback callback) {
                        // Cookies and web storage are wiped before finishing; no reply is sent to
                        // the page.
                        cleanCookies();
                        MeterReadingActivity.this.finish();
                    }
                });
                this.registerHandler("getUserId", new WVJBHandler() {
                    @Override
                    public void request(Object data, WVJBResponseCallback callback) {
                        String userId = MyApplication.getInstance().loginInfo.getImisUserId()
                                .isEmpty() ? "" : MyApplication.getInstance().loginInfo.getImisUserId
                                ();
                        String loginTel = MyApplication.getInstance().loginInfo.getTelephone();
                        // The reply is the user id and telephone joined by a comma, for example
                        // "abc,123".
                        String s = userId + "," + loginTel;
                        callback.callback(s);
                    }
                });
                this.registerHandler("getLocationInfo", new WVJBHandler() {
                    @Override
                    public void request(Object data, WVJBResponseCallback callback) {
                        // The reply shape is {"location":{"lgt":…,"lat":…},"position":address}.
                        // Putting a null value removes the key, so before the first fix "position"
                        // is absent and both coordinates are 0.0.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("lgt", longitude);
                            jsonObject.put("lat", latitude);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONObject jsonObject1 = new JSONObject();
                        try {
                            jsonObject1.put("location", jsonObject);
                            jsonObject1.put("position", myAddress);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.callback(jsonObject1);
                    }
                });

                this.registerHandler("getCurrentInternetStatus", new WVJBHandler() {
                    @Override
                    public void request(Object data, WVJBResponseCallback
                            callback) {
                        boolean networkConnected = isNetworkConnected();
                        // Connectivity is sent as the string "1" or "0", not as a boolean.
                        callback.callback(networkConnected ? "1" : "0");
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading indicator shows when a page starts and closes in onPageFinished.
            showLoadProgress();
        }

        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            closeProgress();
        }
    }

    private void cleanCookies() {
        // CookieSyncManager must exist before its getInstance is called on older platform
        // versions.
        CookieSyncManager.createInstance(context.getApplicationContext());  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        // From API 21 flush writes the cleared cookie store to disk; earlier versions use
        // CookieSyncManager.sync for the same step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);// Removes the session cookies
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync(); // Ensure cookies are persisted
        }
        // Also deletes the DOM storage and database data held by WebStorage for all origins.
        WebStorage.getInstance().deleteAllData();
    }
}
