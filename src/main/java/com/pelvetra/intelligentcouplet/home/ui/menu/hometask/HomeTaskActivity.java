/*
 * Hosts a web page in a WebView and acts as its native side: the page calls named bridge handlers
 * to pick or shoot photos and video, read the location or login details, or close the screen.
 * Picked images are re-saved with an optional watermark and compressed one at a time. Videos are
 * transcoded with RxFFmpeg into a cache folder. Either kind of result goes to FileUploadHelper,
 * whose shared uploadCallback sends the attachment back as JSON to the JS callback that takePhoto
 * stored. takePhoto sets jsCallback, waterMark, pickType and the size limits before a picker
 * opens, and they are read later when onActivityResult or an EventBus message brings the files
 * back. Web file inputs are served through onShowFileChooser, with the pending ValueCallback held
 * in fields until a result arrives.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.hometask;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.widget.dialog.CompressProgressDialog;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.ConfirmDialog;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.main.data.config.StoragePathManager;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.LocationCallback;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.media.MediaProcessor;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.KeyboardUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionHelper;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.pelvetra.intelligentcouplet.module_common.util.file.FileUriUtil;
import com.pelvetra.intelligentcouplet.module_common.util.helper.FileUploadHelper;
import com.pelvetra.intelligentcouplet.module_common.util.helper.MediaPickerHelper;
import com.pelvetra.intelligentcouplet.module_common.util.jsbridge.JsBridgeWebViewClient;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.PictureEditingUtil;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.zhihu.matisse.Matisse;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class HomeTaskActivity extends BaseActivity {
    /**
     * Receives the view the page hands over for full-screen video. onShowCustomView shows it and
     * onHideCustomView hides it again.
     */
    private FrameLayout fullscreenContainer;
    private WebView mWebView;
    private CompressProgressDialog compressDialog;
    private ConfirmDialog retryDialog;
    /**
     * Copied from takePhoto's "waterMark" field. Every compress call tests it with == 1, so any
     * other value, including a missing field (0), turns the watermark off.
     */
    private int waterMark;
    protected MediaProcessor mediaProcessor;
    /**
     * Holds the "h5URL" extra, or ApiConfig.DEFAULT_H5_URL when the extra is absent. initViews
     * reads the launching Intent only while this is still empty.
     */
    private String h5Url;
    private JsBridgeWebViewClient bridge;
    /**
     * Holds the JS callback of the latest takePhoto call. uploadCallback clears it after the first
     * result, so each request gets at most one answer.
     */
    private JsBridgeWebViewClient.JsCallback jsCallback;
    /**
     * Gets the value parsed from a scan result that returns under request code 10.
     */
    private JsBridgeWebViewClient.JsCallback scanCallback;

    private View customView;
    private String longitude;
    private String latitude;
    private String address;
    /**
     * The pending file-input callbacks. The WebView expects each chooser callback to receive
     * exactly one onReceiveValue, so every path below answers it, even with null, and then drops
     * the reference.
     */
    private ValueCallback<Uri[]> multiFileChooserCallback;
    private ValueCallback<Uri> singleFileCallback;
    private ValueCallback<Uri[]> fileChooserCallback;
    private int requestCode = 1234;
    /**
     * Sent to the media scanner, and returned to the page when a chooser result comes back OK
     * without an Intent.
     */
    private Uri cameraUri;
    /**
     * Paths handed to the video upload. It holds one entry: either the compressed temp file or the
     * original video.
     */
    private List<String> selectPaths = new ArrayList<>();
    /**
     * Output folder for transcoded videos, filled in by compressVideo. onDestroy deletes it.
     */
    private String cacheDir = "";

    /**
     * Reuses the activity for a new launch. It takes the new "h5URL" extra, or the default, and
     * reruns initViews. Because h5Url is now non-empty, initViews loads it without reading
     * getIntent() again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
      h5Url = ApiConfig.DEFAULT_H5_URL;
      if (intent!=null){
          h5Url = intent.getStringExtra("h5URL")==null?ApiConfig.DEFAULT_H5_URL:intent.getStringExtra("h5URL");
      }
      initViews();
    }

    /**
     * 处理自定义相册返回结果
     *
     * @param resultCode 操作结果码
     * @param data       返回数据
     */
    private void handleSingleChooserResult(int resultCode, Intent data) {
        // Answers singleFileCallback with one Uri: the picked item's Uri when the result has data,
        // cameraUri when it is OK but has no Intent, and null when it is cancelled or has no Uri.
        // Both the single and the shared chooser fields are cleared afterwards, so the next
        // chooser starts clean.
        LogUtils.error("FileChooser", "返回调用方法--chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            // Broadcasts cameraUri to the media scanner before the page gets the result, so a
            // freshly shot file is indexed.
            scanMediaFile();
            if (null != data) {
                Uri MediaUri = data.getData();// 系统返回的URI
                if (null != MediaUri) {
                    LogUtils.error("FileChooser", "系统返回URI：" + MediaUri.toString());
                    singleFileCallback.onReceiveValue(MediaUri);
                } else {
                    singleFileCallback.onReceiveValue(null);
                }
            } else {
                LogUtils.error("FileChooser", "自定义结果：" + cameraUri.toString());
                singleFileCallback.onReceiveValue(cameraUri);
            }
        } else {
            singleFileCallback.onReceiveValue(null);
        }
        singleFileCallback = null;
        fileChooserCallback = null;
    }


    /**
     * Same routing as the single-Uri handler, but it wraps the answer in an array for the
     * multi-file callback. For example, a picked content Uri u becomes [u], OK without an Intent
     * gives [cameraUri] or null when there is none, and a cancel gives null.
     */
    private void handleMultiChooserResult(int resultCode, Intent data) {
        LogUtils.error("FileChooser", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            scanMediaFile();
            if (null != data) {
                Uri mediaUri = data.getData();// 系统返回的URI
                if (null != mediaUri) {
                    // Only the Uri from getData() is read, so the array always has one element.
                    Uri[] results = new Uri[]{mediaUri};
                    for (Uri uri : results) {
                        LogUtils.error("FileChooser", "系统返回URI：" + uri.toString());
                    }
                    multiFileChooserCallback.onReceiveValue(results);
                } else {
                    multiFileChooserCallback.onReceiveValue(null);
                }
            } else {
                LogUtils.error("FileChooser", "自定义结果：" + cameraUri);
                multiFileChooserCallback.onReceiveValue(cameraUri == null ? null : new Uri[]{cameraUri});
            }
        } else {
            multiFileChooserCallback.onReceiveValue(null);
        }
        multiFileChooserCallback = null;
        fileChooserCallback = null;
    }


    /**
     * Asks the media scanner to index cameraUri and drops the shared chooser reference. The multi
     * and single callbacks stay set, and the caller answers them.
     */
    private void scanMediaFile() {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(cameraUri);
        sendBroadcast(scanIntent);
        fileChooserCallback = null;
    }


    /**
     * Wipes all cookies and Web Storage data before goHome closes the page. From Lollipop on,
     * CookieManager removes the cookies and flush() writes that to disk. Older versions instead
     * need CookieSyncManager.sync(), which is why createInstance runs first.
     */
    private void clearWebCookies(){
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        }else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Configures the WebView: JavaScript, DOM storage and database storage on, file-URL cross
     * access off, remote debugging off, wide viewport with overview mode, and a fixed user agent.
     * It then loads h5Url and installs HomeTaskJsBridge as the WebViewClient, plus a
     * WebChromeClient that handles full-screen video and file inputs.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    protected void initViews() {
        // A new MediaProcessor is made on each call, so a rerun from onNewIntent replaces the
        // earlier instance.
        mediaProcessor = new MediaProcessor(this);
        mWebView = findViewById(R.id.meter_reading_Id);
        fullscreenContainer =findViewById(R.id.full_video);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUserAgentString("bk_env_android");
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        /**优化webview 的缓存设置*/
        mWebView.getSettings().setDomStorageEnabled(true);//本地存储同localStorage，该项设定是否开启DOM storage API功能
        mWebView.getSettings().setDatabaseEnabled(true);//相应地，该项的设置是开启数据库存储API功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        mWebView.getSettings().setUseWideViewPort(true);//设置是否使用其wide viewport
        //当页面宽度大于webview宽度时，缩小使页面宽度等于webview宽度
        mWebView.getSettings().setLoadWithOverviewMode(true);//设置WebView是否以概览模式加载页面，
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setAllowContentAccess(true);

        // Only the first setup reads the launching Intent. After onNewIntent, h5Url already holds
        // the new value and this block is skipped.
        if (TextUtils.isEmpty(h5Url)){
            Intent intent = getIntent();
            h5Url = ApiConfig.DEFAULT_H5_URL;
            if (intent!=null){
                h5Url = intent.getStringExtra("h5URL")==null?ApiConfig.DEFAULT_H5_URL:intent.getStringExtra("h5URL");
            }
        }

        // The setWebChromeClient call further down replaces this plain client. The page starts
        // loading before the bridge client is attached below.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(h5Url);
        LogUtils.info("WebUrl", (Object) h5Url);

        // The bridge constructor registers every named handler the page can call.
        bridge = new HomeTaskJsBridge(mWebView);
        bridge.enableLogging();

        mWebView.setWebViewClient(bridge);


        /**设置WebChromeClient***/
        mWebView.setWebChromeClient(new WebChromeClient() {
            /**视屏播放时全屏**/
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // Keeps the view so onHideCustomView can remove it. Sensor orientation lets the
                // video turn to landscape while it plays full screen.
                customView = view;
                fullscreenContainer.setVisibility(View.VISIBLE);
                fullscreenContainer.addView(customView);
                fullscreenContainer.bringToFront();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            /** //视频播放退出全屏会被调用的* **/
            @Override
            public void onHideCustomView() {
                // Nothing to undo if no custom view was ever shown.
                if (customView == null)
                    return;
                fullscreenContainer.removeView(customView);
                fullscreenContainer.setVisibility(View.GONE);
                // Show the status bar, and exit landscape mode.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Clears the full-screen window flag so the status bar returns along with portrait
                // mode.
                HomeTaskActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            /**
             * H5 选择文件：隐藏软键盘后延时打开系统文件选择器
             */
            @Override
            public boolean onShowFileChooser(WebView mWebView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the WebView's callback in both the multi and the shared field. An older
                // callback still pending is answered with null first, because the WebView waits on
                // it. Returning true tells the WebView the app will deliver the result.
                LogUtils.error("FileChooser","运行方法 onShowFileChooser");
                multiFileChooserCallback = filePathCallback;
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(null);
                    fileChooserCallback = null;
                }
                fileChooserCallback = filePathCallback;
                // The keyboard is hidden first. The chooser opens on mHandler 300 ms later, after
                // the permission check passes.
                KeyboardUtil.hideSoftInput(HomeTaskActivity.this, mWebView);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The method references point at the private methods of this anonymous
                        // Runnable, not at the activity.
                        PermissionHelper.request(context, this::openFileChooser, this::onPermissionDenied);
                    }

                    private void openFileChooser() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        // Request code 2 is not one of 100 to 103 or 10 in onActivityResult, so it
                        // falls through to the chooser branch, which answers
                        // multiFileChooserCallback.
                        startActivityForResult(intent, 2);
                    }

                    // Answers null so the page's file input can be used again after a refusal.
                    private void onPermissionDenied() {
                        multiFileChooserCallback.onReceiveValue(null);
                        multiFileChooserCallback = null;
                        fileChooserCallback = null;
                    }

                }, 300);

                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_reading;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the current history entry is checked first: the page at ApiConfig.BASE_URL +
        // "index" finishes the activity. Otherwise, if the WebView has history, it steps back and
        // consumes the key, and only a page with no history falls to the default back handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次即可
            boolean canGoBack = mWebView.canGoBack();
            String currentUrl="";
            WebHistoryItem currentItem = mWebView.copyBackForwardList().getCurrentItem();
            if(currentItem != null){
                currentUrl = currentItem.getOriginalUrl();
                if(keyCode == KeyEvent.KEYCODE_BACK && (ApiConfig.BASE_URL+"index").equals(currentUrl)){
                    LogUtils.debug(TAG, (Object) ("setOnKeyListener："+currentUrl));
                    finish();
                }
            }
            LogUtils.debug(TAG, (Object) ("setOnKeyListener："+canGoBack));
            if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack) {
                mWebView.goBack();//返回上个页面
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //获取图片路径，可以根据图片路径创建一个文件，如果是压缩，则压缩后再上传
                    //如果是编辑
                    List<Uri> uris = Matisse.obtainResult(data);
                    // An edited selection goes through MediaProcessor.compressFileBeans, whose
                    // list comes back through onEventBusCome. An unedited selection is compressed
                    // here by compressImages.
                    boolean editIsPicture = data.getBooleanExtra("extra_result_is_edit", false);
                    
                    if (editIsPicture) {
                        ArrayList<FileBean> fileList = new ArrayList<>();
                        for (int i = 0; i < uris.size(); i++) {
                            String realFilePath = mediaProcessor.getRealFilePath(context, uris.get(i));
                            String FileName = null;
                            // The file name is the last segment of the Uri path. For example,
                            // .../media/42 gives "42", and a Uri with no segments leaves it null.
                            List<String> mPathSegmentList = uris.get(i).getPathSegments();
                            if (mPathSegmentList != null && mPathSegmentList.size() > 0) {
                                FileName = mPathSegmentList.get(mPathSegmentList.size() - 1);
                            }
                            FileBean fileBean = new FileBean();
                            fileBean.setFilePath(realFilePath);
                            fileBean.setFileName(FileName);
                            fileList.add(fileBean);
                        }
                        // The message code passed here matches the SELECT_PIC_SUCCESS case in
                        // onEventBusCome, which uploads the list.
                        mediaProcessor.compressFileBeans(fileList, MsgConstant.SELECT_PIC_SUCCESS, waterMark == 1);
                        return;
                    }
                    //压缩列表返回
                    if (uris != null && uris.size() > 0) {
                        List<String> filePathList = new ArrayList<>();
                        for (Uri uri : uris) {
                           String filePath= FileUriUtil.getPath(this,uri);
                           filePathList.add(filePath);
                        }
                        // compressImages appends each result and uploads the whole list at its
                        // last index, so old paths must be cleared before a new run.
                        compressedPaths.clear();
                        compressImages(filePathList, 0, waterMark == 1);
                    }
                    return;
                //视频选择结果处理
                case 101:
                    List<Uri> uris21 = Matisse.obtainResult(data);
                    if (uris21 != null && uris21.size() > 0) {
                        List<String> filePathList = new ArrayList<>();
                        for (Uri uri : uris21) {
                            String filePath= FileUriUtil.getPath(this,uri);
                            filePathList.add(filePath);
                        }
                        // Only the first picked video is transcoded and uploaded.
                        compressVideo(filePathList.get(0));
                    }
                    return;
              case 102:
                    String realFilePath = data.getStringExtra("data");
                    if(!TextUtils.isEmpty(realFilePath)){
                        // The file name is the text after the last '/'. For example, "/a/b/c.jpg"
                        // gives "c.jpg". The code 8212 matches the case in onEventBusCome that
                        // uploads the camera image.
                        String[] split = realFilePath.split("/");
                        String realfile = split[split.length - 1];
                        mediaProcessor.compressPhoto(realfile, realFilePath, 1, waterMark == 1, 8212);
                    }
                 return;
              //视频拍摄返回数据
              case 103:
                  String mediaPath = data.getStringExtra("data");
                  if(!TextUtils.isEmpty(mediaPath)){
                      showProgress("正在上传...");
                      List<String> list = new ArrayList<>();
                      list.add(mediaPath);
                      compressVideo(list.get(0));
                  }
                  return;
                default:
                    break;
            }
        }
        if (requestCode == 10) {
            if (data == null) {
                return;
            }
            //处理扫描结果（在界面上显示）
            String scanResult = data.getStringExtra("result_string");
            if(TextUtils.isEmpty(scanResult)){
                return;
            }
            String[] split = scanResult.split("[?]");
            if (split.length < 2 || split[1].split("=").length < 2) {
                return;
            }
            String result = split[1].split("=")[1];
            if(scanCallback!=null){
                scanCallback.onResult(result);
            }

        }else {
            // Single-Uri requests are checked first. Only one of the two callbacks is answered per
            // result.
            if (singleFileCallback != null) {
                //H5自定义选择返回
                handleSingleChooserResult(resultCode,data);
            } else if (multiFileChooserCallback != null) {
                //文件选择器返回
                handleMultiChooserResult(resultCode,data);
            }
        }
    }

    //发送到服务器的压缩文件
ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * 压缩图片
     * @param imgPaths 图片路径列表
     * @param index 第几张图片
     * @param waterMark 是否添加水印
     */
    private void compressImages(List<String> imgPaths,int index,boolean  waterMark) {

        // Compresses the images one by one through recursion. Each success appends to
        // compressedPaths and then either starts index + 1 or, at the last index, uploads the
        // whole list. With 3 paths, the run goes 0 → 1 → 2, and the upload of 3 paths starts only
        // after the third success. An empty path, a missing file or a zero-length file stops the
        // chain, and nothing is uploaded.
        if (imgPaths == null || imgPaths.size()==0) {
            return;
        }
        String imgPath = imgPaths.get(index);
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (!new File(imgPath).exists() || new File(imgPath).length()==0) {
           showToast("上传的文件是空文件");
            return;
        }
        String[] split1 = imgPath.split("/");
        String realfile = split1[split1.length - 1];

        // The decoded bitmap is written back out by saveBitmap, with a watermark when the flag is
        // true. The compressor then works on that saved copy, not on the original file.
        Bitmap bitmap = PictureEditingUtil.decodeBitmap(imgPath, context);
        String realFilePath = mediaProcessor.saveBitmap(realfile, bitmap, waterMark);

        File needZipFile=new File(realFilePath);
        // Progress is shown for every image and closed only once, just before the upload.
        showProgress("压缩中...");
        ImageCompressor.compress(this, needZipFile, new ImageCompressor.OnCompressListener() {

            @Override
            public void onSuccess(File file) {
                LogUtils.info("图片压缩成功"+index);
                compressedPaths.add(file.getAbsolutePath());
                if (index==imgPaths.size()-1){
                    closeProgress();
                    showProgress("正在上传...");
                    FileUploadHelper.getInstance().upload(compressedPaths, uploadCallback);
                }else {
                    compressImages(imgPaths,index+1,waterMark);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Sending the uncompressed copy into onSuccess keeps the index chain and the final
                // upload on the same path as a success.
                Log.e("=========", "图片压缩失败" + index, e);
                // The uncompressed file goes on in its place.
                onSuccess(needZipFile);
            }

            @Override
            public void onStart() {

            }
        });

    }
    @Override
    public void onEventBusCome(EventMessage event) {
        // Turns EventBus messages carrying path lists into uploads through the shared
        // uploadCallback. Only code 104 checks for a null or empty list first. The 8212 and
        // SELECT_PIC_SUCCESS messages are uploaded as they arrive.
        super.onEventBusCome(event);
        switch (event.getCode()) {
            case 104:
                // A raw List cast: the message data is passed to the uploader without checking its
                // element type.
                List fileList = (List) event.getData();
                if(fileList!=null&&fileList.size()>0){
                    showProgress("正在上传...");
                    FileUploadHelper.getInstance().upload(fileList, uploadCallback);
                }
                break;
            case 8212:
                List<String> cameraCompressedPaths = (List<String>) event.getData();
                Log.e("=========","拍照后收到压缩的图片："+cameraCompressedPaths);
                showProgress("正在上传...");
                FileUploadHelper.getInstance().upload(cameraCompressedPaths, uploadCallback);
                break;
            case MsgConstant.SELECT_PIC_SUCCESS:
               List<String> albumCompressedPaths = (List<String>) event.getData();
                Log.e("=========","收到压缩的图片："+albumCompressedPaths);
                showProgress("正在上传...");
                FileUploadHelper.getInstance().upload(albumCompressedPaths, uploadCallback);
                break;
            default:
                break;
        }
    }
    /**
     * 压缩视频
     */
    private void compressVideo(final String videoFileOutPath) {
        // Transcodes one video into cacheDir as "temp_" + name, and records the source in
        // originalVideoPath so onCompressSuccess can compare sizes. Nothing runs unless the
        // external storage state is "mounted". In that case no dialog opens and no upload starts.
        String[] pathSegments = videoFileOutPath.split("/");
        String videoFileName = pathSegments[pathSegments.length - 1];

        if ("mounted".equals(Environment.getExternalStorageState())) {
            cacheDir = StoragePathManager.getInstance().getDirPath(7) ;
            File file = new File(cacheDir);
            if (!file.exists()){
                file.mkdirs();
            }
            // For example, "/sdcard/DCIM/v.mp4" becomes cacheDir + "/temp_v.mp4".
            String videoPath = cacheDir + "/" + "temp_" + videoFileName;

            // From here on selectPaths holds only the output path. onCompressSuccess or the retry
            // dialog may later swap it for the original.
            selectPaths.clear();
            selectPaths.add(videoPath);
            originalVideoPath =videoFileOutPath;
            LogUtils.debug("======", (Object) ("压缩前视频文件："+videoFileOutPath));
            LogUtils.debug("======", (Object) ("压缩后视频文件："+videoPath));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            //设置视频数据源
            retriever.setDataSource(videoFileOutPath);

            //获得视频角度
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Missing metadata counts as 0, so a file without rotation data takes the rotation-0
            // scale.
            int rotation = rotationStr == null ? 0 : Integer.parseInt(rotationStr);
            LogUtils.verbose("rotation " + rotationStr);



            //获得视频宽度
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            Integer width = widthStr == null ? 0 : Integer.valueOf(widthStr);
            LogUtils.verbose("width " + width);
            //获得视频高度
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Integer height = heightStr == null ? 0 : Integer.valueOf(heightStr);
            LogUtils.verbose("height " + height);
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Puts the longer side first, so a portrait 2160x3840 file also matches as 3840x2160.
            long currentWidth = width > height ? width : height;
            long currentHeight = width > height ? height : width;
            // Only exactly 3840x2160 takes the scaling command. Any other size, such as 4096x2160,
            // keeps its resolution.
            if(currentWidth == 3840 && currentHeight == 2160){
                //4K视频按角度缩放到720
                compressSubscriber = new HomeTaskActivity.CompressCallback(this);
                // The subscriber is stored in compressSubscriber so onDestroy can dispose it.
                // Progress and the outcome arrive through CompressCallback.
                RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(getBoxblur(videoFileOutPath, videoPath, rotation))
                        .subscribe(compressSubscriber);
            }else{
                compressSubscriber = new HomeTaskActivity.CompressCallback(this);
                //单个命令执行可以用这个,利用RxJava
                RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(getBoxblur(videoFileOutPath, videoPath))
                        .subscribe(compressSubscriber);
            }
            // The dialog opens right after subscribing. updateProgress fills it, and the finish,
            // error or cancel handlers close it.
            showCompressDialog();
        }
    }

    /**
     * 视频压缩
     */
    public static String[] getBoxblur(String inputPath, String outVideoPath) {

        // Builds the ffmpeg arguments in order: input, 1800k video bitrate, 28 fps, x264 video,
        // AAC audio, superfast preset, and the output path last. There is no scale filter, so the
        // resolution is unchanged.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(inputPath);//输入文件
        cmdlist.append("-b");
        cmdlist.append("1800k");  //视频的比特率
        //帧率处理
        cmdlist.append("-r");
        cmdlist.append("28"); //帧率
        //设置视频编码
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        //设置音频编码
        cmdlist.append("-acodec");
        cmdlist.append("aac");
        //设置preset预设提高压缩效率
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(outVideoPath); //输出文件


        String[] commands = cmdlist.build();
        return commands;

    }

    /**
     * 视频压缩（按角度缩放）
     */
    public static String[] getBoxblur(String inputPath, String outVideoPath, int rotation) {

        // A -1 side lets ffmpeg derive it from the aspect ratio. For example, 3840x2160 at
        // rotation 0 becomes 1280x720. For 90 or 270 degrees, the 720 goes on the width instead.
        String scale = "scale=-1:720";
        if(rotation == 90 || rotation == 270){
            scale = "scale=720:-1";
        }


        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(inputPath);//输入文件
        cmdlist.append("-b");
        cmdlist.append("3000k");  //视频的比特率
        //帧率处理
        cmdlist.append("-r");
        cmdlist.append("30"); //帧率
        //设置视频编码
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        //设置音频编码
        cmdlist.append("-acodec");
        cmdlist.append("aac");
        //缩放
        cmdlist.append("-vf");
        cmdlist.append(scale);
        //设置preset预设提高压缩效率
        cmdlist.append("-preset");
        cmdlist.append("superfast");
        cmdlist.append(outVideoPath); //输出文件


        cmdlist.build(true);
        String[] commands = cmdlist.build();
        return commands;

    }


    /**
     * Forwards RxFFmpeg events to the activity through a WeakReference, so a running transcode
     * does not hold a closed activity. Events that arrive after the activity is collected are
     * dropped.
     */
    public static class CompressCallback extends RxFFmpegSubscriber {
        private WeakReference<HomeTaskActivity> mRef;

        public CompressCallback(HomeTaskActivity activity){
            mRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            HomeTaskActivity activity = mRef.get();
            if (null!=activity){
                activity.onCompressSuccess();
            }
        }

        @Override
        public void onProgress(int progress, long progressTime) {
            HomeTaskActivity activity = mRef.get();
            if (null!=activity){
                activity.updateProgress(progress, progressTime);
            }
        }

        @Override
        public void onCancel() {
            HomeTaskActivity activity = mRef.get();
            if (null!=activity){
                activity.onCompressCancelled("已取消");
            }
        }

        /**
         * A failed transcode opens the retry dialog, which offers to upload the original video
         * instead.
         */
        @Override
        public void onError(String message) {
            HomeTaskActivity activity = mRef.get();
            Log.d("=======", "message = " + message);
            if (null!=activity){
                activity.onCompressFailed("该视频无法压缩，是否继续上传？");
            }
        }
    }

    /**
     * Kept so onDestroy can dispose the running transcode.
     */
    private HomeTaskActivity.CompressCallback compressSubscriber;

    // 压缩进度更新
    private void updateProgress(int progress, long progressTime) {
        if (null != compressDialog) compressDialog.setProgress(progress);
    }

    // 压缩取消
    private void onCompressCancelled(String message) {
        showToast(message);
        if (null != compressDialog) compressDialog.close();
    }

    // 压缩失败
    private void onCompressFailed(String message) {
        if (null != compressDialog) compressDialog.close();
        showRetryDialog(message);
    }

    // 压缩成功
    private void onCompressSuccess() {
        // Uploads the smaller of the two files. If the output is larger than the original,
        // selectPaths switches to the original. For example, a 40 MB original with a 55 MB output
        // uploads the original, while equal sizes keep the output. The check is skipped if either
        // file is missing.
        if (null != compressDialog) compressDialog.close();
        File compressedFile =new File(selectPaths.get(0));
        //                    压缩完成的大小比原文件还大 就不压缩了，上传原文件
        if (!TextUtils.isEmpty(originalVideoPath)) {
            File originalVideoFile = new File(originalVideoPath);
            if (originalVideoFile.exists() && compressedFile.exists()) {
                long originalSize = originalVideoFile.length();
                long compressedSize = compressedFile.length();
                if(originalSize<compressedSize){
                    selectPaths.clear();
                    selectPaths.add(originalVideoFile.getAbsolutePath());
                    compressedFile = originalVideoFile;
                }
            }
        }
        uploadFile(compressedFile);
    }

    private void showCompressDialog() {
        // Created once and then reused for every later video.
        if (null == compressDialog)
            compressDialog = new CompressProgressDialog(this);
        compressDialog.show();
    }

    private void showRetryDialog(String message) {
        // The one dialog instance is reused, and each call replaces its listener. Confirm uploads
        // originalVideoPath untouched; cancel only closes the dialog.
        if (null == retryDialog)
            retryDialog = new ConfirmDialog(this);
        retryDialog.show();
        retryDialog.setContent(message);
        retryDialog.setOnClickBtnListener(new ConfirmDialog.OnClickBtnListener() {
            @Override
            public void onCancelClick(View view) {
                retryDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                selectPaths.clear();
                selectPaths.add(originalVideoPath);

                File file = new File(originalVideoPath);
                uploadFile(file);
                retryDialog.dismiss();
            }
        });
    }

    /**
     * The source path from the last compressVideo call. Both the size comparison and the retry
     * dialog read it.
     */
    private String originalVideoPath;
    /**
     * Limits in megabytes. takePhoto resets them to 0 and sets them only for type 5, so limits
     * from one video request never carry into another request type.
     */
    private double minFileSize;
    private double maxFileSize;
    /**
     * The type from the last takePhoto call. uploadFile applies the size limits only when it is 5.
     */
    private int pickType;
    // 压缩后文件上传
    private void uploadFile(File file) {
        // Size limits apply only to an existing file with pickType 5. Bytes are compared with MB *
        // 1024 * 1024, so maxSize 50 means 52428800 bytes. The toast shows a whole limit without
        // ".0": 50.0 gives "50" and 2.5 gives "2.5". A missing minSize or maxSize makes optDouble
        // return NaN, every comparison with NaN is false, and that bound is not applied.
        boolean isVideo =file.exists() && file.isFile() && pickType == 5;
        if(isVideo){
            //检测文件大小范围。
            double fileSize = file.length();
            if(fileSize > (maxFileSize * 1024 * 1024)){
                int intMaxFileSize  = (int)maxFileSize;
                if(intMaxFileSize == maxFileSize){
                    showToast(getString(R.string.file_max_size_text, intMaxFileSize+""));
                }else{
                    showToast(getString(R.string.file_max_size_text, maxFileSize+""));
                }
                return;
            }else if(fileSize < (minFileSize * 1024 * 1024)){
                int intminFileSize  =(int)minFileSize;
                if(intminFileSize == minFileSize){
                    showToast(getString(R.string.file_min_size_text, intminFileSize+""));
                }else{
                    showToast(getString(R.string.file_min_size_text, minFileSize+""));
                }
                return;
            }
        }
        showProgress("正在上传...");
        // The upload reads selectPaths, not the file argument. The file is used only for the size
        // check, so the two must name the same path.
        FileUploadHelper.getInstance().upload(selectPaths, uploadCallback);
    }

      /**
       * Shared by every upload in this class. On success, the AttachmentItem is serialized with
       * Gson and sent to jsCallback, which is then cleared. On failure, a toast shows and
       * jsCallback is cleared without being called.
       */
      UploadCallback<AttachmentItem> uploadCallback = new  UploadCallback<AttachmentItem>() {
        @Override
        public void onSuccess(AttachmentItem attachmentItem) {
            closeProgress();
            if (null != jsCallback) {
                Gson gson = new Gson();
                String attachmentResult = gson.toJson(attachmentItem);
                LogUtils.info("附件数据："+attachmentResult);
                jsCallback.onResult(attachmentResult);
                jsCallback=null;
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            closeProgress();
            ToastUtil.show("上传失败:"+msg);
            if (null != jsCallback) {
              jsCallback=null;
            }

        }


    };
    /** 删除编辑过的图片*/
    public void deleteEditImage(){
        // Removes edited-image files on a background thread through MyApplication.runBackground,
        // keeping the file work off the UI thread during onDestroy.
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                PictureEditingUtil.deleteEditImages();
            }
        });
    }
    @Override
    public void onDestroy() {
        // Tears down in order: dispose the transcode subscription, close the progress dialog, drop
        // selectPaths, delete the video cache folder, then delete the edited images.
        super.onDestroy();
        //取消视频压缩订阅
        if(compressSubscriber != null){
            compressSubscriber.dispose();
        }
        //隐藏压缩布局
        if (null != compressDialog && compressDialog.isShowing())
            compressDialog.dismiss();
        //删除压缩的视频
        if (selectPaths != null) {
            selectPaths.clear();
            selectPaths = null;
        }
        File file = new File(cacheDir);
        FileUploadHelper.getInstance().deleteFile(file);
        deleteEditImage();
    }
    /**
     * WebViewClient that serves the page's bridge calls. A default handler answers unnamed calls
     * with a fixed string. The named handlers are goHome, takePhoto, getlocation and getUserId.
     * Each page start shows load progress, and each page finish closes it.
     */
    class  HomeTaskJsBridge extends JsBridgeWebViewClient {

        /**
         * @param webView web视图
         */
        public HomeTaskJsBridge(WebView webView) {
            // Default handler for calls without a registered name. It always answers with the same
            // fixed text.
            super(webView, new JsBridgeWebViewClient.JsHandler() {
                @Override
                public void handle(Object data, JsBridgeWebViewClient.JsCallback callback) {
                    //回调JS
                    callback.onResult("测试一下");
                }
            });

            enableLogging();

            try{
                // Clears cookies and storage before finishing, so the page's session data does not
                // outlive this screen.
                registerHandler("goHome", new JsHandler() {
                    @Override
                    public void handle(Object data, JsCallback callback) {
                        clearWebCookies();
                        finish();
                    }
                });

                // Stores the callback for uploadCallback, records the type and watermark, and
                // resets the size limits. After hiding the keyboard, it opens the matching picker
                // 300 ms later on mHandler. The result comes back through onActivityResult or an
                // EventBus message, never through this callback directly.
                registerHandler("takePhoto", new JsHandler() {
                    @Override
                    public void handle(Object data, JsCallback callback) {
                        jsCallback = callback;
                        try {
                            // If data is not a JSONObject, the cast throws and the catch prints
                            // it. No picker opens, but jsCallback has already been replaced.
                            final JSONObject jsonObject = (JSONObject) data;
                            //type -- 1: 相册多选，2拍照，3相册单选[需要裁切] 4裁切相机 5视频
                            final int optInt = jsonObject.optInt("type");
                            waterMark = jsonObject.optInt("waterMark");
                            minFileSize =  0;
                            maxFileSize =  0;
                            pickType = optInt;
                            KeyboardUtil.hideSoftInput(HomeTaskActivity.this, mWebView);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    switch (optInt) {
                                        //图片——相册多选，2拍照，3相册单选[需要裁切] 4裁切相机
                                        case 1:
                                            // A missing maxCount reads as 0, which shows the toast
                                            // and opens no album.
                                            final int maxCount = jsonObject.optInt("maxCount");
                                            if (maxCount < 1) {
                                                HomeTaskActivity.this.showToast("不能选择更多图片了");
                                                break;
                                            }
                                            MediaPickerHelper.getInstance().openAlbum(HomeTaskActivity.this, maxCount);
                                            break;
                                        case 2:
                                            MediaPickerHelper.getInstance().openCamera(HomeTaskActivity.this);
                                            break;
                                        case 3:
                                            final double sizeMin = jsonObject.optDouble("minSize");
                                            final double sizeMax = jsonObject.optDouble("maxSize");
                                            // The cast truncates: 2.9 becomes 2, and a NaN from a
                                            // missing field becomes 0 under Java's double-to-int
                                            // rules.
                                            MediaPickerHelper.getInstance().openSingleAlbum(HomeTaskActivity.this, (int)sizeMin, (int)sizeMax);
                                            break;
                                        case 4:
                                            MediaPickerHelper.getInstance().openCropCamera(HomeTaskActivity.this);
                                            break;
                                        case 5:
                                            minFileSize =  jsonObject.optDouble("minSize");
                                            maxFileSize =  jsonObject.optDouble("maxSize");
                                            MediaPickerHelper.getInstance().openVideoPicker(HomeTaskActivity.this);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, 300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                //获取位置信息
                registerHandler("getlocation", new JsHandler() {
                    @Override
                    public void handle(Object data, JsCallback callback) {

                        LocationHelper.getInstance().startLocation();
                        LocationHelper.getInstance().setLocationCallback(new LocationCallback() {
                            @Override
                            public void onLocationSuccess(SavePointInfoReq savePointInfoReq) {
                                LocationHelper.getInstance().stopLocation();
                                longitude = savePointInfoReq.getLongitude();
                                latitude = savePointInfoReq.getLatitude();
                                address = savePointInfoReq.getPointDesc();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("longitude", longitude);
                                    jsonObject.put("latitude", latitude);
                                    jsonObject.put("address", address);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (callback != null) {
                                    callback.onResult(jsonObject.toString());
                                }
                            }

                            @Override
                            public void onLocationFailure(String errorDesc) {

                            }

                        });
                    }
                });

                //获取用户信息
                registerHandler("getUserId", new JsHandler() {
                    @Override
                    public void handle(Object data, JsCallback callback) {
                        //回调JS
                        JSONObject jsonObject = new JSONObject();
                        try {
                            String token = MyApplication.getInstance().loginInfo.getToken();
                            String imisUserId = MyApplication.getInstance().loginInfo.getImisUserId();
                            String telephone = MyApplication.getInstance().loginInfo.getTelephone();
                            String userName = MyApplication.getInstance().loginInfo.getUsername();
                            jsonObject.put("token",token);
                            jsonObject.put("imisUserId",imisUserId);
                            jsonObject.put("phone",telephone);
                            jsonObject.put("userName", userName);
                            callback.onResult(jsonObject);
                        } catch (Exception e) {
                            System.out.println(e.toString());
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows a loading indicator on every navigation. onPageFinished closes it through the
            // same closeProgress used by the upload flow.
            showLoadProgress();
        }

        @Override
        public void onPageFinished(WebView view, final String url1) {
            super.onPageFinished(view, url1);
            closeProgress();
        }


    }
}
