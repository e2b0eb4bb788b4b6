/*
 * Opens a downloaded file in AccessoryDetailActivity, fetching it first when it is not yet on
 * disk. optPdf stores the context, URL and file name, then looks for the file in the app's
 * external downloads directory. If the file is there, it opens the detail screen right away.
 * Otherwise it binds DownloadService and shows a loading dialog. When the service reports full
 * progress, the callback unbinds, dismisses the dialog and opens the same path. The owner calls
 * close to release the binding and the dialog if it leaves before the download completes.
 */
package com.pelvetra.intelligentcouplet.manager;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.RequiresApi;

import com.pelvetra.intelligentcouplet.activity.AccessoryDetailActivity;
import com.pelvetra.intelligentcouplet.service.DownloadService;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.DialogHelper;

import java.io.File;
import java.util.HashMap;

public class PdfManager {

    /**
     * Kept after optPdf returns because the service callback and close both use it for unbinding
     * and for starting the activity.
     */
    private Context context;
    private String url, currentFileName;
    /**
     * Set from the result of context.bindService, and cleared by the completion callback after it
     * unbinds, so close then skips unbinding.
     */
    private boolean isBindService;
    private Dialog dialog;

    //保存参数
    private void init(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.currentFileName = fileName;
    }

    public void optPdf(Context context, String url, String fileName) {
        init(context, url, fileName);

        //判断下载的文件不存在，开启服务去下载
        String downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + currentFileName;
        final File file = new File(downloadDir);
        // Only existence is tested, so any file already at that path is opened as it is.
        if (!file.exists()) {
            bindService(url, currentFileName);
        } else {
            //下一个界面打开
            final String fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + currentFileName;
            nextActivity(fileUrl, "详情");
        }
    }

    /**
     * 方法描述：启动下载服务
     */
    private void bindService(String url, String currentFileName) {
        Intent it = new Intent(context, DownloadService.class);
        it.putExtra("download_url", url);
        it.putExtra("file_name", currentFileName);
        // BIND_AUTO_CREATE starts the service if it is not running; the URL and file name reach it
        // as intent extras.
        isBindService = context.bindService(it, conn, Context.BIND_AUTO_CREATE);

        // The dialog stays up until progress reaches 1 or close dismisses it.
        dialog = DialogHelper.loadingDialog(context, "加载中......");
        dialog.show();
    }

    /**
     * 方法描述：释放Service
     */
    public void close() {
        if (conn != null && isBindService) {
            context.unbindService(conn);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 方法描述：连接service
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            DownloadService ser = binder.getService();

            // The listener is attached to the bound service instance, so its progress reports come
            // back to this manager.
            ser.setOnProgressListener(new DownloadService.OnProgressListener() {
                @RequiresApi(api = Build.VERSION_CODES.FROYO)
                @Override
                public void onProgress(float progress) {
                    // This is an exact float comparison, so only a report of exactly 1.0 completes
                    // the flow; all other values are ignored.
                    if (progress == 1) {
                        if (conn != null && isBindService) {
                            isBindService = false;
                            context.unbindService(conn);
                        }

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        //下一个界面打开
                        final String fileUrl = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + currentFileName;
                        nextActivity(fileUrl, "详情");
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 方法描述：跳转页面
     */
    private void nextActivity(String fileUrl, String title) {
        HashMap<String, String> _bundle = new HashMap<String, String>();

        _bundle.put("fileUrl", fileUrl);
        _bundle.put("title", title);
        ActivityUtil.skipAnotherActivity(context, AccessoryDetailActivity.class, _bundle);
    }
}
