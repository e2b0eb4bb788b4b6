/*
 * Runs a front-camera preview, takes one frame at a time, finds a single face in it with
 * android.media.FaceDetector, and crops and shrinks that face region. It saves and compresses the
 * crop into the external cache and passes the file path to FaceImageManager for recognition. The
 * verdict comes back as an EventBus event; a pass, reaching the try limit, or the timeout each
 * return a FaceResult under KEY_RESULT with RESULT_OK and close the activity. Two flags are shared
 * across threads: detecting keeps one frame in flight at a time, and finished stops all further
 * work once a result is set. The permission callback creates the camera view and starts the
 * timeout, and onDestroy undoes both.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.face;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.ActivityFaceRecogntionBinding;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.bean.face.FaceCheckResult;
import com.pelvetra.intelligentcouplet.module_common.bean.face.FaceResult;
import com.pelvetra.intelligentcouplet.module_common.h5.utils.TimerHandler;
import com.pelvetra.intelligentcouplet.module_common.manager.FaceImageManager;
import com.pelvetra.intelligentcouplet.module_common.ui.camera.CameraSurfaceView;
import com.pelvetra.intelligentcouplet.module_common.util.BitmapFileUtil;
import com.pelvetra.intelligentcouplet.module_common.util.CameraBitmapUtil;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionCallback;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtil;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 人脸识别界面
public class FaceRecognitionActivity extends BaseActivity implements CameraPreviewHost {
    //每次截图时间间隔（毫秒）
    private final long intervalMillis;
    //人脸中心点
    private PointF faceMidPoint;

    /**
     * Extra key of the result Intent; it holds the FaceResult passed to setResult on pass, reject
     * or timeout.
     */
    public static final String KEY_RESULT = "result";
    /**
     * Extra key read in initViews as a long, in milliseconds.
     */
    public static final String KEY_TIME_OUT = "timeout";
    /**
     * Extra key read in initViews as an int; it caps how many failed recognition results are
     * accepted before rejecting.
     */
    public static final String KEY_MAX_TRY_COUNT = "maxTryCount";

    private CameraSurfaceView cameraView;
    private ActivityFaceRecogntionBinding faceBinding;
    private ScaleAnimation scaleAnimation;//缩放动画
    private TranslateAnimation moveAnimation;//移动动画
    private AnimationSet scanAnimation;//动画集合

    /**最大尝试次数*/
    private int maxTryCount;
    /**识别超时任务*/
    private Runnable timeoutTask;
    /**识别结束唯一标志*/
    private volatile boolean finished;
    /**是否正在进行识别*/
    private boolean detecting;
    /**总超时时间*/
    private long timeoutMillis;
    /**尝试识别次数，识别失败一次加1*/
    private int tryCount;

    /**
     * Built by createPreviewCallback and handed to the camera view; it is cleared in onDestroy.
     */
    private Camera.PreviewCallback previewCallback;
    /**
     * Sends each face crop off for recognition; its answer arrives in onEventBusCome as an
     * EVENT_FACE_CHECK message.
     */
    private FaceImageManager faceImageManager;
    /**调试用途，保存原始照片*/
    private boolean keepImages = false;

    {
        // The instance initializer sets defaults before any lifecycle call; initViews may replace
        // timeoutMillis and maxTryCount from the launching Intent.
        intervalMillis = 1000;
        faceMidPoint = new PointF();
        detecting = false;
        finished = false;
        timeoutMillis = 15 * 1000;
        maxTryCount = 3;
        tryCount = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_recogntion;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extras fall back to the same defaults as the initializer, 15000 ms and 3 tries.
            timeoutMillis = intent.getLongExtra(KEY_TIME_OUT, 15 * 1000);
            maxTryCount = intent.getIntExtra(KEY_MAX_TRY_COUNT, 3);
        }

        faceBinding = (ActivityFaceRecogntionBinding) binding;
        faceBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        faceBinding.switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraView == null)
                    return;
                // switchCamera reports failure by returning false, which only shows a toast; the
                // preview keeps its current camera.
                if(!cameraView.switchCamera()){
                    ToastUtils.showShort(getString(R.string.face_recognition_toggle_camera_fail_tips));
                }
            }
        });

        // Created before initLayout so that it exists before the first preview frame can call
        // recognize.
        faceImageManager = new FaceImageManager(getApplicationContext());
        initLayout();
    }

    @Override
    public void resizeContent(int width, int height) {

    }

    /**
     * 申请相机和存储权限，获得后开启预览和超时任务
     */
    private void initLayout() {
        String tips = getString(R.string.face_recognition_permission_tips);
        // Camera access for the preview, plus external storage read and write for the image files
        // saved under the external cache.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.request(context, permissions, tips, new PermissionCallback() {
            @Override
            public void handle() {
                /**
                 * 确保以下逻辑在有权限情况下执行
                 */
                setImmersiveFlags();

                /**
                 * 人脸识别超时任务
                 */
                cancelTimeout();
                // The timeout clock starts only once this callback runs, not when the activity
                // opens; cancelling first keeps a repeated callback from posting a second timeout.
                startTimeout();
            }
        }, getString(R.string.face_recognition_permission_name));

    }

    /**
     * 创建相机预览并加入容器
     */
    private void setImmersiveFlags() {
        // Drops any earlier camera view and clears the container, so calling this again does not
        // stack two previews.
        releaseCamera();
        cameraView = new CameraSurfaceView(getApplicationContext(), CameraSurfaceView.FRONT_CAMERA);
        cameraView.setContainer(this);
        // The callback has to exist before setPreviewCallback below, otherwise the field would
        // still be null when it is passed in.
        createPreviewCallback();
        cameraView.setPreviewCallback(previewCallback);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        faceBinding.cameraContainer.addView(cameraView, params);
    }

    private void createPreviewCallback() {
        previewCallback = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, final Camera camera) {
                // Frames that arrive after the activity is destroyed are ignored.
                if(isDestroy())
                    return;

                // Only one frame is processed at a time: detecting stays true until the subscriber
                // clears it or until onEventBusCome receives a recognition result, so frames that
                // arrive in between are dropped.
                if (!detecting && !finished) {
                    detecting = true;
                    // The heavy bitmap work runs on an RxJava io thread through subscribeOn, and
                    // the emitted path is handled on the main thread. An empty string means "no
                    // candidate" and leads to detecting being cleared.
                    Flowable.create(new FlowableOnSubscribe<String>() {
                        @Override
                        public void subscribe(FlowableEmitter<String> e) throws Exception {
                            try {
                                // Checked again on the worker thread, because a timeout or a final
                                // result may have arrived after the frame was accepted.
                                if(isDestroy() || finished){
                                    e.onNext("");
                                    e.onComplete();
                                    return;
                                }
                                //第一次转换，原始分辨率
                                Bitmap sourceBitmap = CameraBitmapUtil.toBitmap(data, camera);
                                if (sourceBitmap == null) {
                                    e.onNext("");
                                    e.onComplete();
                                    return;
                                }

                                //第二次转换，将原始图像进行宽高对调
                                Bitmap bm = CameraBitmapUtil.rotate(cameraView.getCameraId(), sourceBitmap);

                                // The raw bitmap is no longer needed once the rotated copy exists,
                                // so it is freed at once to limit memory per frame.
                                if (!sourceBitmap.isRecycled())
                                    sourceBitmap.recycle();

                                if (bm == null) {
                                    e.onNext("");
                                    e.onComplete();
                                    return;
                                }
                                // FaceDetector only accepts RGB_565 bitmaps, so the rotated frame
                                // is copied into that config and the rotated source is then
                                // recycled.
                                Bitmap detectBitmap = bm.copy(Bitmap.Config.RGB_565, true);
                                if (!bm.isRecycled())
                                    bm.recycle();
                                // The detector is sized to this exact bitmap and limited to one
                                // face, which matches the single-slot array below.
                                FaceDetector faceDetector = new FaceDetector(detectBitmap.getWidth(), detectBitmap.getHeight(), 1);
                                final FaceDetector.Face[] faceArray = new FaceDetector.Face[1];
                                int faceCount = faceDetector.findFaces(detectBitmap, faceArray);
                                if (faceCount <= 0) {
                                    LogUtil.d(TAG, (Object) "surfaceView - onPreviewFrame - 未检测到人脸");
                                    if(!detectBitmap.isRecycled())
                                        detectBitmap.recycle();
                                    e.onNext("");
                                    e.onComplete();
                                } else {
                                    LogUtil.d(TAG, (Object) "surfaceView - onPreviewFrame - 检测到人脸!!!");
                                    // With a limit of one, only the first face found is used.
                                    FaceDetector.Face face = faceArray[0];
                                    float confidence = face.confidence();
                                    float eyeDis = face.eyesDistance();
                                    // The centre point between the eyes is written into the shared
                                    // faceMidPoint field instead of a new PointF.
                                    face.getMidPoint(faceMidPoint);

                                    LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - confidence:" + confidence + ", eyesDistance:" + eyeDis));
                                    LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - midPointF.x:" + faceMidPoint.x + ", midPointF.y:" + faceMidPoint.y));

                                    // One directory holds the debug original, the check crop and
                                    // the compressed output.
                                    final File faceDir = getFaceDir();

                                    // keepImages is false as initialised, so the full detect
                                    // bitmap is saved only when it is switched on.
                                    if (keepImages) {
                                        String originFileName = createOriginalFileName();
                                        BitmapFileUtil.save(faceDir.getAbsolutePath(), originFileName, detectBitmap);
                                    }

                                    long beginTime = System.currentTimeMillis();

                                    int srcWidth = detectBitmap.getWidth();
                                    int srcHeight = detectBitmap.getHeight();
                                    LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - checkInfo detectBitmap.width :" + srcWidth + ", detectBitmap.height :" + srcHeight));
                                    // The face box is estimated from eye distance alone. For
                                    // example, eyesDistance 40 gives a crop 140 wide and 200 tall,
                                    // centred on the midpoint.
                                    int faceWidth = (int) (eyeDis * 3.5);
                                    int faceHeight = (int) (eyeDis * 5.0);
                                    LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - checkInfo first.width :" + faceWidth + ", frist.height :" + faceHeight));

                                    // The crop is clamped to stay one pixel inside the bitmap. For
                                    // a 480x640 frame with midpoint (240,320) and a 140x200 box:
                                    // left=170, top=220, width=min(140,309)=140,
                                    // height=min(200,419)=200. Near the right edge, midpoint x=450
                                    // gives left=380 and width=min(140,99)=99. A box past the left
                                    // edge starts at 1 but keeps its full width.
                                    int left = Math.max(1, (int) faceMidPoint.x - (faceWidth / 2));
                                    int top = Math.max(1, (int) faceMidPoint.y - (faceHeight / 2));
                                    int width = Math.min(faceWidth, srcWidth - left - 1);
                                    int height = Math.min(faceHeight, srcHeight - top - 1);

                                    LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - checkInfo left :" + left + ", top:" + top + ", width:" + width + ", height :" + height));

                                    Matrix matrix = new Matrix();
                                    // Halving both sides in the same createBitmap call makes the
                                    // 140x200 crop come out as 70x100, with filtering on.
                                    matrix.postScale(0.5f, 0.5f);
                                    // The crop and the downscale come out as a new bitmap, so
                                    // detectBitmap can be recycled straight after.
                                    final Bitmap compressBm = Bitmap.createBitmap(detectBitmap, left, top, width, height, matrix, true);
                                    if (!detectBitmap.isRecycled())
                                        detectBitmap.recycle();

                                    // The check crop is saved to disk first because
                                    // ImageCompressor works from a file path rather than from a
                                    // bitmap.
                                    String sampleFileName = createCheckFileName();
                                    BitmapFileUtil.save(faceDir.getAbsolutePath(), sampleFileName, compressBm);

                                    if (!compressBm.isRecycled())
                                        compressBm.recycle();

                                    final File originFile = new File(faceDir, sampleFileName);
                                    // The compressed output is written to faceDir, and its path is
                                    // what is sent for recognition; the uncompressed crop is
                                    // deleted unless keepImages is set.
                                    File photoFile = ImageCompressor.compress(getApplicationContext(), originFile.getAbsolutePath(), faceDir.getAbsolutePath(), 20);
                                    if (!keepImages) {
                                        originFile.delete();
                                    }

                                    LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - 图片处理耗时 :" + (System.currentTimeMillis() - beginTime)));

                                    // The finished flag is checked once more after the image work,
                                    // so no recognition starts after a timeout or a final result
                                    // has been recorded meanwhile.
                                    if (!finished) {
                                        String photoPath = photoFile.getAbsolutePath();
                                        // The result comes back asynchronously as a EventMessage
                                        // carrying a FaceCheckResult with this path. That handler
                                        // deletes the file unless keepImages is set.
                                        faceImageManager.recognize(photoPath);
                                        // A non-empty path leaves detecting true, so no new frame
                                        // is taken until the recognition result clears it.
                                        e.onNext(photoPath);
                                        e.onComplete();
                                    } else {
                                        e.onNext("");
                                        e.onComplete();
                                    }
                                }
                            } catch (Exception ex) {
                                LogUtil.d(TAG, (Object) ("surfaceView - onPreviewFrame - error :" + ex.getMessage()));
                                ex.printStackTrace();
                                // The error goes to the Throwable consumer, which clears detecting
                                // so that later frames can be tried.
                                e.onError(ex);
                                e.onComplete();
                            }
                        }
                    }, BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    handleResult(s);
                                }

                                public void handleResult(String str) throws Exception {
                                    // Only an empty result clears detecting here; a real path
                                    // waits for onEventBusCome.
                                    if (TextUtils.isEmpty(str))
                                        detecting = false;
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    handleError(throwable);
                                }

                                public void handleError(Throwable throwable) throws Exception {
                                    // Any failure in the frame pipeline just reopens detection; it
                                    // does not count as a failed try.
                                    detecting = false;
                                }
                            });
                }
            }
        };
    }

    /**
     * 图片保存位置
     */
    private File getFaceDir() {
        // The files live in a "faceRecognition" subfolder of the app's external cache directory.
        File parentDir = getApplicationContext().getExternalCacheDir();
        String durationDirName = "faceRecognition";
        return new File(parentDir, durationDirName);
    }

    /**
     * 创建原始文件名
     */
    private String createOriginalFileName() {
        // Names are unique per millisecond timestamp, with an "original-" prefix to keep them
        // apart from check files.
        Long timestampSuffix = System.currentTimeMillis();
        return "original-" + timestampSuffix + ".jpeg";
    }

    /**
     * 创建压缩文件名
     */
    private String createCheckFileName() {
        // Check crops use a "check-" prefix; the compressed file sent for recognition is produced
        // by ImageCompressor from this one.
        Long ts = System.currentTimeMillis();
        return "check-" + ts + ".jpeg";
    }

    private void releaseCamera(){
        if(cameraView != null) {
            cameraView.release();
            cameraView = null;
        }
        // The container is emptied even when cameraView is already null, which needs faceBinding
        // to have been set in initViews.
        faceBinding.cameraContainer.removeAllViews();
    }

    /**
     * 开启动画
     */
    private void startScanAnimation() {
        faceBinding.scanLine.setVisibility(View.VISIBLE);
        Drawable sImg = faceBinding.scanLine.getDrawable();
        int sourceWidth = sImg.getIntrinsicWidth();
        int sourceHeight = sImg.getIntrinsicHeight();
        int duration = 1000;

        // The scan line moves 270dp down and, because of REVERSE, back up, taking one second each
        // way, without end.
        moveAnimation = new TranslateAnimation(0,0,0, SizeUtils.dp2px(270f));
        moveAnimation.setDuration(duration);
        moveAnimation.setRepeatCount(Animation.INFINITE);
        moveAnimation.setRepeatMode(Animation.REVERSE);

        // Only X shrinks, to half width and back, while Y stays at 1. The pivot is the drawable's
        // intrinsic centre in absolute pixels, found by integer division.
        scaleAnimation = new ScaleAnimation(1f, 0.5f, 1f, 1.0f, sourceWidth/2, sourceHeight/2);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        // Passing true makes both child animations share the set's interpolator; the set's own
        // duration and repeat settings then apply to them.
        scanAnimation = new AnimationSet(true);
        scanAnimation.addAnimation(moveAnimation);
        scanAnimation.addAnimation(scaleAnimation);
        scanAnimation.setDuration(duration);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.REVERSE);

        faceBinding.scanLine.startAnimation(scanAnimation);
    }

    /**
     * 停止动画
     */
    private void stopScanAnimation() {
        // Guarded so that it can run both from onStopPreview and again from onDestroy.
        if(scanAnimation != null) {
            scanAnimation.cancel();
            scanAnimation = null;
        }
        faceBinding.scanLine.clearAnimation();
    }

    private void startTimeout() {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // A pass or a reject may already have ended recognition before this delayed task
                // runs.
                if(finished)
                    return;
                LogUtil.d(TAG, (Object) "识别超时");
                detecting = false;
                // Setting finished stops any frame still in progress from sending a new path and
                // makes later recognition events be ignored.
                finished = true;
                FaceResult faceResult = new FaceResult();
                faceResult.setCode(FaceResult.CODE_TIMEOUT);
                faceResult.setMsg(getString(R.string.face_recognition_result_timeout_tips));
                Intent result = new Intent();
                result.putExtra(KEY_RESULT, faceResult);
                setResult(RESULT_OK, result);
                finish();
            }
        };
        // Runs once, timeoutMillis after permission is granted, unless cancelTimeout removes it
        // first.
        TimerHandler.postDelayed(timeoutTask, timeoutMillis);
    }

    /**
     * Safe to call repeatedly; it clears timeoutTask so that a second call does nothing.
     */
    private void cancelTimeout() {
        if(timeoutTask != null){
            TimerHandler.remove(timeoutTask);
            timeoutTask = null;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // Events delivered on the main thread after destruction are ignored, including any file
        // deletion.
        if(isDestroy())
            return;
        // The base class handles the event first; only EVENT_FACE_CHECK is handled here.
        super.onEventBusCome(event);
        // 人脸比对结果
        if(event != null && event.getType() == FaceImageManager.EVENT_FACE_CHECK){
            // For this event type the data must be a FaceCheckResult, since the cast is unchecked.
            FaceCheckResult faceCheckResult = (FaceCheckResult) event.getData();
            String originFile = faceCheckResult.getFaceImgPath();
            boolean takeResult = faceCheckResult.isResult();
            // The compressed file is deleted even when recognition has already finished, so late
            // results do not leave files behind.
            if (!keepImages) {
                new File(originFile).delete();
            }

            // A result that arrives after a timeout or an earlier final result is otherwise
            // ignored.
            if(!finished){
                if(takeResult){
                    LogUtil.d(TAG, (Object) "识别成功");
                    detecting = false;
                    finished = true;
                    cancelTimeout();
                    FaceResult faceResult = new FaceResult();
                    faceResult.setCode(FaceResult.CODE_PASS);
                    faceResult.setMsg(getString(R.string.face_recognition_result_success_tips));
                    Intent result = new Intent();
                    result.putExtra(KEY_RESULT, faceResult);
                    setResult(RESULT_OK, result);
                    finish();
                }else{
                    // A failed match reopens detection so the next preview frame can be tried.
                    detecting = false;
                    tryCount += 1;
                    // With the default of 3, the third failed result rejects. A maxTryCount of 0
                    // or less rejects on the first failure, because tryCount is already 1.
                    if(tryCount >= maxTryCount){
                        LogUtil.d(TAG, (Object) "识别失败");
                        finished = true;
                        cancelTimeout();
                        FaceResult faceResult = new FaceResult();
                        faceResult.setCode(FaceResult.CODE_REJECT);
                        faceResult.setMsg(getString(R.string.face_recognition_result_fail_tips));
                        Intent result = new Intent();
                        result.putExtra(KEY_RESULT, faceResult);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Returns the current display rotation as one of the Surface.ROTATION_* constants.
     */
    @Override
    public int getDisplayRotation() {
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * The scan animation follows the preview through the CameraPreviewHost start and stop
     * callbacks.
     */
    @Override
    public void onStartPreview() {
        startScanAnimation();
    }

    public void onStopPreview() {
        stopScanAnimation();
    }

    /**
     * The animation is stopped and the timeout cancelled before the camera is released, so no
     * timeout result or animation outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScanAnimation();
        cancelTimeout();
        releaseCamera();
        // Dropping the callback reference lets the anonymous class, which holds this activity, be
        // collected.
        previewCallback = null;
    }
}
