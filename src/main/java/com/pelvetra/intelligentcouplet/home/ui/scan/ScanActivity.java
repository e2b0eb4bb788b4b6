/*
 * Hosts a zxing CaptureFragment under a toolbar and hands back whatever it decodes. initViews
 * installs the fragment with scanListener as its callback and reads the caller's callbackCode.
 * When a scan succeeds or fails, scanListener either sets an activity result or posts event code
 * 3104 on the app's event bus, then finishes the screen. sdtClick toggles the camera torch through
 * the library's CameraManager singleton. onDestroy reaches into the fragment by reflection to
 * release its private MediaPlayer.
 */
package com.pelvetra.intelligentcouplet.home.ui.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.lang.reflect.Field;

public class ScanActivity extends BaseActivity {
    private CaptureFragment captureFragment;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Read once from the launching intent. When it equals Activity.RESULT_OK (-1), the decode is
     * returned as an activity result; any other value sends it over the event bus instead.
     */
    private int callbackCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    /**
     * Uses plain startActivity; the caller picks how the scan result is delivered through
     * callbackCode, which scanListener checks.
     */
    public static void start(Context context, int callbackCode) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("callbackCode", callbackCode);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, toolbarTitle, "扫一扫");
        setImmersiveBarHeight(toolbar);
        // setFragmentArgs gives the fragment the activity_scan_code layout before it is attached;
        // the fragment is then placed into fl_my_container, replacing anything already there.
        CodeUtils.setFragmentArgs(captureFragment = new CaptureFragment(), R.layout.activity_scan_code);
        captureFragment.setAnalyzeCallback(scanListener);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_my_container, captureFragment)
                .commit();
        // The default -1 equals Activity.RESULT_OK, so an intent without this extra takes the
        // setResult branch in scanListener.
        callbackCode = getIntent().getIntExtra("callbackCode", -1);
        // isOpen is static and outlives any one activity, so it is reset here; without this, the
        // first torch tap on a new screen could turn the light off instead of on.
        isOpen = false;
    }

    public static boolean isOpen = false;

    /**
     * 闪光灯
     */
    public void sdtClick(View view) {
        System.out.println("手电筒");
        (ScanActivity.this).isOpen = !isOpen;
        ImageView imageView = (ImageView) view;
        // Uses the camera that the capture fragment opened. The parameters are read, changed and
        // written back as a whole, because Camera.setParameters applies the full parameter set.
        Camera camera = CameraManager.get().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        if (isOpen) {
            imageView.setImageResource(R.drawable.ic_lamp_on);
            //开闪光灯
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);

        } else {
            imageView.setImageResource(R.drawable.ic_lamp_off);
            //关闪光灯
            view.setFocusable(false);
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反射获取扫码提示音的MediaPlayer并释放
        Class clazz = CaptureFragment.class;
        try {
            Field field = clazz.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer)field.get(captureFragment);
            if(mediaPlayer != null){
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.release();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }
    /**
     * Both callbacks end in finish(). On success, result_type is 1 and result_string holds the
     * decoded text. On failure, result_type is 2 with an empty string, or event 3104 is posted
     * with null instead of text.
     */
    CodeUtils.AnalyzeCallback scanListener = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            if (callbackCode == Activity.RESULT_OK) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                resultIntent.putExtras(bundle);
                ScanActivity.this.setResult(Activity.RESULT_OK, resultIntent);
            } else {
                //通过事件总线回传扫码结果
                EventBusHelper.getInstance().post(EventMessage.create(3104, result));
            }
            ScanActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            if (callbackCode == Activity.RESULT_OK) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                resultIntent.putExtras(bundle);
                ScanActivity.this.setResult(Activity.RESULT_OK, resultIntent);
            } else {
                // Null data on the same event code lets subscribers tell a failed decode from a
                // successful one.
                EventBusHelper.getInstance().post(EventMessage.create(3104, null));
            }
            ScanActivity.this.finish();
        }
    };

    @Override
    public void goGIO(String pageName) {
        super.goGIO(pageName);
    }
}
