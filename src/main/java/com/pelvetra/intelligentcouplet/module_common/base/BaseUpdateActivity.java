/*
 * Handles update-check results and network errors that arrive as EventBus messages. For a
 * successful CHECK_VERSION result meant for this screen, and only when no download id is stored in
 * preferences, it compares the server's version code with the installed one. If the server's code
 * is higher, it installs an APK that is already in the downloads folder, binds DownloadService to
 * fetch one, or first asks the user when the update is not forced. Once the service connects,
 * download progress reaches subclasses through onProgressListener, and onDestroy releases the
 * binding.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.service.DownloadService;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityStack;
import com.pelvetra.intelligentcouplet.module_common.util.DialogUtils;
import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseUpdateActivity extends BaseActivity {
    protected String TAG;
    /**
     * Overwritten by every CHECK_VERSION result that gets past the checks, so the "already latest"
     * toast depends on the latest result only.
     */
    private int enterType = 0;//0为自动进入、1为手动进入
    private String downUrl;
    /**
     * The confirm dialog's positive button reads this field when it is clicked, not when the
     * dialog is built, so a later result can change which file it installs or downloads.
     */
    private String fileName;//xxx.apk

    /**
     * Holds bindService's return value so that onDestroy unbinds only after a bind the system
     * accepted.
     */
    private boolean isBindService;

    /**
     * MAIN thread mode lets the dialogs, toasts and service binding below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event == null) return;

        // Runs for every event code before the switch, so a spinner shown for the request is
        // cleared even when the result is then ignored.
        closeProgress();

        switch (event.getCode()) {
            case MsgConstant.CHECK_VERSION://检查版本更新数据
                if (event == null) {
                    return;
                }

                String uuid = event.getUuid();
                // A non-empty uuid belonging to another screen drops the event; an empty uuid is
                // accepted by every subscriber.
                if (!TextUtils.isEmpty(uuid) && !uuid.equals(BaseUpdateActivity.this.uuid)) {
                    return;
                }
                HttpResult httpResult = (HttpResult) event.getData();
                if (httpResult == null || httpResult.data == null) {
                    return;
                }

                final VersionInfo versionInfo = (VersionInfo) httpResult.data;
                if ( !httpResult.isSuccess() ) {
                    return;
                }

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // -1 is the default when the key is missing, so any other stored id stops the
                // check before any dialog or download starts.
                long downloadId = preferences.getLong("extra_download_id", -1);
                if (downloadId != -1) {//后台一直此在下载状态，不做任何更新
                    return;
                }


                int updateVersionCode = versionInfo.getVersionsCode();
                enterType = versionInfo.getEnterType();
                downUrl = versionInfo.getDown();
                fileName = versionInfo.getVersionsName();

                try {
                    //带上后缀 拼接上 versionsCode
                    fileName = versionInfo.getVersionsName().split("\\.")[0] + "_" + versionInfo.getVersionsCode() + ".apk";
                } catch (Exception e) {
                    // On failure, such as a null version name, fileName keeps the raw version name
                    // assigned just above.
                    e.printStackTrace();
                }

                int versionCode = StatusBarUtils.getVersionCode(context);
                // Only a strictly higher server code starts an update; equal or lower codes fall
                // through to the toast branch.
                if (versionCode < updateVersionCode) {
                    String dirPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
                    String apkPath = dirPath + "/" + fileName;
                    File file = new File(apkPath);
                    // Forced updates (isForce 1) skip the prompt; onUpdateView(true) is called
                    // only when a download starts, not when a cached APK is installed.
                    if (versionInfo.getIsForce() == 1) {
                        if (file.exists()) {
                            StatusBarUtils.installApk(context, apkPath);
                        }else {
                            bindService(downUrl, fileName);
                            onUpdateView(true);
                        }
                    } else {
                        DialogUtils.showConfirmDialog(this, "是否更新到最新版本？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The path is rebuilt at click time from the current fileName
                                // field.
                                String dirPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString();
                                String apkPath = dirPath + "/" + fileName;
                                File file = new File(apkPath);
                                if (file.exists()) {
                                    StatusBarUtils.installApk(context, apkPath);
                                } else {
                                    bindService(downUrl, fileName);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //缓存  消息通知状态设置为false和更新时间
                                SpUtils.put (BaseUpdateActivity.this, "version_notification", false);
                                SpUtils.put (BaseUpdateActivity.this, "notification_time", new Date().getTime() );
                            }
                        });
                    }
                } else {
                    if (enterType == 1) {//手动进入的才出
                        showShortToast("当前已是最新版本!");
                    }
                }
                break;
            case MsgConstant.NETWORK_ERROR://仅在栈顶页面弹出提示框
                // promptDialog is reused, so the isShowing check keeps repeated errors from
                // reopening it, and finishing screens never show it.
                if (!promptDialog.isShowing() && !context.isFinishing()) {
                    if (ActivityStack.getInstance().getCurrentActivity() == this) {
                        promptDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }



    public abstract void onUpdateView(boolean isLogin);
    /**
     * Sends the URL and file name to DownloadService as intent extras; BIND_AUTO_CREATE creates
     * the service if it is not running, and every call binds through the same conn.
     */
    public void bindService(String downloadUrl, String fileName) {
        Intent it = new Intent(this, DownloadService.class);
        it.putExtra("download_url", downloadUrl);
        it.putExtra("file_name", fileName);
        isBindService = bindService(it, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Wires the bound service's progress callback to this activity as soon as the connection is
     * made.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) iBinder;
            DownloadService service = binder.getService();

            service.setOnProgressListener(new DownloadService.OnProgressListener() {
                @Override
                public void onProgress(float bfb) {
                    // PROGRESS_FAILED is a sentinel value; only other values are passed on, always
                    // with isDownload true.
                    if (bfb == DownloadService.PROGRESS_FAILED) {
                        ToastUtils2.showToast("下载失败");
                    } else {
                        onProgressListener(bfb, true);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public abstract void onProgressListener(float bfb, boolean isDownload);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding without an accepted bind would throw, hence the isBindService guard.
        if (conn != null && isBindService) {
            unbindService(conn);
        }
    }
}
