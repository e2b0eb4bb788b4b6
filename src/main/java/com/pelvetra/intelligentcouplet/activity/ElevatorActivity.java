/*
 * Loads a web page in a WebView, passing the user's project, area and organisation ids and a token
 * as query parameters. If a token is already cached on the application, the page loads at once.
 * Otherwise HomeController is asked for a token and the page loads when the reply event arrives. A
 * file input on the page opens a chooser between the gallery and the camera. The chosen or
 * captured image's Uri then goes back through whichever WebView callback asked for it.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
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
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.controller.HomeController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElevatorActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;

    private String token;
    private HomeController controller;
    /**
     * The three ids are copied from the application singleton once, when the activity is
     * constructed, so later changes to them are not picked up.
     */
    private int orgId= MyApplication.getInstance().orgId;
    private int areaId=MyApplication.getInstance().areaId;
    private int projectId=MyApplication.getInstance().imisProjectId;
    /**
     * Base page address. init appends param to this field in place.
     */
    private String url="https://wx.service.example:8080/h5-saas-test/view/workorder/elevatorList.html";
    private String param=null;

    @Override
    protected int getLayout() {
        return R.layout.activity_elevator;
    }

    @Override
    protected void initViewAndData() {
        setToolBarTitleAndBack(toolbar,toolbarTitle,"电梯召修");
        Utils.initGPS(this);

        controller=new HomeController(context);

        // The page needs the token, so it is loaded here only when a token is cached. Otherwise
        // init runs from onEventBusCome after the token request answers.
        if (MyApplication.getInstance().tokenSO3!=null && !TextUtils.isEmpty(MyApplication.getInstance().tokenSO3)){
            init();
        }else {
            controller.getTokenSO3();
        }
    }


    @Override
    protected void onDestroy() {
        if (webView!=null){
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Only a successful token reply is acted on. It caches the token on the application so
        // later visits skip the request, then builds and loads the page. Any other result is
        // ignored here.
        if (event != null && event.getCode()==MsgConstant.QUERY_TOKEN_FROM_SO3){
            HttpResult<String> tokenResult= (HttpResult<String>) event.getData();
            if (tokenResult!=null && tokenResult.isSuccess()){
                MyApplication.getInstance().tokenSO3=tokenResult.data;
                init();
            }
        }
    }

    private void init(){
        // Example: projectId 5, areaId 2, orgId 9 and token abc give
        // ?projectId=5&areaId=2&orgId=9&token=abc, which is appended to url.
        this.param="?projectId="+projectId+"&areaId="+areaId+"&orgId="+orgId+"&token="+MyApplication.getInstance().tokenSO3;
        url=url+param;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links start a call intent instead of loading in the WebView, and returning
                // true marks the link as handled. All other links fall back to the default
                // behaviour.
                if (url.startsWith("tel:")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(it);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            // All openFileChooser variants end here. Each stores the single-Uri callback in
            // mUploadCallbackBelow and opens the image chooser, and onActivityResult answers that
            // callback later.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtils.e("Elevator", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            // Undocumented callbacks of older WebView versions
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtils.e("Elevator", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtils.e("Elevator", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            // Stores the array callback in mUploadCallbackAboveL. Returning true commits to
            // answering it, which chooseAbove does.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                LogUtils.e("Elevator", "运行方法 onShowFileChooser");
                mUploadCallbackAboveL = valueCallback;
                takePhoto();
                return true;
            }
        });
        webView.loadUrl(this.url);


    }


    /**
     * Pending upload callbacks, set by the chooser callbacks and set back to null once answered.
     * onActivityResult checks mUploadCallbackBelow first.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;

    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Target file for a camera capture. takePhoto sets it, and it is used when the activity result
     * carries no Uri.
     */
    private Uri imageUri;
    private int REQUEST_CODE = 1234;

    /**
     * 拍照
     */
    private void takePhoto() {
        // The directory is joined to the file name with no separator, so it must already end with
        // one. The name is IMG_ followed by the date and time to the second, plus .jpg.
        String sdcardPathDir = PathManager.getInstance().getDir(1);

        Calendar now = Calendar.getInstance(Locale.CHINA);
        String photoName = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", now) + ".jpg";
        String photoPath = sdcardPathDir + photoName;

        imageUri = Uri.fromFile(new File(photoPath));
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The gallery pick is the chooser's main option, and the camera capture is added through
        // EXTRA_INITIAL_INTENTS so the user is offered both. A capture writes to imageUri.
        final Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode==0){
            Utils.initGPS(this);
        }
        else if (requestCode == REQUEST_CODE) {
            // When neither callback is pending, an error toast is shown and nothing is answered.
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            } else {
                tipShort("发生错误");
            }
        }
    }

    /**
     * Answers the pending callback exactly once. It passes the result's Uri if there is one,
     * otherwise imageUri, or null when the result is not OK. Setting the field to null afterwards
     * lets the next chooser start fresh.
     */
    private void chooseBelow(int resultCode, Intent intent) {
        LogUtils.e("Elevator", "返回调用方法--chooseBelow");

        if (RESULT_OK == resultCode) {
            // updatePhotos runs on every OK result, gallery picks included, and asks for imageUri
            // to be scanned.
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    LogUtils.e("Elevator", "系统返回URI：" + result.toString());
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(imageUri);
                }
            } else {
                LogUtils.e("Elevator", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);

            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * Follows the same flow as chooseBelow, but wraps the Uri in a one-element array as the array
     * callback requires.
     */
    private void chooseAbove(int resultCode, Intent intent) {
        LogUtils.e("Elevator", "返回调用方法--chooseAbove");

        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    for (Uri uri : uris) {
                        LogUtils.e("Elevator", "系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }
            } else {
                LogUtils.e("Elevator", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});

            }
        } else {
            // Passing null tells the WebView that nothing was chosen, so the page's file input is
            // released.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Broadcasts a media-scan request for imageUri so a captured photo is indexed by the media
     * store.
     */
    private void updatePhotos() {
        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        media.setData(imageUri);
        sendBroadcast(media);
    }


}
