/*
 * Handles the app's version-check result and drives the update flow. A CHECK_VERSION event decides
 * among going to the main screen, prompting the user, installing an APK already in the app's
 * download folder, or binding DownloadService to download one. DownloadService progress is
 * forwarded to the subclass's onProgressListener, and a forced download also calls
 * onUpdateView(true). cdTimer, once started, jumps to the main screen after two seconds unless a
 * CHECK_VERSION result cancels it first. onDestroy cancels the timer and unbinds the service only
 * if binding succeeded.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.controller.CheckUpdateController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.service.DownloadService;
import com.pelvetra.intelligentcouplet.util.DialogHelper;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 父类
 */

public abstract class BaseUpdateActivity extends BaseActivity {

    /**
     * Replaced from each successful result. Failure paths go to the main screen only when it is 0,
     * so a manual check stays on the current screen.
     */
    private int enterType = 0;//默认是0 自动检查，其他值为点击检查
    protected String TAG;
    /**
     * Holds the return value of bindService, so onDestroy unbinds only a connection that was
     * actually bound; unbinding an unbound connection throws IllegalArgumentException.
     */
    private boolean isBindService;

    /**
     * Lasts 2000 ms with 1000 ms ticks; ticks are ignored and only the finish matters.
     */
    protected CountDownTimer cdTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if(event!=null){
            closeProgress();
            switch (event.getCode()) {
                case MsgConstant.CHECK_VERSION:
                    cdTimer.cancel();
                    VersionInfo v;
                    if (event != null) {
                        HttpResult<VersionInfo> result = (HttpResult<VersionInfo>) event.getData();
                        if (result != null && result.data != null) {
                            v = result.data;
                            if (result.isSuccess()) {
                                // A stored download id other than -1 means a download was already
                                // recorded, so the whole check is skipped; only an automatic check
                                // then moves on to the main screen.
                                long downId = PreferenceManager.getDefaultSharedPreferences(context).getLong("extra_download_id", -1);
                                if (downId != -1) {
                                    if (v.getEnterType() == 0) {
                                        CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                                    }
                                    return;
                                }
                                int versionCode = v.getVersionsCode();
                                enterType = v.getEnterType();//0是启动，1是点击
                                // Kept in fields because the dialog's confirm listener reads them
                                // after this method returns.
                                downUrl = v.getDown();
                                fileName = v.getVersionsName();
                                // An update is offered only when the installed version code is
                                // lower, e.g. installed 5 against server 6; an equal or higher
                                // code counts as up to date.
                                if (Utils.getVersionCode(context) < versionCode) {
                                    //安装包路径
                                    String apkUrl =context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+fileName;
                                    File file = new File(apkUrl);
                                    // A forced update never reaches the main screen here: it
                                    // either installs the existing file or starts the download and
                                    // lets the subclass show its update view.
                                    if(v.getIsForce() == 1){//强制更新
                                        //先查询已下载的安装包，有安装包直接安装，无则重新下载
                                        if (file.exists()){
                                            Utils.installAPK(context, apkUrl);
                                        }else {
                                            bindService(downUrl,fileName);
                                            onUpdateView(true);
                                        }
                                    }else{
                                        // For an optional update, confirming installs the existing
                                        // file or starts a background download; an automatic check
                                        // then continues to the main screen. Declining moves on
                                        // only for an automatic check.
                                        DialogHelper.alertDialogShow(this,"是否更新到最新版本？",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        String apkUrl =context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/"+fileName;
                                                        File file = new File(apkUrl);
                                                        if (file.exists()){
                                                            Utils.installAPK(context, apkUrl);
                                                        }else {
                                                            bindService(downUrl,fileName);
                                                            if(enterType == 0){
                                                                CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                                                            }
                                                        }
                                                    }
                                                },
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        if(enterType == 0){
                                                            CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                                                        }
                                                    }
                                                });
                                    }
                                } else {
                                    // A manual check reports that the app is up to date, while an
                                    // automatic check simply continues.
                                    if (enterType == 1) {
                                        tipShort
                                                ("当前已是最新版本!");
                                    } else {
                                        CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                                    }
                                }
                            } else {
                                if (enterType == 0) {
                                    CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                                }
                            }
                        } else {
                            if (enterType == 0) {
                                CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                            }
                        }
                    } else {
                        if (enterType == 0) {
                            CheckUpdateController.jumpToMain(BaseUpdateActivity.this);
                        }
                    }
                    break;
                case MsgConstant.NETWORK_ERROR:
                    // Showing the dialog only when it is hidden avoids stacking repeated
                    // network-error prompts.
                    if (!promptDialog.isShowing()) {
                        promptDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    abstract void onUpdateView(boolean isService);

    /**
     * conn passes true as erro with every progress callback.
     */
    abstract void onProgressListener(float fraction, boolean erro);


    /**
     * 绑定service
     * @param urlString
     */
    public void bindService(String urlString,String versionName){
        Intent intent = new Intent(this,DownloadService.class);
        intent.putExtra("download_url", urlString);
        intent.putExtra("file_name", versionName);
        isBindService = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    /**
     * On connect, registers a listener that relays each progress fraction to onProgressListener; a
     * disconnect is ignored.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = binder.getService();
            downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float fraction) {
                    onProgressListener(fraction,true);
                }
            });
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private String downUrl,fileName;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending timer from opening the main screen after this activity is
        // gone.
        cdTimer.cancel();

        if(conn!=null) {
            if (isBindService) {
                unbindService(conn);
            }
        }

    }
}
