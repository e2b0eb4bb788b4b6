/*
 * A camera screen built on JCameraView that takes a photo or records a video, set up by intent
 * extras (callback code, edit flag, save to album, feature mode, minimum and maximum record time).
 * A photo is saved as picture_<millis>.jpg. Then either PictureEditActivity is opened for a
 * result, the path is posted under the callback code and set as the result, or, with no callback
 * code, the photo goes to AlbumSaver. A video is reported from saveDir, and the list of paths is
 * posted under SELECT_VIDEO_SUCCESS or the callback code. setImmersiveFlags must read the extras
 * before initLayout uses saveToAlbum to choose saveDir.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.config.DataServiceProvider;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.main.data.config.StoragePathManager;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ReflectionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.ImageSaver;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class SelectCameraActivity extends BaseActivity {
    /**
     * Chosen in initLayout and given to the camera view as its video path; recordSuccess rebuilds
     * the reported path from it.
     */
    private String saveDir;
    private boolean saveToAlbum;
    /**
     * 0 when the extra is absent. 0 sends photos to AlbumSaver and videos to SELECT_VIDEO_SUCCESS
     * instead of a caller's code.
     */
    private int callbackCode;
    private AlbumSaver albumSaver;
    private StoragePathManager pathManager;
    private boolean editPhoto;

    public static final String FEATURES_STATE = "FEATURES_STATE";
    public static final String EDITPHOTO = "EditPhoto";
    public static final String CALLBACKCODE = "callbackcode";
    public static final String IS_SAVE_TO_PHOTO = "IS_SAVE_TO_PHOTO";
    public static final String RECORD_TIME_MAX = "RECORD_TIME_MAX";
    public static final String RECORD_TIME_MIN = "RECORD_TIME_MIN";

    JCameraView cameraView;

    /**每次视频录制后，保存路徑**/
    private List<String> savedPaths;
    /** 视频录制时间范围 单位:秒  如:  recordTimeMin < x < recordTimeMax **/
    public int recordTimeMax = 0;
    /** 视频录制时间范围 单位:秒  如:  recordTimeMin < x < recordTimeMax **/
    public int recordTimeMin = 0;
    /** 功能 **/
    private int features = 258;

    @Override
    protected void initViews() {
        // setImmersiveFlags finds cameraView and reads saveToAlbum, and initLayout needs both.
        setImmersiveFlags();
        initLayout();
    }


    private void initLayout() {
        albumSaver = new AlbumSaver(this);
        pathManager = new StoragePathManager(this);
        if (saveToAlbum) {
            // Saving to album uses DCIM/appmedia, the same folder captureSuccess writes photos to.
            saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+ File.separator+ "appmedia";
        } else {
            saveDir = pathManager.getVideoDir();
        }
        cameraView.setSaveVideoPath(saveDir);
        savedPaths = new ArrayList<>();
    }

    private void setImmersiveFlags() {
        cameraView = findViewById(R.id.jcameraview);
        setImmersiveBarHeight(cameraView);

        Intent intent = getIntent();
        if (intent != null) {
            callbackCode = intent.getIntExtra(CALLBACKCODE, 0);
            // Editing is on by default; it only matters when a callback code is given.
            editPhoto = intent.getBooleanExtra(EDITPHOTO, true);
            saveToAlbum = intent.getBooleanExtra(IS_SAVE_TO_PHOTO, false);
            features  = intent.getIntExtra(FEATURES_STATE, 259);
            recordTimeMax  = intent.getIntExtra(RECORD_TIME_MAX,recordTimeMax);
            recordTimeMin = intent.getIntExtra(RECORD_TIME_MIN,recordTimeMin);
        }

        /**
         * 功能内容
         */

        if(features == 257){
            cameraView.setTip("轻触拍照");
        }else if(features == 258){
            cameraView.setTip("长按录像");
        }
        cameraView.setFeatures(features);

        /**
         * 视频时间
         */
        if(recordTimeMin>=1){
            Object mCaptureLayout = ReflectionUtils.getField(cameraView,"mCaptureLayout");
            Object captureLayout = ReflectionUtils.getField(mCaptureLayout,"btn_capture");
            ReflectionUtils.invokeMethod(captureLayout,"setMinDuration",new AbstractMap.SimpleEntry(int.class,recordTimeMin*1000));
        }

        // The maximum is set on the capture layout by reflection only when it is 5 s or more, for
        // example 15 s gives 15 * 1000 + 100 = 15100 ms.
        if(recordTimeMax >= 5) {
            ReflectionUtils.invokeMethod(ReflectionUtils.getField(cameraView, "mCaptureLayout"), "setDuration", new AbstractMap.SimpleEntry(int.class, recordTimeMax * 1000 + 100));
        }

        //录像质量
        cameraView.setMediaQuality(2000000);
        //JCameraView监听
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {

            }

            @Override
            public void AudioPermissionError() {

            }
        });

        //JCameraView监听
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // A null bitmap, or a save that returns an empty path, does nothing and leaves the
                // screen open.
                if (bitmap != null)
                {
                    String dir = null;
                    if (saveToAlbum) {
                        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+ "/appmedia";
                    } else {
                        dir = DataServiceProvider.getInstance().getFileDir(1);
                    }
                    Log.e("=====", "dir = " + dir);
                    String fileName = "picture_" + System.currentTimeMillis() + ".jpg";
                    // Position of the first dot, used later to drop the extension:
                    // "picture_123.jpg" becomes "picture_123" for AlbumSaver.
                    int index = fileName.indexOf(".");

                    String filePath = ImageSaver.saveBitmap(dir, fileName, bitmap);
                    if (!TextUtils.isEmpty(filePath))
                    {
                        Log.e("==========", "图片路径：" + filePath);
                        if (saveToAlbum)
                        {
                            // The scan broadcast is sent only for album saves; files in the
                            // data-service directory are not scanned.
                            refreshAlbumByReceiver(new File(filePath));
                        }

                        if (callbackCode != 0)
                        {
                            if (editPhoto)
                            {
                                Intent intent = null;
                                // The editor gets the file path, the file name and the callback
                                // code as its request code. finish() below runs right after it
                                // starts, without waiting for the result.
                                intent = new Intent((SelectCameraActivity.this), PictureEditActivity.class);
                                intent.putExtra("PIC_FILE_PATH", filePath);
                                intent.putExtra("PIC_FILE_NAME", fileName);
                                intent.putExtra("requestCode", callbackCode);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("ENTER_TYPE", 1);
                                startActivityForResult(intent, callbackCode);
                            }
                            else
                            {
                                // Without editing, the path goes out both as an event under the
                                // callback code and as the "data" result extra.
                                List<String> list = new ArrayList<>();
                                list.add(filePath);
                                EventBusHelper.getInstance().post(EventMessage.create(callbackCode,list));
                                Intent intent = new Intent();
                                intent.putExtra("data", filePath);
                                setResult(RESULT_OK, intent);
                            }
                        }
                        else
                        {
                            albumSaver.save(fileName.substring(0, index), filePath,
                                    1, null);
                        }
                        finish();
                    }

                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // If the camera gives no path or no first frame, nothing is reported and the
                // screen stays open.
                if (url == null || firstFrame == null)
                {
                    return;
                }

                File file = new File(url);
                Log.e("==========", "视频路径：" + file.getAbsolutePath());

                if (file.exists())
                {
                    if (saveToAlbum)
                    {
                        refreshAlbumByReceiver(file);
                    }
                    String fileName = file.getName();
                    // The reported path is rebuilt from saveDir and the file's name rather than
                    // taken from url.
                    String filePath = saveDir + File.separator + fileName;
                    // The whole accumulated list is posted, not just this clip's path.
                    savedPaths.add(filePath);

                    if (callbackCode == 0)
                    {
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_VIDEO_SUCCESS,savedPaths));

                    }
                    else {
                        EventBusHelper.getInstance().post(EventMessage.create(callbackCode,savedPaths));
                    }

                    Intent intent = new Intent();
                    intent.putExtra("data", filePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        //左边按钮点击事件
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    /**
     * 刷新相册
     */
    public void refreshAlbumByReceiver(File file) {
        // Sends the media scanner's scan-file action for this file's URI through the application
        // context.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        MyApplication.getContext().sendBroadcast(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_resource;
    }


    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        albumSaver = null;
        pathManager = null;
        cameraView.setErrorLisenter(null);
        cameraView.setJCameraLisenter(null);
        cameraView.setLeftClickListener(null);
        cameraView.stopVideo();
        savedPaths.clear();
        cameraView.removeAllViews();
        cameraView = null;
    }
}
