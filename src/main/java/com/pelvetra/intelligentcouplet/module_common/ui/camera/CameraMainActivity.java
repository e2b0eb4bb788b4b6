/*
 * Runs a full-screen camera screen that shows a live preview, captures one photo, stamps an
 * optional watermark from a MarkData intent extra onto it, and returns the saved file path to the
 * caller. Once the permission request grants access, a CameraSurfaceView is added and given this
 * activity as its CameraPreviewHost, whose callbacks resizeContent, onStartPreview and
 * onStopPreview size the preview and sync flash and light-sensor state. Capture goes from
 * onShutterClick through takePhoto to showCapturedPreview. On confirm, composeBitmap runs on the
 * main thread and saveImage on an IO thread, then the activity finishes with RESULT_OK. Fields
 * carry state between these steps: cropOffsetX and bottomOffset from resizeContent,
 * deviceOrientation from the orientation listener, and captureRotation frozen at capture time.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.ActivityCameraMainBinding;
import com.pelvetra.intelligentcouplet.module_common.config.CameraSettings;
import com.pelvetra.intelligentcouplet.module_common.bean.watermark.MarkData;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.h5.utils.TimerHandler;
import com.pelvetra.intelligentcouplet.module_common.ui.face.CameraPreviewHost;
import com.pelvetra.intelligentcouplet.module_common.util.BitmapUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageSaver;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionCallback;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ScreenUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DateUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class CameraMainActivity extends BaseActivity implements CameraPreviewHost {
    /**
     * How long the screen stays at full brightness, for front-camera fill light, before the
     * delayed takePhoto actually runs.
     */
    private static final long TAKE_PHOTO_DELAY = 2000L;
    /**
     * Both saved copies, the gallery entry and the cache file, are written as PNG under this type.
     */
    private static final String MIME_PNG = "image/png";
    /**
     * Intent extra key for a Serializable MarkData; parseIntent reads it, and a missing extra just
     * leaves the watermark hidden.
     */
    public static final String KEY_WATER_MARK = "waterMarkBean";

    // ==================== 常量 ====================
    private final int orientationPortrait = 1;
    /**
     * orientationLeft (2) and orientationRight (3) are the two landscape buckets returned by
     * orientationOf; the portrait bucket declared just above covers every other angle, including
     * the unknown reading.
     */
    private final int orientationLeft = 2;
    private final int orientationRight = 3;
    /**
     * The zoom label hides this long after the last pinch step, because each step cancels and
     * reposts the hide task.
     */
    private static final long HIDE_ZOOM_DELAY = 3000L;
    /**
     * Duration of the RotateAnimation that holds the watermark turned; its start and end angles
     * are equal, so the duration only has to be short.
     */
    private static final long ROTATE_DURATION = 50L;
    /**
     * Ambient light in lux below which AUTO flash on the front camera uses the screen as fill
     * light; compared with lightValue.
     */
    private static final float LIGHT_THRESHOLD = 50f;
    /**
     * Dead band around a scale factor of 1.0, so a reading such as 1.0005 counts as neither
     * zooming in nor zooming out and skips both limit checks.
     */
    private static final float ZOOM_TOLERANCE = 0.001f;
    /**
     * Used both as the neutral pinch scale factor and as the full window brightness passed to
     * ScreenUtil.setBrightness.
     */
    private static final float FULL_SCALE = 1.0f;

    // ==================== 数据模型 ====================
    private MarkData markData;

    // ==================== Handler & Runnable ====================
    private Runnable hideZoomRunnable;
    /**
     * Delayed capture used by the front-camera screen flash; built on first use and cleared by
     * cancelTakePhoto.
     */
    private Runnable takePhotoRunnable;

    // ==================== 传感器 ====================
    private SensorEventListener sensorListener;

    // ==================== 其他成员 ====================
    private ActivityCameraMainBinding mainBinding;
    private MarkItemAdapter markItemAdapter;
    /**
     * Turns sensor degrees into deviceOrientation; enabled in initOrientationListener and disabled
     * in onDestroy.
     */
    private OrientationEventListener orientationListener;
    private RotateAnimation rotateAnimation;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Null until the permission callback creates it and again after releaseCamera, so most
     * camera-facing methods check it first.
     */
    private CameraSurfaceView cameraSurfaceView;
    /**
     * Persists the one-time tips flag and two flash modes, one for the front camera and one for
     * the back.
     */
    private CameraSettings cameraSettings;
    /**
     * Listens for minute ticks and manual clock changes so the watermark time stays current.
     */
    private BroadcastReceiver timeReceiver;

    // ==================== 状态变量 ====================
    private int deviceOrientation = orientationPortrait;
    /**
     * deviceOrientation copied at the moment the shutter fires; composeBitmap reads this copy, so
     * turning the device while the photo is being reviewed does not change how the saved image is
     * rotated.
     */
    private int captureRotation = orientationPortrait;
    /**
     * Pixels by which the scaled preview reaches below the visible area above the buttons. The
     * watermark is raised by this amount, and the same height is cut from the bottom of the saved
     * image.
     */
    private int bottomOffset = 0;
    /**
     * Half of the width by which the scaled preview is wider than the screen. previewLayout is
     * shifted left by it, and the saved image is cropped starting at this x.
     */
    private int cropOffsetX = 0;
    /**
     * Last size passed to resizeContent, so a repeated call with the same dimensions does nothing.
     */
    private int lastPreviewWidth = 0;
    private int lastPreviewHeight = 0;
    /**
     * Set to false once a picture is requested; set back to true on decode failure or by
     * resetCapture.
     */
    private boolean canTakePhoto = true;
    /**
     * Stays false until resizeContent has computed the offsets; updateLayoutForOrientation does
     * nothing before then.
     */
    private boolean layoutReady = false;

    // 图片相关
    private Bitmap capturedBitmap;
    /**
     * Watermarked, cropped image built on confirm; saveImage takes it over and clears this field.
     */
    private Bitmap composedBitmap;
    /**
     * Cache-file path after a successful save. While it is empty, confirm must compose and save
     * again; resetCapture clears it.
     */
    private String savedImagePath;
    /**
     * Window brightness from before the screen flash; -1 until enableTorchForCapture first records
     * a value.
     */
    private float savedBrightness = -1f;
    /**
     * Latest light-sensor reading in lux. It starts above LIGHT_THRESHOLD, so AUTO flash does not
     * trigger the screen flash before a real reading arrives.
     */
    private float lightValue = 300f;

    /**
     * Re-registers the light sensor that onPause dropped. On the first resume the camera view may
     * not exist yet, so isFrontCamera is false; onStartPreview handles registration then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFrontCamera()) {
            registerLightSensor();
        }
    }

    /**
     * Order matters here. mainBinding must be assigned before any view is touched, and
     * cameraSettings and markData must exist because initClickListeners reads both. The camera
     * view is only created later, from the grant callback of requestPermissions.
     */
    @Override
    protected void initViews() {
        ScreenUtil.setStatusBarVisible(this, false);
        ScreenUtil.hideNavigationBar(this);
        cameraSettings = new CameraSettings(getApplicationContext());
        parseIntent();
        mainBinding = (ActivityCameraMainBinding) binding;
        initClickListeners();
        initOrientationListener();
        initScaleDetector();
        registerTimeReceiver();
        requestPermissions();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // With no intent, markData stays null; with no extra the cast yields null too, and
        // hasWatermarkContent then reports no watermark.
        if (intent == null) {
            return;
        }
        markData = (MarkData) intent.getSerializableExtra(KEY_WATER_MARK);
    }

    private void initClickListeners() {
        // With no MarkData the adapter gets a null list; refreshWatermark keeps the watermark
        // hidden in that case.
        List<MarkData.MarkItem> items = null;
        if (markData != null) {
            items = markData.getItems();
        }
        markItemAdapter = new MarkItemAdapter(getApplicationContext(), R.layout.camera_main_mark_item, items);
        mainBinding.watermarkLayout.markList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mainBinding.watermarkLayout.markList.setAdapter(markItemAdapter);
        refreshWatermark();
        mainBinding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a captured photo is being reviewed, close goes back to live preview
                // instead of leaving the screen.
                if (isResultVisible()) {
                    resetCapture();
                } else {
                    finish();
                }
            }
        });
        mainBinding.photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the captured photo toggles only the close button, since
                // isActionLayoutVisible reads that button's visibility.
                if (isActionLayoutVisible()) {
                    hideActionLayout();
                } else {
                    showActionLayout();
                }
            }
        });
        mainBinding.shutterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onShutterClick();
            }
        });
        mainBinding.switchCameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraSurfaceView == null) {
                    return;
                }
                // On success, hides the zoom label that still shows the previous camera's level.
                // On failure the current camera stays active and a toast explains why.
                if (cameraSurfaceView.switchCamera()) {
                    mainBinding.zoomText.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort(getString(R.string.camera_main_toggle_camera_fail_tips));
                }
            }
        });
        mainBinding.confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Composes only when nothing has been saved yet. composeBitmap reads view sizes
                // and positions, so it runs here on the main thread. If it throws, the handler
                // returns before the progress dialog opens.
                if (TextUtils.isEmpty(savedImagePath)) {
                    try {
                        composedBitmap = composeBitmap(capturedBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(getString(R.string.camera_main_save_img_error_tips));
                        return;
                    }
                }
                showProgress("正在保存");

                // saveImage catches its own exceptions, so a failed save shows up here as a null
                // savedImagePath. RxJava 2 rejects a null onNext value and sends an error to the
                // second consumer, which closes the dialog and shows the save-error toast.
                Flowable.create(new FlowableOnSubscribe<String>() {
                    @Override
                    public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                        // 执行保存操作
                        saveImage();
                        // 通知主线程保存完成
                        emitter.onNext(savedImagePath);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER) // 明确背压策略
                        .subscribeOn(Schedulers.io()) // 在 IO 线程执行耗时操作
                        .observeOn(AndroidSchedulers.mainThread()) // 在主线程接收结果
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String imagePath) throws Exception {
                                closeProgress();
                                // 保存成功
                                Intent data = new Intent();
                                // The caller receives the cache-file path under "img_path", not
                                // the gallery entry.
                                data.putExtra("img_path", savedImagePath);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                closeProgress();
                                // 处理错误
                                ToastUtils.showShort(getString(R.string.camera_main_save_img_error_tips));
                            }
                        });
            }
        });
        // The empty handler makes the tips overlay consume taps, so they never reach the controls
        // beneath it.
        mainBinding.tipsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        mainBinding.tipsCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mainBinding.tipsLayout.setVisibility(View.GONE);
                // The dismissal is persisted, so the overlay appears on each launch only until the
                // user closes it once.
                cameraSettings.setTipsShown(true);
            }
        });
        if (!cameraSettings.isTipsShown()) {
            mainBinding.tipsLayout.setVisibility(View.VISIBLE);
        } else {
            mainBinding.tipsLayout.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so views inside the container still get the
        // touch; a touch down only closes an open flash panel.
        mainBinding.cameraContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && isFlashPanelVisible()) {
                    hideFlashPanel();
                }
                return false;
            }
        });
        mainBinding.flashButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFlashPanelVisible()) {
                    hideFlashPanel();
                } else {
                    showFlashPanel();
                }
            }
        });
        // Each mode button passes its Camera.Parameters constant to setFlashMode. setFlashMode
        // ignores the mode already active and reports failure with a toast; the panel closes in
        // every case.
        mainBinding.flashOnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                hideFlashPanel();
            }
        });
        mainBinding.flashOffButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                hideFlashPanel();
            }
        });
        mainBinding.flashAutoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                hideFlashPanel();
            }
        });
        mainBinding.flashTorchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                hideFlashPanel();
            }
        });
        // Shows the stored mode at startup. The camera view does not exist yet, so isFrontCamera
        // is false and the back-camera setting is read. onStartPreview later sets the icon from
        // the camera's actual mode.
        updateFlashIcon(loadFlashMode());
    }

    private void requestPermissions() {
        String message = getString(R.string.camera_main_permission_tips);
        // Camera access plus read and write storage; the storage permissions cover the gallery and
        // cache writes done by saveImage.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.request(context, permissions, message, new PermissionCallback() {
            @Override
            public void handle() {
                // The grant callback is the only place the camera view is created, so no preview
                // starts unless these permissions are granted.
                addCameraView();
            }
        }, getString(R.string.camera_main_permission_name));
    }

    private void addCameraView() {
        // Releases any earlier view and empties the container first, so a repeated grant callback
        // never stacks two camera views.
        releaseCamera();
        // The preview always opens on the back camera; the switch button changes facing later.
        cameraSurfaceView = new CameraSurfaceView(getApplicationContext(), CameraSurfaceView.BACK_CAMERA);
        // Registers this activity as the host that receives resizeContent, onStartPreview and
        // onStopPreview.
        cameraSurfaceView.setContainer(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainBinding.cameraContainer.addView(cameraSurfaceView, layoutParams);
    }

    private void refreshWatermark() {
        // Runs at setup and on every time broadcast, so each pass resets banner visibility, list
        // background and watermark height, rather than assuming an earlier state.
        if (hasWatermarkContent()) {
            // 处理 Banner：有 Banner 时显示并使用对应背景，无 Banner 时隐藏
            if (!TextUtils.isEmpty(markData.getBannerUrl())) {
                mainBinding.watermarkLayout.bannerImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(markData.getBannerUrl()).into(mainBinding.watermarkLayout.bannerImage);
                mainBinding.watermarkLayout.markList.setBackgroundResource(R.drawable.camera_main_mark_content_banner_bg);
            } else {
                mainBinding.watermarkLayout.bannerImage.setVisibility(View.GONE);
                mainBinding.watermarkLayout.bannerImage.setImageDrawable(null);
                mainBinding.watermarkLayout.markList.setBackgroundResource(R.drawable.camera_main_mark_content_no_banner_bg);
            }

            List<MarkData.MarkItem> items = markData.getItems();
            // Only TYPE_TIME items are rewritten. With no format, the value becomes the current
            // time as yyyy-MM-dd HH:mm followed by DateUtil's weekday text.
            for (MarkData.MarkItem item : items) {
                // If one item's format fails, the error is logged and that item keeps its old
                // value; the rest of the loop still runs.
                try {
                    if (item.getType() == MarkData.MarkItem.TYPE_TIME) {
                        String timeFormat = item.getTimeFormat();
                        if (!TextUtils.isEmpty(timeFormat)) {
                            item.setValue(DateUtil.formatNow(timeFormat));
                        } else {
                            item.setValue(DateUtil.formatNow("yyyy-MM-dd HH:mm") + " " + DateUtil.currentWeekday());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            markItemAdapter.setNewData(items);
            mainBinding.watermarkLayout.getRoot().setVisibility(View.VISIBLE);
            int width = getResources().getDimensionPixelSize(R.dimen.camera_main_watermark_width);
            // Measures at the fixed watermark width with an unspecified height (a spec of 0),
            // which gives the content's natural height.
            mainBinding.watermarkLayout.getRoot().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0);
            int height = mainBinding.watermarkLayout.getRoot().getMeasuredHeight();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainBinding.watermarkLayout.getRoot().getLayoutParams();
            // The box is made at least as tall as it is wide. For example, width 300 with natural
            // height 200 becomes 300 tall, while height 420 stays 420. updateLayoutForOrientation
            // derives watermarkPadding from this difference.
            params.height = Math.max(height, width);
            mainBinding.watermarkLayout.getRoot().setLayoutParams(params);
        } else {
            // With no content, the banner drawable is dropped as well as hidden, so a banner from
            // an earlier pass is not kept in memory.
            mainBinding.watermarkLayout.bannerImage.setImageDrawable(null);
            mainBinding.watermarkLayout.bannerImage.setVisibility(View.GONE);
            mainBinding.watermarkLayout.getRoot().setVisibility(View.GONE);
        }
    }

    private boolean hasWatermarkContent() {
        return markData != null && markData.hasContent();
    }

    /**
     * 初始化双指缩放检测器
     */
    private void initScaleDetector() {
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // After destroy, the event goes to the default listener without touching the
                // camera.
                if (isDestroy()) {
                    return super.onScale(detector);
                }
                float ratio = detector.getScaleFactor();
                if (cameraSurfaceView != null) {
                    boolean needChange = true;
                    int currentZoom = cameraSurfaceView.getCameraCurZoom();
                    int maxZoom = cameraSurfaceView.getCameraMaxZoom();
                    // Pinching out at maximum zoom, or in at zero, shows a limit toast and skips
                    // changeZoom. For example, ratio 1.2 with current 30 and max 30 leaves zoom at
                    // 30, and the label still shows 30.
                    if (ratio > FULL_SCALE + ZOOM_TOLERANCE && currentZoom >= maxZoom) {
                        ToastUtils.showShort(getString(R.string.camera_main_scale_max_tips));
                        needChange = false;
                    } else if (ratio < FULL_SCALE - ZOOM_TOLERANCE && currentZoom <= 0) {
                        ToastUtils.showShort(getString(R.string.camera_main_scale_min_tips));
                        needChange = false;
                    }
                    if (needChange) {
                        cameraSurfaceView.changeZoom(ratio);
                        // Re-read after the change, because the camera view decides how a ratio
                        // maps to its integer zoom level.
                        currentZoom = cameraSurfaceView.getCameraCurZoom();
                    }
                    // Cancel first, then reschedule, so the label hides HIDE_ZOOM_DELAY after the
                    // last scale step, not the first.
                    cancelHideZoomText();
                    showZoomText(currentZoom);
                    scheduleHideZoomText();
                }
                return super.onScale(detector);
            }
        });
    }

    private void showZoomText(int zoom) {
        // Shows the raw integer from getCameraCurZoom, not a magnification factor.
        mainBinding.zoomText.setText(String.valueOf(zoom));
        mainBinding.zoomText.setVisibility(View.VISIBLE);
    }

    private void scheduleHideZoomText() {
        if (hideZoomRunnable == null) {
            // cancelHideZoomText sets this field to null, so after each cancel a fresh runnable is
            // built here.
            hideZoomRunnable = new Runnable() {
                @Override
                public void run() {
                    // The timer can fire after the activity is destroyed; the check stops it
                    // touching released views.
                    if (isDestroy())
                        return;
                    if (mainBinding.zoomText != null) {
                        mainBinding.zoomText.setVisibility(View.GONE);
                    }
                }
            };
        }
        TimerHandler.postDelayed(hideZoomRunnable, HIDE_ZOOM_DELAY);
    }

    private void cancelHideZoomText() {
        if (hideZoomRunnable != null) {
            // Clearing the field makes the next scheduleHideZoomText create a new runnable.
            TimerHandler.removeCallbacks(hideZoomRunnable);
            hideZoomRunnable = null;
        }
    }

    // ==================== 拍照相关 ====================

    /**
     * 快门按钮点击事件
     * <p>
     * 前置摄像头且闪光模式为开启（或自动且光线较暗）时，先调亮屏幕补光，2秒后拍照。
     * 否则直接拍照。
     */
    private void onShutterClick() {
        // Only the front camera uses the screen as fill light. For the back camera, or when no
        // camera view exists, the photo is taken right away with whatever flash mode setFlashMode
        // applied to the camera.
        if (isFrontCamera()) {
            String flashMode = cameraSurfaceView.getFlashMode();
            if (!TextUtils.isEmpty(flashMode)) {
                // For example, AUTO at 30 lux needs fill light and takes the delayed path; AUTO at
                // 300 lux, OFF or TORCH take the photo at once.
                boolean needFlash = flashMode.equals(Camera.Parameters.FLASH_MODE_ON) || (flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO) && lightValue < LIGHT_THRESHOLD);
                if (needFlash) {
                    // Brightness goes up before the delayed capture, so the screen is already
                    // bright when takePhoto runs TAKE_PHOTO_DELAY later.
                    enableTorchForCapture();
                    scheduleTakePhoto();
                    return;
                }
            }
        }
        takePhoto();
    }

    /**
     * 设置定时拍照任务（2秒后执行）
     */
    private void scheduleTakePhoto() {
        if (takePhotoRunnable == null) {
            takePhotoRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isDestroy()) {
                        return;
                    }
                    takePhoto();
                }
            };
        }
        TimerHandler.postDelayed(takePhotoRunnable, TAKE_PHOTO_DELAY);
    }

    /**
     * 取消定时拍照任务
     */
    private void cancelTakePhoto() {
        if (takePhotoRunnable != null) {
            TimerHandler.removeCallbacks(takePhotoRunnable);
            takePhotoRunnable = null;
        }
    }

    /**
     * 拍照操作
     * <p>
     * 调用相机拍照，将照片按摄像头方向旋转后显示，并切换到结果布局。
     */
    private void takePhoto() {
        try {
            if (!canTakePhoto) {
                return;
            }
            // Captured before the asynchronous callback, so the orientation stored is the one at
            // the moment of the press.
            captureRotation = deviceOrientation;
            cameraSurfaceView.takePicture(new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // On decode failure the fill brightness is undone, the preview restarts and
                    // the shutter is re-enabled, letting the user retry.
                    Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (photo == null) {
                        ToastUtils.showShort(getString(R.string.camera_main_get_img_error_tips));
                        restoreBrightness();
                        if (cameraSurfaceView != null) {
                            cameraSurfaceView.startPreview();
                        }
                        canTakePhoto = true;
                        return;
                    }

                    // Rotation is chosen by camera id, so front and back sensors each get their
                    // own correction. The raw decoded bitmap is recycled right after, because only
                    // the rotated copy is kept.
                    Bitmap rotatedPhoto = BitmapUtil.rotateForCamera(cameraSurfaceView.getCameraId(), photo);
                    if (photo != null && !photo.isRecycled()) {
                        photo.recycle();
                    }

                    capturedBitmap = rotatedPhoto;
                    mainBinding.photoView.setImageBitmap(capturedBitmap);
                    // Switches to the review layout; the flash controls stay hidden until
                    // resetCapture.
                    showCapturedPreview();
                }
            });
            // Further shutter presses, including a delayed one from scheduleTakePhoto, are ignored
            // until resetCapture, or a photo that fails to decode, re-enables capture.
            canTakePhoto = false;
        } catch (Exception e) {
            // Exceptions from requesting the picture are reported by toast; canTakePhoto is only
            // set after takePicture returns, so the shutter stays enabled after a failure.
            e.printStackTrace();
            ToastUtils.showShort(getString(R.string.camera_main_takephoto_error_tips));
        }
    }

    /**
     * 保存图片
     * <p>
     * 合成水印，保存图片到缓存目录，通知媒体库扫描。
     */
    private void saveImage() {
        try {
            // Does nothing when a path already exists, so confirming twice reuses the first file.
            if (TextUtils.isEmpty(savedImagePath)) {
                Bitmap bitmap = composedBitmap;
                // The field is cleared before writing, so the composed bitmap, which is recycled
                // below, cannot be picked up again by later code.
                composedBitmap = null;
                String imageName = buildImageName();
                String directory = getSaveDir();
                // 保存图片至系统相册
                ImageSaver.saveToGallery(getApplicationContext(), bitmap, imageName, imageName, imageName, MIME_PNG, Bitmap.CompressFormat.PNG);
                // 保存图片至缓存目录
                boolean success = ImageSaver.saveToFile(bitmap, directory + imageName);
                // Recycled after both writes unless it is the same object as capturedBitmap, which
                // photoView still shows.
                if (bitmap != null && !bitmap.equals(capturedBitmap) && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // Only the cache write decides success; the gallery call's outcome is not checked.
                savedImagePath = success ? (directory + imageName) : null;
                if (!TextUtils.isEmpty(savedImagePath)) {
                    // Asks the media scanner to index the cache file as well; no scan-completion
                    // callback is used.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{savedImagePath}, null, null);
                    ToastUtils.showShort(getString(R.string.camera_main_save_img_success_tips));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(getString(R.string.camera_main_save_img_error_tips));
        }
    }

    /**
     * 生成图片文件名
     *
     * @return 时间戳命名的 PNG 文件名
     */
    private String buildImageName() {
        // A millisecond timestamp keeps names distinct between saves; the same string is also
        // passed to saveToGallery for its three name arguments.
        return "acme_camera_sdk_" + System.currentTimeMillis() + ".png";
    }

    /**
     * 获取图片保存目录路径
     *
     * @return 保存目录的绝对路径
     */
    private String getSaveDir() {
        // The trailing slash lets saveImage append the file name directly. getExternalCacheDir can
        // return null when shared storage is unavailable; any exception from that reaches
        // saveImage's catch.
        return getApplicationContext().getExternalCacheDir().getAbsolutePath() + File.separator + "camera_sdk/";
    }

    /**
     * 合成图片与水印
     * <p>
     * 先将原图缩放，填满预览区域尺寸。
     * 再将水印绘制到图片上。
     * 最后根据拍照方向裁剪并旋转图片。
     *
     * @param original 原始图片
     * @return 合成后的图片
     */
    private Bitmap composeBitmap(Bitmap original) {
        if (original == null) {
            return original;
        }
        // The target is previewLayout, which resizeContent sized to cover the screen and possibly
        // extend past it.
        int viewWidth = mainBinding.previewLayout.getWidth();
        int viewHeight = mainBinding.previewLayout.getHeight();
        int imageWidth = original.getWidth();
        int imageHeight = original.getHeight();
        // Cover scaling uses the larger ratio, so both sides reach the target. Example: a
        // 1080x1920 photo into 1147x2040 gives max(1.062, 1.0625) = 1.0625, scaling to about
        // 1147x2040.
        float scale = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(original, 0, 0, imageWidth, imageHeight, scaleMatrix, true);

        if (hasWatermarkContent()) {
            // The watermark is drawn straight into the scaled bitmap. The canvas moves to
            // markContent's left and top within its parent, then rotates about markContent's
            // centre to match the on-screen rotation.
            Canvas canvas = new Canvas(scaled);
            canvas.save();
            canvas.translate(mainBinding.watermarkLayout.markContent.getLeft(), mainBinding.watermarkLayout.markContent.getTop());
            int centerX = mainBinding.watermarkLayout.markContent.getWidth() / 2;
            int centerY = mainBinding.watermarkLayout.markContent.getHeight() / 2;
            // View animations on the watermark root are not part of markContent.draw, so the
            // rotation is applied here on the canvas instead.
            if (isCaptureRotatedRight()) {
                canvas.rotate(90, centerX, centerY);
            } else if (isCaptureRotatedLeft()) {
                canvas.rotate(-90, centerX, centerY);
            }
            mainBinding.watermarkLayout.markContent.draw(canvas);
            canvas.restore();
        }

        // Keeps one screen width starting at cropOffsetX and drops bottomOffset rows from the
        // bottom. This assumes cropOffsetX plus screenWidth fits in the scaled width. Example:
        // width 1147 with offset 33 keeps x 33 to 1113.
        int cropWidth = this.screenWidth;
        int cropHeight = scaled.getHeight() - bottomOffset;
        Matrix rotateMatrix = new Matrix();
        // The whole image turns opposite to the watermark: an orientationLeft capture rotates the
        // watermark by 90 and the final image by -90.
        if (isCaptureRotatedRight()) {
            rotateMatrix.postRotate(-90);
        } else if (isCaptureRotatedLeft()) {
            rotateMatrix.postRotate(90);
        }
        Bitmap result = Bitmap.createBitmap(scaled, cropOffsetX, 0, cropWidth, cropHeight, rotateMatrix, true);
        // Only the crop is returned; the full-size scaled copy is recycled here, and the caller
        // keeps ownership of original.
        if (scaled != null && !scaled.isRecycled()) {
            scaled.recycle();
        }
        return result;
    }

    /**
     * 重置拍照结果
     * <p>
     * 清理图片资源，隐藏预览结果，重新开始预览。
     */
    private void resetCapture() {
        // resultLayout is hidden before updateLayoutForOrientation runs, because that method
        // returns early while the result layout is visible and must now reapply the current
        // orientation.
        savedImagePath = null;
        recycleCapturedBitmap();
        showActionLayout();
        mainBinding.flashButton.setVisibility(View.VISIBLE);
        mainBinding.photoView.setImageBitmap(null);
        mainBinding.photoView.setVisibility(View.INVISIBLE);
        mainBinding.captureLayout.setVisibility(View.VISIBLE);
        mainBinding.resultLayout.setVisibility(View.GONE);
        if (cameraSurfaceView != null) {
            cameraSurfaceView.startPreview();
            // The shutter is only re-enabled when a camera view exists to restart.
            canTakePhoto = true;
        }
        updateLayoutForOrientation();
    }

    /**
     * 释放拍照结果的 Bitmap 资源
     */
    private void recycleCapturedBitmap() {
        // The field is set to null only when this branch recycles it; an already recycled bitmap
        // stays referenced.
        if (capturedBitmap != null && !capturedBitmap.isRecycled()) {
            capturedBitmap.recycle();
            capturedBitmap = null;
        }
    }

    /**
     * 显示拍照预览结果
     * <p>
     * 隐藏闪光灯按钮和面板、恢复屏幕亮度，切换到结果布局。
     */
    private void showCapturedPreview() {
        mainBinding.flashButton.setVisibility(View.GONE);
        hideFlashPanel();
        // Undoes any front-camera fill brightness, since the photo has now been taken.
        restoreBrightness();
        mainBinding.photoView.setVisibility(View.VISIBLE);
        mainBinding.captureLayout.setVisibility(View.GONE);
        mainBinding.resultLayout.setVisibility(View.VISIBLE);
        if (cameraSurfaceView != null) {
            // Restarts the preview beneath the review layout, so live preview is ready once
            // resetCapture returns to capture mode.
            cameraSurfaceView.restartPreview();
        }
    }

    // ==================== 闪光灯相关 ====================

    private boolean isActionLayoutVisible() {
        // The "action layout" state is only the close button's visibility.
        return mainBinding.closeButton.getVisibility() == View.VISIBLE;
    }

    private void showActionLayout() {
        mainBinding.closeButton.setVisibility(View.VISIBLE);
    }

    private void hideActionLayout() {
        mainBinding.closeButton.setVisibility(View.GONE);
    }

    /**
     * 设置闪光灯模式
     * <p>
     * 设置相机的闪光灯模式，保存设置，更新图标显示。
     *
     * @param flashMode 闪光灯模式（Camera.Parameters.FLASH_MODE_OFF/ON/AUTO/TORCH）
     */
    private void setFlashMode(String flashMode) {
        // Without a camera view or a mode there is nothing to apply, and no feedback is shown.
        if (cameraSurfaceView == null || TextUtils.isEmpty(flashMode)) {
            return;
        }
        String currentMode = cameraSurfaceView.getFlashMode();
        // Choosing the mode that is already active does nothing, so nothing is saved again.
        if (currentMode != null && currentMode.equals(flashMode)) {
            return;
        }
        // On failure nothing is saved or redrawn, so the stored mode and the icon stay as they
        // were.
        if (!applyFlashMode(flashMode)) {
            ToastUtils.showShort(getString(R.string.camera_main_toggle_flash_fail_tips));
            return;
        }
        saveFlashMode(flashMode);
        updateFlashIcon(flashMode);
    }

    private boolean applyFlashMode(String flashMode) {
        if (TextUtils.isEmpty(flashMode)) {
            return false;
        }
        // Returns false when there is no camera view. onStartPreview also uses this to reapply the
        // stored mode without saving it again.
        return cameraSurfaceView != null && cameraSurfaceView.setFlashMode(flashMode);
    }

    private void updateFlashIcon(String flashMode) {
        // Everything is reset first. An empty or unrecognised mode therefore ends with the auto
        // icon and no button selected.
        mainBinding.flashIcon.setImageResource(R.drawable.camera_main_flash_auto);
        mainBinding.flashOffButton.setSelected(false);
        mainBinding.flashOnButton.setSelected(false);
        mainBinding.flashAutoButton.setSelected(false);
        mainBinding.flashTorchButton.setSelected(false);
        if (TextUtils.isEmpty(flashMode)) {
            return;
        }
        if (flashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
            mainBinding.flashOffButton.setSelected(true);
            mainBinding.flashIcon.setImageResource(R.drawable.camera_main_flash_close);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_ON)) {
            mainBinding.flashOnButton.setSelected(true);
            mainBinding.flashIcon.setImageResource(R.drawable.camera_main_flash_open);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
            mainBinding.flashAutoButton.setSelected(true);
            mainBinding.flashIcon.setImageResource(R.drawable.camera_main_flash_auto);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            mainBinding.flashTorchButton.setSelected(true);
            mainBinding.flashIcon.setImageResource(R.drawable.camera_main_flash_torch);
        }
    }

    /**
     * 保存闪光灯模式
     * <p>
     * 前置摄像头和后置摄像头分别保存。
     *
     * @param flashMode 闪光灯模式
     */
    private void saveFlashMode(String flashMode) {
        // Saved under the current camera's facing, so each camera keeps its own mode across
        // switches and later launches.
        if (isFrontCamera()) {
            cameraSettings.saveFrontFlashMode(flashMode);
        } else {
            cameraSettings.saveBackFlashMode(flashMode);
        }
    }

    private String loadFlashMode() {
        // Chooses the stored mode for the active facing; without a camera view this is always the
        // back-camera value.
        return isFrontCamera() ? cameraSettings.getFrontFlashMode() : cameraSettings.getBackFlashMode();
    }

    private boolean isFrontCamera() {
        // Reports false when there is no camera view, which sends callers down their back-camera
        // paths.
        return cameraSurfaceView != null && cameraSurfaceView.isFrontCamera();
    }

    private boolean isFlashPanelVisible() {
        return mainBinding.flashModePanel.getVisibility() == View.VISIBLE;
    }

    private void showFlashPanel() {
        mainBinding.flashModePanel.setVisibility(View.VISIBLE);
    }

    private void hideFlashPanel() {
        // INVISIBLE rather than GONE keeps the panel measured; updateLayoutForOrientation reads
        // its measured width and height.
        mainBinding.flashModePanel.setVisibility(View.INVISIBLE);
    }

    private boolean isResultVisible() {
        return mainBinding.resultLayout.getVisibility() == View.VISIBLE;
    }

    // ==================== 光线传感器相关 ====================

    /**
     * 注册光线传感器
     * <p>
     * 前置摄像头使用，记录当前环境光强度。
     */
    private void registerLightSensor() {
        // Unregisters first, so repeated calls from onResume and onStartPreview never leave two
        // listeners attached.
        unregisterLightSensor();
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                    // values[0] of a light sensor is the ambient illuminance in lux, the unit
                    // LIGHT_THRESHOLD is compared against.
                    lightValue = event.values[0];
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        SensorManager sensorManager = (SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE);
        // Registered on the application context's SensorManager; unregisterLightSensor fetches the
        // same service to remove it.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregisterLightSensor() {
        // The field is cleared afterwards, so calling this twice is harmless.
        if (sensorListener != null) {
            SensorManager sensorManager = (SensorManager) getApplicationContext().getSystemService(SENSOR_SERVICE);
            sensorManager.unregisterListener(sensorListener);
            sensorListener = null;
        }
    }

    // ==================== 屏幕亮度相关 ====================

    /**
     * 提高屏幕亮度用于前置补光
     * <p>
     * 保存当前亮度，设置为最大亮度（1.0），显示补光遮罩视图。
     */
    private void enableTorchForCapture() {
        // The original brightness is saved only while the mask is hidden. A second shutter press
        // during the wait therefore does not record full brightness as the value to restore.
        if (mainBinding.screenFlashMask.getVisibility() != View.VISIBLE) {
            savedBrightness = ScreenUtil.getBrightness(this);
        }
        ScreenUtil.setBrightness(this, FULL_SCALE);
        mainBinding.screenFlashMask.setVisibility(View.VISIBLE);
    }

    private void restoreBrightness() {
        // Restores whatever savedBrightness holds, which is still -1 if the screen flash was never
        // used.
        ScreenUtil.setBrightness(this, savedBrightness);
        mainBinding.screenFlashMask.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector exists, touches that reach the activity go to it, and its result
        // replaces the default handling.
        if (scaleGestureDetector != null) {
            return scaleGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public int getDisplayRotation() {
        // Returns the default display's Surface.ROTATION_* constant.
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    @Override
    public void resizeContent(int width, int height) {
        if (isDestroy())
            return;
        // Layout is recomputed only when the preview size actually changes.
        if (lastPreviewWidth == width && lastPreviewHeight == height) {
            return;
        }
        lastPreviewWidth = width;
        lastPreviewHeight = height;
        // The visible height is the root height minus the bottom button area, and the visible
        // width is the full screen width.
        int actionLayoutHeight = binding.getRoot().getHeight();
        int buttonAreaHeight = getResources().getDimensionPixelSize(R.dimen.camera_main_action_layout_height);
        int visibleWidth = this.screenWidth;
        int visibleHeight = actionLayoutHeight - buttonAreaHeight;
        // Cover scale. Example: screen 1080 wide, visible height 2040, preview 720x1280 gives
        // max(1.5, 1.594) = 1.594, content 1147x2040, cropOffsetX (1147-1080)/2 = 33.
        float scale = Math.max(visibleWidth / (float) width, visibleHeight / (float) height);
        int contentWidth = (int) (width * scale);
        int contentHeight = (int) (height * scale);
        cropOffsetX = (contentWidth - visibleWidth) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainBinding.previewLayout.getLayoutParams();
        params.width = contentWidth;
        params.height = contentHeight;
        // The negative left margin centres the wider content, hiding cropOffsetX pixels on each
        // side.
        params.leftMargin = -cropOffsetX;
        mainBinding.previewLayout.setLayoutParams(params);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.camera_main_watermark_margin_bottom);
        RelativeLayout.LayoutParams watermarkParams = (RelativeLayout.LayoutParams) mainBinding.watermarkLayout.getRoot().getLayoutParams();
        watermarkParams.bottomMargin = marginBottom;
        // Only content taller than the visible height produces an offset. For example, a 1080x2400
        // preview at scale 1.0 against 2040 gives bottomOffset 360; an equal or smaller height
        // gives 0.
        if (contentHeight == visibleHeight) {
            bottomOffset = 0;
        } else if (contentHeight < visibleHeight) {
            bottomOffset = 0;
        } else if (contentHeight > visibleHeight) {
            bottomOffset = contentHeight - visibleHeight;
        }
        // Adds the hidden bottom strip to the margin, so the watermark sits above the button area.
        watermarkParams.bottomMargin = marginBottom + bottomOffset;
        mainBinding.watermarkLayout.getRoot().setLayoutParams(watermarkParams);
        // Marks the offsets ready, then places the controls for the current orientation straight
        // away.
        layoutReady = true;
        updateLayoutForOrientation();
    }

    // ==================== 方向相关 ====================

    /**
     * 初始化方向监听器
     * <p>
     * 监听设备方向变化，更新 UI 布局和图标旋转角度。
     */
    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                // A reading of ORIENTATION_UNKNOWN (-1) falls into the portrait bucket through
                // orientationOf.
                int newOrientation = orientationOf(rotation);
                // Layout is redone only when the bucket changes, not for every degree reported.
                if (newOrientation != deviceOrientation) {
                    deviceOrientation = newOrientation;
                    updateLayoutForOrientation();
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * 根据设备方向更新 UI 布局
     * <p>
     * 调整操作按钮、水印、变焦指示器的位置和旋转角度。
     */
    private void updateLayoutForOrientation() {
        // Returns early before resizeContent, because the margins below depend on cropOffsetX and
        // bottomOffset.
        if (!layoutReady) {
            return;
        }
        // Layout is frozen while a photo is being reviewed; resetCapture reapplies it afterwards.
        if (isResultVisible()) {
            return;
        }

        RelativeLayout.LayoutParams actionParams = (RelativeLayout.LayoutParams) mainBinding.closeButton.getLayoutParams();
        RelativeLayout.LayoutParams shutterParams = (RelativeLayout.LayoutParams) mainBinding.flashButton.getLayoutParams();
        RelativeLayout.LayoutParams flashPanelParams = (RelativeLayout.LayoutParams) mainBinding.flashModePanel.getLayoutParams();
        int flashPanelSize = mainBinding.flashModePanel.getMeasuredHeight();
        // A view rotated 90 degrees about its centre appears shifted by half the difference
        // between its sides. For example, a panel 200 wide and 80 tall gives 60, which is used to
        // correct its margins.
        int flashPanelPadding = (mainBinding.flashModePanel.getMeasuredWidth() - flashPanelSize) / 2;
        RelativeLayout.LayoutParams watermarkParams = (RelativeLayout.LayoutParams) mainBinding.watermarkLayout.getRoot().getLayoutParams();
        // Cannot be negative, because refreshWatermark makes the root at least as tall as it is
        // wide; for example, 420 tall and 300 wide gives 60.
        int watermarkPadding = (mainBinding.watermarkLayout.getRoot().getMeasuredHeight() - mainBinding.watermarkLayout.getRoot().getMeasuredWidth()) / 2;
        RelativeLayout.LayoutParams zoomParams = (RelativeLayout.LayoutParams) mainBinding.zoomText.getLayoutParams();
        int watermarkMarginBottom = getResources().getDimensionPixelSize(R.dimen.camera_main_watermark_margin_bottom);
        int watermarkMarginLeft = getResources().getDimensionPixelSize(R.dimen.camera_main_watermark_margin_left);
        int watermarkMarginLandscapeLeft = getResources().getDimensionPixelSize(R.dimen.camera_main_watermark_margin_landscape_left);

        int rotation;

        // The same params objects keep the rules from the previous orientation. Each branch
        // therefore removes the opposing rules as well as adding its own, or conflicting
        // alignments would remain.
        if (isLandscapeLeft()) {
            rotation = 90;

            // 关闭按钮：右上
            actionParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            actionParams.setMargins(0, SizeUtils.dp2px(60f), SizeUtils.dp2px(16f), 0);
            // 闪光灯按钮：右下
            shutterParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            shutterParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            shutterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shutterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            shutterParams.setMargins(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(110f));
            // 闪光灯面板：右下
            flashPanelParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            flashPanelParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            flashPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            flashPanelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            flashPanelParams.setMargins(0, 0, SizeUtils.dp2px(16f) - flashPanelPadding, flashPanelPadding + SizeUtils.dp2px(110f));
            // 水印区域：左上角
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            watermarkParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            watermarkParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // cropOffsetX is added because previewLayout is shifted left by that amount, which
            // keeps the watermark inside the visible screen.
            watermarkParams.setMargins(watermarkMarginBottom + watermarkPadding + cropOffsetX, watermarkMarginLandscapeLeft - watermarkPadding, 0, 0);
            // 变焦指示器：右侧垂直居中
            zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            zoomParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            zoomParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            zoomParams.addRule(RelativeLayout.CENTER_VERTICAL);
            zoomParams.setMargins(0, 0, SizeUtils.dp2px(20f), 0);
        } else if (isLandscapeRight()) {
            rotation = -90;

            // 关闭按钮：左下
            actionParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            actionParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            actionParams.setMargins(SizeUtils.dp2px(16f), 0, 0, SizeUtils.dp2px(110f));
            // 闪光灯按钮：左上
            shutterParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shutterParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            shutterParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            shutterParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            shutterParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(60f), 0, 0);
            // 闪光灯面板：左上
            flashPanelParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            flashPanelParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            flashPanelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            flashPanelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            flashPanelParams.setMargins(SizeUtils.dp2px(16f) - flashPanelPadding, flashPanelPadding + SizeUtils.dp2px(60f), 0, 0);
            // 水印区域：右上角
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            watermarkParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            watermarkParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            watermarkParams.setMargins(0, watermarkMarginLandscapeLeft - watermarkPadding, watermarkPadding + watermarkMarginBottom + cropOffsetX, 0);
            // 变焦指示器：左侧垂直居中
            zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            zoomParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            zoomParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            zoomParams.addRule(RelativeLayout.CENTER_VERTICAL);
            zoomParams.setMargins(SizeUtils.dp2px(20f), 0, 0, 0);
        } else {
            // Portrait is also the fallback for every angle that orientationOf does not map to
            // landscape.
            rotation = 0;

            // 关闭按钮：左上
            actionParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            actionParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            actionParams.setMargins(SizeUtils.dp2px(16f), SizeUtils.dp2px(48f), 0, 0);
            // 闪光灯按钮：右上
            shutterParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shutterParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            shutterParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            shutterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            shutterParams.setMargins(0, SizeUtils.dp2px(48f), SizeUtils.dp2px(16f), 0);
            // 闪光灯面板：右上
            flashPanelParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            flashPanelParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            flashPanelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            flashPanelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            flashPanelParams.setMargins(0, SizeUtils.dp2px(48f), SizeUtils.dp2px(16f), 0);
            // 水印区域：左下
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            watermarkParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            watermarkParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            // In portrait, bottomOffset is added like in resizeContent, so the watermark stays
            // above the hidden bottom strip.
            watermarkParams.setMargins(watermarkMarginLeft + cropOffsetX, 0, 0, bottomOffset + watermarkMarginBottom);
            // 变焦指示器：顶部水平居中
            zoomParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            zoomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            zoomParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            zoomParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            zoomParams.setMargins(0, SizeUtils.dp2px(98f), 0, 0);
        }

        mainBinding.closeButton.setLayoutParams(actionParams);
        mainBinding.closeButton.setRotation(rotation);
        mainBinding.flashButton.setLayoutParams(shutterParams);
        mainBinding.flashButton.setRotation(rotation);
        mainBinding.flashModePanel.setLayoutParams(flashPanelParams);
        mainBinding.flashModePanel.setRotation(rotation);
        mainBinding.watermarkLayout.getRoot().setLayoutParams(watermarkParams);
        // Cleared first so returning to portrait leaves the watermark unrotated.
        mainBinding.watermarkLayout.getRoot().clearAnimation();
        if (rotation != 0) {
            // Equal start and end angles with fillAfter hold the watermark at a fixed rotation.
            // The rotation is drawn only, so the layout box and margins set above stay unrotated.
            rotateAnimation = new RotateAnimation(rotation, rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(ROTATE_DURATION);
            rotateAnimation.setFillAfter(true);
            mainBinding.watermarkLayout.getRoot().startAnimation(rotateAnimation);
        }
        mainBinding.zoomText.setLayoutParams(zoomParams);
        mainBinding.zoomText.setRotation(rotation);
        // The shutter and switch buttons only rotate in place; their positions are the same in
        // every orientation.
        mainBinding.switchCameraButton.setRotation(rotation);
        mainBinding.shutterButton.setRotation(rotation);
    }

    private void disableOrientationListener() {
        if (orientationListener != null) {
            // The field is set to null after disabling, so a second call does nothing.
            orientationListener.disable();
            orientationListener = null;
        }
    }

    private boolean isCaptureRotatedRight() {
        // A capture taken in the orientationLeft bucket counts as rotated right: composeBitmap
        // turns the watermark by 90 and the image by -90.
        return captureRotation == orientationLeft;
    }

    private boolean isCaptureRotatedLeft() {
        // A capture taken in the orientationRight bucket makes composeBitmap turn the watermark by
        // -90 and the image by 90.
        return captureRotation == orientationRight;
    }

    private boolean isLandscapeLeft() {
        // These two read the live deviceOrientation for on-screen layout, unlike the capture
        // checks above.
        return deviceOrientation == orientationLeft;
    }

    private boolean isLandscapeRight() {
        return deviceOrientation == orientationRight;
    }

    /**
     * 注册时间广播接收器
     * <p>
     * 监听系统时间变化，更新水印时间。
     */
    private void registerTimeReceiver() {
        timeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents with no action are ignored.
                String action = intent != null ? intent.getAction() : null;
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // Both the minute tick and a manual clock change run the same refresh, so the time
                // shown follows either.
                if (action.equals(Intent.ACTION_TIME_TICK)) {
                    refreshWatermark();
                } else if (action.equals(Intent.ACTION_TIME_CHANGED)) {
                    refreshWatermark();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registered once from initViews and unregistered in onDestroy.
        registerReceiver(timeReceiver, filter);
    }

    @Override
    public void onStartPreview() {
        if (isDestroy()) {
            return;
        }
        // The sensor follows the active camera, so after a switch to the back camera readings
        // stop.
        if (isFrontCamera()) {
            registerLightSensor();
        } else {
            unregisterLightSensor();
        }
        // Button visibility is updated before the stored mode is reapplied. The icon then shows
        // the camera's reported mode, so a mode that failed to apply is not displayed as active.
        updateFlashButtons();
        applyFlashMode(loadFlashMode());
        updateFlashIcon(cameraSurfaceView != null ? cameraSurfaceView.getFlashMode() : null);
    }

    /**
     * 更新闪光灯按钮可见性
     * <p>
     * 根据相机支持的闪光灯模式，显示/隐藏对应的按钮。
     */
    private void updateFlashButtons() {
        List<String> modes = null;
        if (cameraSurfaceView != null) {
            modes = cameraSurfaceView.getSupportFlashModes();
        }
        // All four are hidden first, so a null or empty list of supported modes leaves every mode
        // button hidden.
        mainBinding.flashOnButton.setVisibility(View.GONE);
        mainBinding.flashOffButton.setVisibility(View.GONE);
        mainBinding.flashAutoButton.setVisibility(View.GONE);
        mainBinding.flashTorchButton.setVisibility(View.GONE);
        if (modes == null || modes.isEmpty()) {
            return;
        }
        if (modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
            mainBinding.flashOnButton.setVisibility(View.VISIBLE);
        }
        if (modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            mainBinding.flashOffButton.setVisibility(View.VISIBLE);
        }
        if (modes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            mainBinding.flashAutoButton.setVisibility(View.VISIBLE);
        }
        if (modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            mainBinding.flashTorchButton.setVisibility(View.VISIBLE);
        }
    }

    public void onStopPreview() {
        // The light sensor is only needed while a preview runs.
        unregisterLightSensor();
    }

    // ==================== 资源释放 ====================

    private void releaseCamera() {
        if (cameraSurfaceView != null) {
            // The field is set to null, so later null checks treat the camera as gone.
            cameraSurfaceView.release();
            cameraSurfaceView = null;
        }
        // Emptying the container also removes a view whose reference was already cleared.
        mainBinding.cameraContainer.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the flash panel, then leaves the review layout, and only then leaves
        // the screen.
        if (isFlashPanelVisible()) {
            hideFlashPanel();
            return;
        }
        if (isResultVisible()) {
            resetCapture();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sensor updates stop while the screen is not in the foreground; onResume restarts them
        // for the front camera.
        unregisterLightSensor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending hide and capture tasks are cancelled, so delayed runnables do not run against a
        // destroyed screen.
        cancelHideZoomText();
        cancelTakePhoto();
        disableOrientationListener();
        releaseCamera();
        recycleCapturedBitmap();
        if (timeReceiver != null) {
            // Pairs with the registerReceiver call in registerTimeReceiver.
            unregisterReceiver(timeReceiver);
            timeReceiver = null;
        }
        // Stops the fixed-angle rotation and drops the reference to it.
        mainBinding.watermarkLayout.getRoot().clearAnimation();
        rotateAnimation = null;
    }

    private int orientationOf(int degrees) {
        // Buckets by degrees: 270 maps to orientationLeft, 90 to orientationRight, and 0, 180, 30
        // or -1 all map to portrait. Angles outside both ranges, such as 130 to 219, also fall
        // back to portrait.
        if (degrees >= 220 && degrees <= 310) {
            return orientationLeft;
        }
        if (degrees >= 45 && degrees <= 125) {
            return orientationRight;
        }
        return orientationPortrait;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    /**
     * Must stay true, because initViews casts the inherited binding to ActivityCameraMainBinding.
     */
    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_main;
    }

    @Override
    public boolean handleNavigationBar() {
        return false;
    }
}
