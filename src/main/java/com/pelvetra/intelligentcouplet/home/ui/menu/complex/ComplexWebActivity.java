/*
 * Hosts a WebView page, loaded from the "h5URL" intent extra or a default address, and serves the
 * page's file, photo, video and QR-code requests. Page file choosers go to the system picker, and
 * the chosen Uri is returned through the pending WebView callback. Picker and capture results in
 * onActivityResult start image compression (compressAndUpload, or the AlbumSaver paths that answer
 * through onEventBusCome) or FFmpeg video compression (compressVideo, then uploadVideo and
 * checkSizeAndUpload). Every upload ends in uploadListener, which hands JSON to the page callback
 * held by webClient. The video steps share filePaths, videoPath and cacheDir, so uploadVideo must
 * run after compressVideo has filled them.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.complex;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.widget.dialog.TipDialog;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.FFmpegCommandUtils;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.KeyboardUtils;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.bridge.JsBridge;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;
import com.google.gson.Gson;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.zhihu.matisse.Matisse;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses can set fileType, uploadMode, compressMode, minSize and maxSize, which steer the
 * compression and upload branches below.
 */
public class ComplexWebActivity extends BaseActivity {

    /**
     * Rebuilt on every initViews call, so other code should not keep an old reference to it.
     */
    protected WebView webView;

    /**
     * Created again in initViews. It resolves Uris to file paths and saves or compresses bitmaps
     * for the image branches.
     */
    protected AlbumSaver fileHelper;
    /**
     * The full_video frame that holds the page's fullscreen video view while it is shown.
     */
    private FrameLayout fullscreenContainer;
    /**
     * The view passed to onShowCustomView. onHideCustomView does nothing while this is null.
     */
    private View customView;
    /**
     * Holds the page's pending JS callback. uploadListener reads it and then clears it.
     */
    private ComplexWebViewClient webClient;
    private int pickRequestCode = 1234;
    /**
     * handleSingleResult calls toString on this when a RESULT_OK result has no Intent.
     * handleMultiResult passes a null array on when it is unset.
     */
    private Uri cameraUri;
    /**
     * The WebView callback for the current chooser. It must receive exactly one value (a Uri array
     * or null), and is then nulled.
     */
    private ValueCallback<Uri[]> uriArrayCallback;
    /**
     * The chooser callback still waiting for an answer. A new chooser answers it with null before
     * replacing it.
     */
    private ValueCallback<Uri[]> chooserCallback;
    /**
     * Single-Uri chooser callback. When non-null, onActivityResult routes chooser results here in
     * preference to uriArrayCallback.
     */
    private ValueCallback<Uri> uriCallback;
    /**
     * Only the value 5 turns on the min/max size checks in checkSizeAndUpload.
     */
    protected int fileType;
    /**
     * A value of 1 makes the image branches compress. The value 10 selects saveCompressBitmap in
     * compressAndUpload.
     */
    protected int uploadMode;
    /**
     * A value of 1 sends captured photos through fileHelper.compressPhoto instead of
     * compressAndUpload or a direct upload.
     */
    protected int compressMode;
    /**
     * Receives the value parsed from a request-code-10 scan result.
     */
    private JsBridge.ResultCallback resultCallback;
    /**
     * Set by onNewIntent. initViews reads the launch intent only while this is empty.
     */
    private String url;
    /**
     * Size limits in megabytes. checkSizeAndUpload multiplies them by 1024*1024 and compares them
     * with the file length in bytes.
     */
    protected double minSize;
    protected double maxSize;
    /**
     * Holds the single video path that checkSizeAndUpload uploads. compressVideo fills it with the
     * compressed output, and uploadVideo or the dialog may swap in the source.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * Source path of the last compressVideo call. It is the fallback when compression makes the
     * file larger, and the file the tip dialog uploads on confirm.
     */
    private String videoPath;
    /**
     * Video output folder, set in compressVideo. onDestroy deletes it.
     */
    private String cacheDir = "";
    /**
     * Collects compressed image paths across one compressAndUpload chain. It is cleared before
     * each chain starts and uploaded as one batch at the end.
     */
    ArrayList<String> compressedPaths = new ArrayList<>();
    private ActionNavigator presenter;
    private VideoCompressSubscriber compressSubscriber;
    /**
     * Created on first use and reused by later showTipDialog calls.
     */
    private TipDialog tipDialog;

    /**
     * The layout must contain the meter_reading_Id and full_video frames that initViews looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_web;
    }


    /**
     * When the activity is reused, it takes the new intent's "h5URL" (or the default when the
     * extra is absent) and rebuilds the whole WebView so the new page loads fresh.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        url = ApiConfig.DEFAULT_H5_URL;
        if (intent != null) {
            url = (intent != null ? intent.getStringExtra("h5URL") : null) == null ? ApiConfig.DEFAULT_H5_URL : intent.getStringExtra("h5URL");
        }
        initViews();
    }

    /**
     * 处理单结果的返回
     */
    private void handleSingleResult(int resultCode, Intent data) {
        LogUtil.d("LiuQ", "返回调用方法--chooseBelow");
        // 结果集处理
        if (RESULT_OK == resultCode) {
            // Asks the media scanner to index cameraUri before the page receives it.
            initLayout();
            if (data != null) {
                // 获取选取的多媒体URI，如果不为空则选择成功
                Uri result = data.getData();
                if (result != null) {
                    LogUtil.d("LiuQ", "系统返回URI：" + result.toString());
                    uriCallback.onReceiveValue(result);
                } else
                    uriCallback.onReceiveValue(null);
            } else {
                LogUtil.d("LiuQ", "自定义结果：" + cameraUri.toString());
                uriCallback.onReceiveValue(cameraUri);

            }
        } else
            uriCallback.onReceiveValue(null);

        // Clears both callbacks so a later activity result cannot answer a chooser that has
        // already been served.
        uriCallback = null;
        chooserCallback = null;
    }

    /**
     * 处理多结果的返回
     */
    private void handleMultiResult(int resultCode, Intent data) {
        LogUtil.d("LiuQ", "返回调用方法--chooseAbove");
        // 结果集处理
        if (RESULT_OK == resultCode) {
            initLayout();
            if (data != null) {
                // 获取选取的多媒体URI，如果不为空则选择成功
                Uri result = data.getData();
                if (result != null) {
                    Uri[] uri = new Uri[]{result};
                    for (int i = 0; i < uri.length; i++) {
                        LogUtil.d("LiuQ", "系统返回URI：" + uri[i].toString());
                    }
                    uriArrayCallback.onReceiveValue(uri);
                } else
                    uriArrayCallback.onReceiveValue(null);
            } else {
                LogUtil.d("LiuQ", "自定义结果：" + cameraUri);
                // With no Intent, cameraUri is wrapped, e.g. {cameraUri}. An unset cameraUri gives
                // a null array, which the page treats as a cancel.
                uriArrayCallback.onReceiveValue(cameraUri == null ? null : new Uri[]{cameraUri});
            }
        } else
            uriArrayCallback.onReceiveValue(null);

        uriArrayCallback = null;
        chooserCallback = null;
    }


    /**
     * 通知媒体库扫描文件
     */
    private void initLayout() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(cameraUri);
        sendBroadcast(intent);
        chooserCallback = null;
    }


    /**
     * Wipes WebView cookies and web storage. createInstance is needed before
     * CookieSyncManager.getInstance on older platforms.
     */
    protected void clearCookies() {
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop on, cookies are removed and flush writes the change to disk. Before that,
        // CookieSyncManager.sync does the writing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Also deletes the Web Storage data held by WebStorage, so the next page starts without
        // saved state.
        WebStorage.getInstance().deleteAllData();
    }


    @Override
    protected void initViews() {
        // Detaches and destroys any previous WebView first, so repeated calls from onNewIntent do
        // not stack WebViews in the container.
        if (webView != null) {
            webView.clearHistory();
            FrameLayout parent = findViewById(R.id.meter_reading_Id);
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        webView = new WebView(this);
        FrameLayout view = findViewById(R.id.meter_reading_Id);
        // Clears the container so the new WebView is its only child.
        view.removeAllViews();
        view.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        fileHelper = new AlbumSaver(this);
        fullscreenContainer = findViewById(R.id.full_video);

        //下面是Web设置
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // The page sees this fixed string in place of the default WebView user agent.
        webSettings.setUserAgentString("bk_env_android");

        // A page loaded from a file URL may not read other file URLs or other origins, while
        // loading file URLs stays allowed.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //关闭调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static, process-wide switch, so it also affects any other WebView in the
            // app.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        // On first creation url is still empty, so it is read from the launching intent, with the
        // default used when the extra is missing.
        if (TextUtils.isEmpty(url)) {
            Intent intent = getIntent();
            url = ApiConfig.DEFAULT_H5_URL;
            if (intent != null) {
                url = (intent != null ? intent.getStringExtra("h5URL") : null) == null ? ApiConfig.DEFAULT_H5_URL : intent.getStringExtra("h5URL");
            }
        }
        // This plain client is replaced by the anonymous one set below, which is the one in place
        // once loading proceeds.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        LogUtil.log("WebUrl", url);

        webClient = new ComplexWebViewClient(this, webView);
        // init runs before the client is attached to the WebView.
        webClient.init();
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                // Nothing to remove if no fullscreen view was ever shown.
                if (customView == null) {
                    return;
                }

                fullscreenContainer.removeView(customView);
                fullscreenContainer.setVisibility(View.GONE);

                // Restores portrait and the non-fullscreen window when the page leaves fullscreen
                // video.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                fullscreenContainer.setVisibility(View.VISIBLE);
                fullscreenContainer.addView(customView);
                fullscreenContainer.bringToFront();
                // Sensor orientation lets fullscreen video follow device rotation until
                // onHideCustomView locks portrait again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtil.d("LiuQ", "运行方法 onShowFileChooser");
                // 回调处理
                uriArrayCallback = filePathCallback;
                // A callback that was never answered is first given null, so the previous chooser
                // is closed before the new one is stored.
                if (chooserCallback != null) {
                    chooserCallback.onReceiveValue(null);
                    chooserCallback = null;
                }
                chooserCallback = filePathCallback;


                KeyboardUtils.hideSoftInput(ComplexWebActivity.this, webView);
                // Waits 300 ms after hiding the keyboard, then asks for storage permission. If
                // granted it opens the picker, otherwise it answers the page with null.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PermissionUtils.requestStoragePermission(context, () -> openFileChooser(), () -> cancelChooser());
                    }

                    private void openFileChooser() {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("*/*");
                        // Request code 2 has no case in onActivityResult's switch, so the result
                        // reaches the callback-routing branch at its end.
                        startActivityForResult(i, 2);
                    }

                    private void cancelChooser() {
                        uriArrayCallback.onReceiveValue(null);
                        uriArrayCallback = null;
                        chooserCallback = null;
                    }
                }, 300);
                return true;
            }

        });
        presenter = new ActionNavigator(this);
        presenter.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。
        if (event.getAction() == KeyEvent.ACTION_DOWN) {//按下
            boolean canGoBack = webView.canGoBack();
            WebBackForwardList backForwardList = webView.copyBackForwardList();
            WebHistoryItem webHistoryItem = backForwardList.getCurrentItem();
            if (webHistoryItem != null) {
                String url = webHistoryItem.getOriginalUrl();
                if ((ApiConfig.H5_BASE_URL + "index").equals(url)) {
                    LogUtil.trace(TAG, "setOnKeyListener："+url);
                    finish();
                }
            }
            LogUtil.trace(TAG, "setOnKeyListener："+canGoBack);
            // Back with history steps the page back and consumes the key. Otherwise the default
            // handling applies.
            if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack) { //表示按返回键 时的操作
                webView.goBack();   //后退
                return true;    //已处理
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> pathList;
        List<String> compressPaths;
        if (resultCode == RESULT_OK) {

            String path;
            List<Uri> uris;
            switch (requestCode) {
                case 100:
                    uris = Matisse.obtainResult(data);
                    // If the picker flagged an edit result, files go to fileHelper.compressFiles
                    // with SELECT_PIC_SUCCESS, the code onEventBusCome uploads on.
                    boolean isUpload = data.getBooleanExtra("extra_result_is_edit", false);
                    if (isUpload) {
                        ArrayList<FileBean> files = new ArrayList<>();
                        for (int i = 0; i < uris.size(); i++) {
                            String path1 = fileHelper.getFilePath(context, uris.get(i));
                            List<String> fileName = uris.get(i).getPathSegments();
                            String name = null;
                            if (fileName != null && fileName.size() > 0) {
                                // The name is the last Uri path segment, e.g. a Uri ending
                                // "/media/42" gives "42".
                                name = fileName.get(fileName.size() - 1);
                            }
                            FileBean fileBean = new FileBean();
                            fileBean.setFilePath(path1);
                            fileBean.setFileName(name);
                            files.add(fileBean);
                        }
                        fileHelper.compressFiles(files, MsgConstant.SELECT_PIC_SUCCESS, uploadMode == 1);
                    } else {

                        if (uris != null && uris.size() > 0) {
                            pathList = new ArrayList<>();
                            for (Uri img : uris) {
                                path = ImageCompressor.getPathFromUri(this, img);
                                pathList.add(path);
                            }
                            compressedPaths.clear();
                            // Starts the compress chain at index 0. Compression is on only when
                            // uploadMode is 1.
                            compressAndUpload(pathList, 0, uploadMode == 1, uploadMode);
                        }
                    }

                    return;
                case 101:
                    uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        pathList = new ArrayList<>();
                        for (Uri img : uris) {
                            path = ImageCompressor.getPathFromUri(this, img);
                            pathList.add(path);
                        }
                        // Only the first selected video is compressed.
                        compressVideo(pathList.get(0));
                    }
                    return;

                case 102:
                    String picPath = data.getStringExtra("data");

                    if (!TextUtils.isEmpty(picPath)) {
                        String[] strs = picPath.split("/");
                        // Takes the text after the last '/', e.g. "/a/b/c.jpg" gives "c.jpg".
                        String picName = strs[strs.length - 1];
                        List<String> picPaths = new ArrayList<>();
                        picPaths.add(picPath);

                        if (compressMode == 1) {
                            // The code 8212 passed here is the one onEventBusCome uploads on.
                            fileHelper.compressPhoto(picName, picPath, 1, uploadMode == 1, 8212);
                        } else {
                            if (uploadMode == 1) {
                                compressedPaths.clear();
                                compressAndUpload(picPaths, 0, true, uploadMode);
                            } else {
                                // Uploads the captured photo as taken, with no compression.
                                UploadManager.getInstance().uploadFiles(picPaths, uploadListener);
                            }
                        }

                    }
                    return;
                case 103:
                    String videoPath = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(videoPath)) {
                        showProgress("正在上传...");
                        compressPaths = new ArrayList<>();
                        compressPaths.add(videoPath);
                        compressVideo(compressPaths.get(0));
                    }
                    return;
                case 105:
                    uris = Matisse.obtainResult(data);
                    if (uris != null && uris.size() > 0) {
                        pathList = new ArrayList<>();
                        for (Uri img : uris) {
                            path = ImageCompressor.getPathFromUri(this, img);
                            pathList.add(path);
                        }
                        compressedPaths.clear();
                        compressAndUpload(pathList, 0, true, 10);
                    }
                    // break, not return, so a 105 result also goes through the request-code check
                    // below.
                    break;
            }
        }

        if (requestCode == 10) {
            if (null == data) {
                return;
            }
            String qrcode = data.getStringExtra("result_string");
            if (TextUtils.isEmpty(qrcode))
                return;
            // Keeps the value of the first query pair, e.g. "x?id=42" splits to "id=42" and then
            // yields "42". Input without '?' or '=' is ignored.
            String[] strings = qrcode.split("[?]");
            if (strings.length < 2)
                return;
            String codes = strings[1];
            String[] pair = codes.split("=");
            if (pair.length < 2)
                return;
            qrcode = pair[1];
            if (null != resultCallback)
                resultCallback.onResult(qrcode);
        } else {
            // The single-Uri callback wins if both callbacks are set.
            if (uriCallback != null) {
                handleSingleResult(resultCode, data);
            } else if (uriArrayCallback != null) {
                handleMultiResult(resultCode, data);
            }
        }


    }

    /**
     * Compresses picPaths one at a time by calling itself from the compressor callback, then
     * uploads compressedPaths in one batch after the last index. For 3 paths where the second
     * fails, the chain continues and uploads 2 files. If all fail, uploadListener.onFailure is
     * called. An empty path, or a missing or zero-length file, ends the chain at that index with
     * no upload. index must be below picPaths.size().
     */
    private void compressAndUpload(List<String> picPaths, int index, boolean isCompress, int uploadMode) {
        if (picPaths != null && picPaths.size() != 0) {
            String picPath = picPaths.get(index);
            if (TextUtils.isEmpty(picPath)) {
                return;
            }
            if (!new File(picPath).exists() || new File(picPath).length() == 0) {
                showShortToast("上传的文件是空文件");
                return;
            }
            String[] str = picPath.split("/");
            String picName = str[str.length - 1];
            File compressFile;
            // uploadMode 10 saves through saveCompressBitmap. Any other mode uses saveBitmap, both
            // with the isCompress flag.
            if (uploadMode == 10) {
                compressFile = new File(fileHelper.saveCompressBitmap(picName, ImageEditor.loadImage(picPath, context), isCompress));
            } else {
                compressFile = new File(fileHelper.saveBitmap(picName, ImageEditor.loadImage(picPath, context), isCompress));
            }

            showProgress("压缩中...");
            FileCompressor.compress(this, compressFile, new FileCompressor.CompressCallback() {
                @Override
                public void onSuccess(File file) {
                    LogUtil.print("图片压缩成功" + index);
                    compressedPaths.add(file.getAbsolutePath());
                    // Only the last index triggers the upload, which keeps the batch to a single
                    // request.
                    if (index == picPaths.size() - 1) {
                        closeProgress();
                        showProgress("正在上传...");
                        UploadManager.getInstance().uploadFiles(compressedPaths, uploadListener);
                    } else {
                        compressAndUpload(picPaths, index + 1, isCompress, uploadMode);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    LogUtil.print("图片压缩失败" + index);
                    if (index == picPaths.size() - 1) {
                        closeProgress();
                        if (compressedPaths.isEmpty()) {
                            uploadListener.onFailure("", String.valueOf(error.getMessage()));
                        } else {
                            showProgress("正在上传...");
                            UploadManager.getInstance().uploadFiles(compressedPaths, uploadListener);
                        }
                    } else {
                        compressAndUpload(picPaths, index + 1, isCompress, uploadMode);
                    }
                }

                @Override
                public void onStart() {

                }
            });
        }
    }

    /**
     * Delivers at most one result per page request. On success the AttachmentItem goes to the page
     * as Gson JSON and the callback is cleared. On failure a toast is shown and the callback is
     * cleared without being called, so the page gets no reply.
     */
    UploadCallback<AttachmentItem> uploadListener = new UploadCallback<AttachmentItem>() {
        @Override
        public void onSuccess(AttachmentItem attachmentItem) {
            closeProgress();
            if (null != webClient.getJsCallback()) {
                Gson gson = new Gson();
                String attachment = gson.toJson(attachmentItem);
                LogUtil.print("附件数据：" + attachment);
                webClient.getJsCallback().onResult(attachment);
                webClient.setJsCallback((JsBridge.ResultCallback) null);
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            closeProgress();
            ToastUtils2.showToast("上传失败:" + errorMsg);
            if (null != webClient.getJsCallback()) {
                webClient.setJsCallback((JsBridge.ResultCallback) null);
            }
        }
    };


    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);

        int type = eventMessage.getCode();
        switch (type) {
            case MsgConstant.SELECT_PIC_SUCCESS:
                List<String> paths = (List<String>) eventMessage.getData();
                Log.e("=========", "收到压缩的图片：" + paths);
                showProgress("正在上传...");
                UploadManager.getInstance().uploadFiles(paths, uploadListener);
                break;
            case 8212:
                List<String> photos = (List<String>) eventMessage.getData();
                Log.e("=========", "拍照后收到压缩的图片：" + photos);
                showProgress("正在上传...");
                UploadManager.getInstance().uploadFiles(photos, uploadListener);
                break;
            case 104:
                List<String> files = (List<String>) eventMessage.getData();
                if (files != null && files.size() > 0) {
                    showProgress("正在上传...");
                    UploadManager.getInstance().uploadFiles(files, uploadListener);
                }
                break;
        }
    }

    /**
     * Does nothing unless external storage reports "mounted". Otherwise it writes
     * "<cacheDir>/temp_<name>", records the source in videoPath and the output in filePaths, and
     * starts FFmpeg with a progress dialog.
     */
    private void compressVideo(String videoPath) {
        String[] strs = videoPath.split("/");
        String videoName = strs[strs.length - 1];
        if ("mounted".equals(Environment.getExternalStorageState())) {
            cacheDir = DataServiceProvider.getInstance().getDirPath(7);
            File folder = new File(cacheDir);
            if (!folder.exists())
                folder.mkdirs();
            String out = cacheDir + "/temp_" + videoName;
            filePaths.clear();
            filePaths.add(out);
            this.videoPath = videoPath;
            LogUtil.trace("======", "压缩前视频文件：" + videoPath);
            LogUtil.trace("======", "压缩后视频文件：" + out);
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);

            String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Missing rotation metadata counts as 0.
            int rotate = rotation == null ? 0 : Integer.parseInt(rotation);
            LogUtil.e("rotation " + rotation);

            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int widths = Integer.valueOf(width);
            LogUtil.e("width " + widths);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            try {
                retr.release();
            } catch (Exception e) {
                LogUtil.e("release " + e);
            }
            int heights = Integer.valueOf(height);
            LogUtil.e("height " + heights);

            // The 4K check ignores orientation, so both 3840x2160 and 2160x3840 take the 4K
            // command. Rotation is passed only to that command.
            int max = heights > widths ? heights : widths;
            int min = heights > widths ? widths : heights;

            String[] commands;
            if (max == 3840 && min == 2160) {
                commands = FFmpegCommandUtils.get4kCompressCommand(videoPath, out, rotate);
            } else {
                commands = FFmpegCommandUtils.getCompressCommand(videoPath, out);
            }
            compressSubscriber = new VideoCompressSubscriber(this);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(compressSubscriber);
            compressSubscriber.showProgressDialog();
        }
    }


    /**
     * 上传文件，压缩后的文件比原文件大时改为上传原文件
     */
    protected void uploadVideo() {
        final File outFile = new File(filePaths.get(0));
        File inFile;
        if (!TextUtils.isEmpty(videoPath)) {
            inFile = new File(videoPath);
            if (inFile.exists() && outFile.exists() && inFile.length() < outFile.length()) {
                filePaths.clear();
                filePaths.add(inFile.getAbsolutePath());
            } else {
                inFile = outFile;
            }
        } else {
            inFile = outFile;
        }
        checkSizeAndUpload(inFile);
    }

    /**
     * The listener is set again on every call. Confirm uploads the uncompressed videoPath, still
     * through the size check.
     */
    protected void showTipDialog(String content) {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this);
        }
        tipDialog.show();
        tipDialog.setContent(content);
        tipDialog.setOnClickBtnListener(new TipDialog.OnClickBtnListener() {
            @Override
            public void onCancel(View view) {
                tipDialog.dismiss();
            }

            @Override
            public void onConfirm(View view) {
                filePaths.clear();
                filePaths.add(videoPath);
                checkSizeAndUpload(new File(videoPath));
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Uploads filePaths, not inFile, so callers first make filePaths hold the same file. Limits
     * apply only when fileType is 5 and inFile is an existing regular file. For example, maxSize
     * 50 rejects files over 52,428,800 bytes. Whole-number limits are shown as "50" and fractional
     * ones as "2.5".
     */
    private void checkSizeAndUpload(File inFile) {
        if (inFile.exists() && inFile.isFile() && fileType == 5) {
            double size = inFile.length();
            if (size > maxSize * 1024 * 1024) {
                int max_size = (int) maxSize;
                if (max_size == maxSize) {
                    showShortToast(getString(R.string.file_max_size_text, "" + max_size));
                } else {
                    showShortToast(getString(R.string.file_max_size_text, "" + maxSize));
                }
                return;
            } else if (size < minSize * 1024 * 1024) {
                int min_size = (int) minSize;
                if (min_size == minSize) {
                    showShortToast(getString(R.string.file_min_size_text, "" + min_size));
                } else {
                    showShortToast(getString(R.string.file_min_size_text, "" + minSize));
                }
                return;
            }
        }
        showProgress("正在上传...");
        UploadManager.getInstance().uploadFiles(filePaths, uploadListener);
    }


    public void deleteEditImage() {
        // Clears the image-editor cache on a background thread, so the UI thread is not blocked by
        // file deletion.
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                ImageEditor.clearCache();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the FFmpeg subscriber and destroys the WebView before the cached files are
        // deleted.
        if (compressSubscriber != null) compressSubscriber.release();
        if (webView != null) webView.destroy();

        if (filePaths != null) {
            filePaths.clear();
            filePaths = null;
        }
        //删除视频拍摄或者选择的缓存
        UploadManager.getInstance().deleteFile(new File(cacheDir));

        deleteEditImage();
    }

    @Override
    public void goGIO(String event) {
        super.goGIO(event);
    }


}
