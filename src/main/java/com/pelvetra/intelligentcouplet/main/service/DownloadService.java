package com.pelvetra.intelligentcouplet.main.service;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;

import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Bound service that enqueues one DownloadManager download each time it is bound and reports its
 * progress to a listener on the main thread.
 */
public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";
    public static final String BUNDLE_KEY_FILE_NAME = "file_name";
    public static final int HANDLE_DOWNLOAD = 1;
    public static final float PROGRESS_FAILED = 2;
    private DownloadBinder binder;

    private OnProgressListener onProgressListener;

    private String downloadUrl;
    private String fileName;
    private DownloadManager downloadManager;
    private long downloadId;
    private Activity activity;
    private BroadcastReceiver downLoadBroadcast;
    private DownloadChangeObserver downloadObserver;
    private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    public class DownloadBinder extends Binder {

        public DownloadService getService() {
            return DownloadService.this;
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Both extras must be present: Uri.parse and fileName.contains in downloadFile throw on
        // null.
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        fileName = intent.getStringExtra(BUNDLE_KEY_FILE_NAME);
        downloadFile(downloadUrl, fileName);
        return binder;
    }

    private void downloadFile(String downloadUrl, String fileName) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The observer's constructor creates the scheduled executor, so it must be built before
        // the observer is registered and onChange can fire.
        downloadObserver = new DownloadChangeObserver();

        registerContentObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // Only names containing ".apk" get a visible system notification; other files download
        // without one.
        if (fileName.contains(".apk")) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        } else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        }
        request.setAllowedOverRoaming(false); //不允许漫游
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        downloadId = downloadManager.enqueue(request);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The enqueue id is kept under "extra_download_id" in the default preferences; commit
        // writes it synchronously.
        sp.edit().putLong("extra_download_id", downloadId).commit(); //将id保存至sp文件中
    }

    /**
     * Each change notification from the downloads provider adds another once-per-second progress
     * poll on the single worker thread. None is cancelled before close() shuts the executor down.
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // downLoadHandler is an instance field, so it already exists here and onChange is
            // delivered on the looper it was created on.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor(); //创建一个工作线程
        }

        @Override
        public void onChange(boolean selfChange) {
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 1, TimeUnit.SECONDS); //定时任务方法
        }
    }

    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onProgressListener != null) {
                if (HANDLE_DOWNLOAD == msg.what) {
                    // A failed download is reported as PROGRESS_FAILED, which no fraction reaches.
                    if (msg.obj instanceof Integer && (Integer) msg.obj == DownloadManager.STATUS_FAILED) {
                        onProgressListener.onProgress(PROGRESS_FAILED);
                        return;
                    }
                    // Drops samples whose total is unknown (-1 or 0) or smaller than the bytes
                    // read, so progress stays within 0..1; for example 512 of 2048 bytes gives
                    // 0.25.
                    if (msg.arg1 >= 0 && msg.arg2 > 0 && msg.arg1 <= msg.arg2) {
                        onProgressListener.onProgress(msg.arg1 / (float) msg.arg2);
                    }
                }
            }
        }
    };

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // Runs on the executor thread; bytes and total go in arg1 and arg2, and the status goes in
        // obj.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    private int[] getBytesAndStatus(long downloadId) {
        // If no row matches the id, these defaults are returned and handleMessage discards them.
        int[] bytesAndStatus = new int[]{
                -1, -1, 0
        };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor is shut down and pending messages are cleared before unregistering, so no
        // progress reaches the listener after destroy.
        close();
        unregisterContentObserver();
        LogUtil.i(TAG, "下载任务服务销毁");
    }

    private void registerContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver); //注册内容观察者
        }
    }

    private void unregisterContentObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver); //取消注册内容观察者
        }
    }

    private void close() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            // A null token removes every pending message and callback.
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }
}
