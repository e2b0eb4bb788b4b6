package com.pelvetra.intelligentcouplet.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.controller.LBSUploadController;
import com.pelvetra.intelligentcouplet.listener.LocationCallBackListener;
import com.pelvetra.intelligentcouplet.util.LogUtils;

/**
 * 定位轨迹上报
 * 失败时
 * 轮询次数达到15次关闭  间隔时间 40秒,80秒,160秒,之后固定180秒
 * 成功时
 * 间隔时间固定 180秒
 */
public class LBSUploadService extends Service {
    private static final String TAG = LBSUploadService.class.getSimpleName();
    /**
     * The failure delay doubles before each use: 40 s, 80 s, 160 s, then it is capped at 180 s.
     */
    private static final int DEFAULT_FAILURE_TIME = 20 * 1000;
    private static final int SUCCESSFULTIME = 180 * 1000;
    private static final int FAILURECOUNT = 15;
    private static final int WHAT = 1;
    private int currentFailureTime = DEFAULT_FAILURE_TIME;
    private int currentFailureCount = 0;
    /**
     * True while started through navTo(…, 2). Cleared by navTo(…, 3) or after FAILURECOUNT
     * consecutive failures.
     */
    public static boolean isSign = false;
    private LBSUploadController lbsController;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, "onBind");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "123onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.lbsController = new LBSUploadController();
        // This only posts a message, so the first location request runs after onCreate returns.
        Loopers(WHAT);
        LogUtils.d(TAG, "123onCreate");
        NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26+ a service started with startForegroundService must call startForeground with
        // a notification on a registered channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }
    }

    private boolean isFirst = true;
    private void Loopers(int type) {
        if (mHandler == null) {
            stopSelf();
        }
        // Pending ticks are cleared first so only one cycle is ever scheduled, whichever callback
        // arrives.
        mHandler.removeCallbacksAndMessages(null);
        // Success or start resets the backoff. The very first call fires at once; later ones wait
        // 180 s.
        if (type == WHAT) {  //初始化状态
            currentFailureCount = 0;
            currentFailureTime = DEFAULT_FAILURE_TIME;
            if (isFirst) {
                mHandler.sendEmptyMessageDelayed(WHAT,0);
                isFirst = false;
            }else {
                mHandler.sendEmptyMessageDelayed(WHAT,SUCCESSFULTIME);
            }
        } else {  //失败后延迟的时间 成功时设定为恒定值 3分钟
            // 20 s → 40 s on the first failure, 80 s on the second, and so on.
            currentFailureTime = currentFailureTime + currentFailureTime;
            currentFailureCount++;
            if (currentFailureTime > SUCCESSFULTIME) {
                currentFailureTime = SUCCESSFULTIME;
            }
            mHandler.sendEmptyMessageDelayed(WHAT, currentFailureTime);
            // The delayed tick is already queued, but onDestroy removes it once stopSelf takes
            // effect.
            if (currentFailureCount >= FAILURECOUNT) {   //轮询超过次数取消轮询
                stopSelf();

                isSign = false;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT:
                    sendMessage();
                    break;
            }
        }
    };

    private void sendMessage() {
        LogUtils.d(TAG,"123 QuerySignStatusListener SuccessfulIn");
        // Chain: locate, then upload; each outcome reschedules through Loopers. A location failure
        // counts as a failure too.
        lbsController.startlocation(locationCallBackListener);
    }


    LBSUploadController.LBSUploadCallBackListener lbsUploadCallBackListener = new LBSUploadController.LBSUploadCallBackListener() {
        @Override
        public void Successful() {
            LogUtils.d(TAG,"123 LBSUploadCallBackListener Successful");
            Loopers(WHAT);
        }

        @Override
        public void Failure() {
            LogUtils.d(TAG,"123 LBSUploadCallBackListener Failure");
            Loopers(WHAT + 1);
        }
    };

    /**
     * 定位回调
     */
    LocationCallBackListener locationCallBackListener = new LocationCallBackListener() {
        @Override
        public void locationSuccessful(SavePointInfoReq msg) {
            LogUtils.d(TAG,"123 LocationCallBackListener locationSuccessful");
            lbsController.startLBSUpload(lbsUploadCallBackListener, msg);
        }

        @Override
        public void locationFailure(String msg) {
            LogUtils.d(TAG,"123 LocationCallBackListener locationFailure="+msg);
            //开启轮询
            Loopers(WHAT + 1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (lbsController != null) {
            lbsController.unregisterReceive();
            lbsController = null;
        }
        LogUtils.d(TAG,"123 onDestroy unregisterReceive");
    }

    /**
     * 2 starts the service and 3 stops it; any other type does nothing.
     */
    public static void navTo(Activity context, int type) {
        Intent intent = new Intent(context, LBSUploadService.class);
        if (type == 2) {
            isSign = true;
            LogUtils.d(TAG,"123 navTo startService");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } else if (type == 3) {
            LogUtils.d(TAG,"123 navTo stopService");
            context.stopService(intent);
            isSign = false;
        }
    }

    public static  final String CHANNEL_ID_STRING = "service_01";
}
