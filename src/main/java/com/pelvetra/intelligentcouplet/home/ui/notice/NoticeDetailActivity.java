/*
 * Displays one notice page in a WebView and handles the links inside it: PDF attachments are
 * opened from local storage or downloaded first, and other links go to an external app. The notice
 * path comes from the "noticePath" intent extra and is appended to ApiConfig.baseUrl. A PDF link
 * with no local copy starts DownloadService through a bound connection, which reports progress to
 * a listener. When the service reports completion or failure, the activity unbinds and either
 * shows a toast or opens AccessoryDetailActivity on the downloaded file. The fileName field
 * carries the name from the link handler to that later callback.
 */
package com.pelvetra.intelligentcouplet.home.ui.notice;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.config.ApiConfig;
import com.pelvetra.intelligentcouplet.main.service.DownloadService;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.AccessoryDetailActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.io.File;
import java.util.HashMap;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webView)
    WebView          mWebView;
    @BindView(R.id.file_space_LL) LinearLayout fileSpaceLL;
    private String noticePath;
    /**
     * Base name of the attachment most recently tapped. The download callback reads it when the
     * download ends, not when it started.
     */
    private String fileName = null;

    /**
     * True only while bindService reported success and the connection has not yet been released.
     * It guards against unbinding twice, from the callback and from onDestroy.
     */
    private boolean serviceBound;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = downloadBinder.getService();
            downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    // Only an exact 1.0f or the service's failure constant ends the download here.
                    // Intermediate values do nothing, and the progress indicator stays up.
                    if (progress == 1.0f || progress == DownloadService.PROGRESS_FAILED) {//下载结束
                        closeProgress();
                        // The first terminal report unbinds and clears the flag, so a later report
                        // or onDestroy does not unbind again. Both branches then show the same
                        // toast or open the same file.
                        if (serviceConnection != null && serviceBound) {
                            serviceBound = false;
                            unbindService(serviceConnection);
                            if (progress == DownloadService.PROGRESS_FAILED) {
                                ToastUtils2.showToast("下载失败!");
                            } else {
                                // The expected path is the app-specific Downloads directory plus
                                // the base name. This is the same place the pdf branch below
                                // checks for an existing copy.
                                String fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                        + "/"
                                        + fileName;
                                openAccessoryDetail(fileName, fileUrl);

                            }
                        } else {
                            if (progress == DownloadService.PROGRESS_FAILED) {
                                ToastUtils2.showToast("下载失败!");
                            } else {
                                String fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                        + "/"
                                        + fileName;
                                openAccessoryDetail(fileName, fileUrl);

                            }
                        }

                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initViews() {
        readArguments();
        loadNoticeContent();
    }

    private void readArguments() {
        setupToolbar(toolbar, toolbarTitle, "公告详情");
        Intent intent = getIntent();
        if (intent != null) {
            noticePath = getIntent().getStringExtra("noticePath");
        }
    }

    private void loadNoticeContent() {
        // Without a path nothing is loaded and no progress is shown.
        if (noticePath == null || noticePath.equals("")) {
            return;
        }

        showLoadProgress();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成
                closeProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Attachment links are recognised by their "filename" and "type" query parameters.
                // For example, a URL ending "?type=pdf&filename=docs/a.pdf" gives the type "pdf"
                // and the file name "a.pdf".
                Uri datUri1 = Uri.parse(url);
                fileName = toBaseName(datUri1.getQueryParameter("filename"));
                String fileType = datUri1.getQueryParameter("type");
                // A link missing either parameter, or whose file name reduces to "", lands in this
                // empty branch. It is ignored, because the method still returns true.
                if (fileType == null || fileType.equals("") || fileName == null || fileName.equals("")) {

                } else if (fileType.equals("pdf")) {
                    String fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                            + "/"
                            + fileName;
                    File file = new File(fileUrl);
                    // Only a missing local copy triggers a download; an existing file with the
                    // same name is opened as is.
                    if (!file.exists()) {
                        bindService(url, fileName);
                    } else {
                        fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                                + "/"
                                + fileName;
                        openAccessoryDetail(fileName, fileUrl);

                    }
                } else if (Patterns.WEB_URL.matcher(url).matches()) {
                    // Reached only for links that carry both parameters with a type other than
                    // "pdf". Those matching a web URL are handed to whatever app handles
                    // ACTION_VIEW.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);//设置Action
                    intent.setData(Uri.parse(url));//设置路径
                    startActivity(intent);//开启指定网址的活动
                }
                // Returning true for every URL keeps the WebView on the notice page; it never
                // navigates on its own.
                return true;
            }
        });


        WebSettings set = mWebView.getSettings();
        set.setJavaScriptEnabled(true); // 支持js功能
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        set.setAllowFileAccess(true);
        mWebView.loadUrl(ApiConfig.baseUrl + noticePath);
    }

    @Override
    protected void onDestroy() {
        // Unbinds a download that is still running, so the connection does not stay attached to a
        // destroyed activity.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
        }
        // The WebView is hidden and emptied before destroy, and the base class's WebView callbacks
        // are released afterwards. All of this happens before super.onDestroy.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            mWebView.removeAllViews();
            mWebView.destroy();
            releaseAllWebViewCallback();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }

    /**绑定服务下载文件*/
    public void bindService(String url, String fileName) {
        // This method overloads Context.bindService. The call below is the framework's
        // three-argument version, and its result sets serviceBound. The progress shown here is
        // closed by the listener in serviceConnection.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", url);
        intent.putExtra("file_name", fileName);
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        showLoadProgress();
    }
    /**
     * Keeps only the last path component, so "docs/a.pdf" becomes "a.pdf". "." and ".." become "",
     * which the caller treats as having no file name, and null stays null.
     */
    private static String toBaseName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name).getName();
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }
    /**打开文件*/
    private void openAccessoryDetail(String title,String fileUrl){
        // Passes the display title and the local file path to AccessoryDetailActivity through
        // ActivityNavigator, as a map keyed "fileName" and "fileUrl".
        HashMap<String,String>hashMap = new HashMap<>();
        hashMap.put("fileName",title);
        hashMap.put("fileUrl",fileUrl);
        ActivityNavigator.navigate(NoticeDetailActivity.this, AccessoryDetailActivity.class,hashMap);
    }
}
