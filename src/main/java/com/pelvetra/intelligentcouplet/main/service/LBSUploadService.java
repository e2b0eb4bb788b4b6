package com.pelvetra.intelligentcouplet.main.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.lbs.LbsUploader;
import com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.module_common.callback.LocationCallback;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

/**
 * 定时上报经纬度服务
 */
public class LBSUploadService extends Service {
    private static final String TAG = "LBSUploadService";

    private LbsUploader uploader;

    /**
     * 上报间隔时间，动态调整，暂定为20,40,80,160,180,180,180...
     */
    private int intervalMillis = 20 * 1000;
    /**
     * 上报定时器重试次数,最多重试15次
     */
    private int retryCount = 0;

    /**
     * 服务是否运行中
     */
    public static boolean running = false;

    private boolean firstRun = true;//第一次

    /**
     * Message what 1 triggers a locate. This is the only message this service posts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startLocating();
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(TAG, "onBind");
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The uploader must exist before the first locate runs. startLocating and the location
        // callback skip their work while it is null.
        uploader = new LbsUploader();
        //第一次定位
        scheduleNext(1);
        LogUtil.d(TAG, "123onCreate");
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On API 26+ a notification needs an existing channel, so the channel is created
            // before the builder uses its id.
            NotificationChannel channel = new NotificationChannel("service_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(getApplicationContext(), "service_01");
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        Notification notification = builder.build();
        // A service started with startForegroundService must call startForeground soon after, or
        // the system stops the app.
        startForeground(1, notification);
    }

    /**
     * 上报结果监听
     */
    LbsUploader.UploadCallback uploadListener = new LbsUploader.UploadCallback() {
        @Override
        public void onSuccess() {
            LogUtil.d(TAG, "123 LBSUploadCallBackListener Successful");
            scheduleNext(1);
        }

        @Override
        public void onFailure() {
            LogUtil.d(TAG, "123 LBSUploadCallBackListener Failure");
            scheduleNext(-1);
        }
    };


    /**
     * Status 1 means success and anything else failure. A success resets the backoff and waits 180
     * s (0 s on the first run). A failure doubles the delay before posting, capped at 180 s, so
     * retries run 40, 80, 160, 180, 180... seconds.
     */
    private void scheduleNext(int status) {
        if (handler == null) {
            stopSelf();
        }
        //每次调用都移除所有的handler消息，避免重复请求
        handler.removeCallbacksAndMessages(null);
        //上报成功，并重置参数
        if (status == 1) {
            retryCount = 0;
            intervalMillis = 20 * 1000;
            if (firstRun) {
                //第一次定位
                handler.sendEmptyMessageDelayed(1, 0);
                firstRun = false;
            } else {
                handler.sendEmptyMessageDelayed(1, 180 * 1000);
            }
        }
        //失败，开启定时器重试
        else {
            intervalMillis += intervalMillis;
            retryCount++;
            if (intervalMillis >= 180 * 1000) {
                intervalMillis = 180 * 1000;
            }
            // The retry is posted before the limit check. After the 15th consecutive failure,
            // onDestroy clears it from the handler queue.
            handler.sendEmptyMessageDelayed(1, intervalMillis);
            //最多重试15次
            if (retryCount >= 15) {
                stopSelf();
                running = false;
            }
        }
    }


    /**
     * 定位监听
     */
    LocationCallback locationListener = new LocationCallback() {
        @Override
        public void onLocationSuccess(SavePointInfoReq savePointInfoReq) {
            LogUtil.d(TAG, "123 LocationCallBackListener locationSuccessful");
            // The uploader is null after onDestroy, so a late location result is dropped and
            // nothing is rescheduled.
            if (uploader != null) {
                uploader.upload(uploadListener, savePointInfoReq);
            }
        }

        @Override
        public void onLocationFailure(String errorCode) {
            LogUtil.d(TAG, "123 LocationCallBackListener locationFailure=" + errorCode);
            // A location failure counts toward the same retry limit as an upload failure.
            scheduleNext(-1);
        }
    };

    /**
     * 开始定位
     */
    private void startLocating() {
        LogUtil.d(TAG, "123 QuerySignStatusListener SuccessfulIn");
        if (uploader != null) {
            uploader.requestLocation(locationListener);
        }
    }

    /**
     * navigationType: 2 启动服务，3 停止服务
     */
    public static void controlService(Activity controlActivity, int navigationType) {
        Intent serviceIntent = new Intent(controlActivity, LBSUploadService.class);
        if (navigationType == 2) {
            running = true;
            LogUtil.d(TAG, "123 navTo startService");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                controlActivity.startForegroundService(serviceIntent);
            } else {
                controlActivity.startService(serviceIntent);
            }

        } else if (navigationType == 3) {
            LogUtil.d(TAG, "123 navTo stopService");
            controlActivity.stopService(serviceIntent);
            running = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "123onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending locate messages are cleared so no locate runs after destroy. The uploader is
        // released and nulled so late callbacks are ignored.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (uploader != null) {
            uploader.release();
            uploader = null;
        }
        LogUtil.d(TAG, "123 onDestroy unregisterReceive");
    }
}
