/*
 * Runs the launch screen. It requests the permissions in Constants.PermissionCon.mPermissionList
 * at start and again whenever the activity restarts. Only when all of them are granted does it
 * start cdTimer and ask the controller to check the version. A normal denial retries after one
 * second, and a permanent denial shows a dialog that opens the app's permission settings or
 * finishes the activity. During an update the base class calls onUpdateView to reveal the progress
 * row and onProgressListener to fill the clip drawable and show the percentage.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.cons.Constants;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Splash做版本升级提醒
 */

public class SplashActivity extends BaseUpdateActivity implements OnPermission {


    /**
     * 左侧进度
     */
    @Bind(R.id.iv_image_clip_left)
    ImageView mClipLeftImageView;
    @Bind(R.id.progressLL)
    LinearLayout progressLL;
    @Bind(R.id.showTv)
    TextView showTv;


    @Override
    protected int getLayout() {

        return R.layout.activity_splash;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initView() {
        progressLL.setVisibility(View.GONE);
    }


    /**
     * 来自设置界面，需要动态请求权限
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the settings page restarts the activity, so permissions are asked again
        // here. Without this, a user who grants them in settings would return to a screen that
        // waits forever.
        requestFilePermission();
    }

    /**
     * 请求文件读取权限
     */
    private void requestFilePermission() {
        XXPermissions.with(this)
                .permission(Constants.PermissionCon.mPermissionList)
                .request(this);
    }

    private void initVar() {

        requestFilePermission();

    }


    @Override
    protected boolean isRegisterEventBus() {

        return true;
    }


    @Override
    void onProgressListener(float percent, boolean downloadStatus) {

        // percent is a fraction, so 0.42 becomes 42. Values above 1 are capped at 100, but only
        // for the text.
        int l_progress = (int) (percent * 100);
        if (l_progress > 100) {
            l_progress = 100;
        }
        showTv.setText("版本更新进度（" + l_progress + "%）");
        // Drawable levels run from 0 to 10000, so 0.42 gives level 4200. This value is not capped
        // the way the text is.
        mClipLeftImageView.getDrawable().setLevel((int) (10000 * percent));
    }

    @Override
    void onUpdateView(boolean isDownloadSuccess) {
        // Shows the progress row and leaves the drawable at level 0, so later progress calls fill
        // it from empty.
        progressLL.setVisibility(View.VISIBLE);
        mClipLeftImageView.setImageLevel(10000);
        mClipLeftImageView.getDrawable().setLevel(0);

    }


    /**
     * 当点击到以后在询问框的时候，提示受到权限申请设置的帮助类
     */
    void onPermissionDialog() {
        new AlertDialog.Builder(SplashActivity.this)
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转到应用的权限界面
                        XXPermissions.gotoPermissionSettings(SplashActivity.this);
                        dialog.cancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Declining closes the splash, because it cannot go on without the
                        // permissions.
                        SplashActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .setMessage("您已经禁止了必要权限,是否现在去开启?")
                .show();
    }

    /**
     * 请求权限API
     *
     * @param permissions 已获得的权限列表
     * @param isAll       是否全权授权
     */
    @Override
    public void hasPermission(List<String> permissions, boolean isAll) {
        LogUtils.d("isAll" + isAll);
        if (isAll) {
            // The timer and version check start only when isAll is true; a partial grant leaves
            // the screen waiting.
            cdTimer.start();
            controller.checkVersion(0);
        }
    }

    /**
     * 请求权限失败回掉API
     *
     * @param permissions  获取权限失败的列表
     * @param isAlwaysFail 权限是否被永久拒绝了
     */
    @Override
    public void noPermission(List<String> permissions, boolean isAlwaysFail) {
        LogUtils.d("isAll===" + isAlwaysFail);
        // A permanent denial can no longer be asked for in-app, so only the settings dialog can
        // recover.
        if (isAlwaysFail) {
            //被永久拒绝授权了，请手动授予权限
            onPermissionDialog();
        } else {
            //会一直弹出权限申请提示
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestFilePermission();
                }
            }, 1000);
        }
    }

}
