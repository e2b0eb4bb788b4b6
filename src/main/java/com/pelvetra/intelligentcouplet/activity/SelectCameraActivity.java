/*
 * Opens a camera view for taking a photo or, unless the isCapture extra is set, also recording
 * video, and passes the result on according to the extras it was started with. A saved photo goes
 * to the picture editor, to an event under the caller's code, or to PhotoController, depending on
 * callbackcode and EditPhoto. A finished recording is posted as a list of paths. The activity
 * closes after each handled result and forwards resume and pause to the camera view.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.cons.PathManager;
import com.pelvetra.intelligentcouplet.controller.PhotoController;
import com.pelvetra.intelligentcouplet.controller.VideoOrAudioController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectCameraActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView; callbackcode defaults to 0, meaning no caller code, and
     * EditPhoto defaults to true.
     */
    public static final String CALLBACKCODE = "callbackcode";
    public static final String ISCAPTURE = "isCapture";//是否只有拍摄照片
    public static final String EDITPHOTO = "EditPhoto";//是否编辑照片，默认为编辑
    private PhotoController controller;
    private VideoOrAudioController cameraController;
    private int callbackcode;

    JCameraView jCameraView;
    private List<String> videoList;
    private boolean isEditPhoto;

    /**
     * 是否只有拍摄照片，默认要做录制
     */
    boolean isCapture = false;

    @Override
    protected void initViewAndData() {
        initView();
        // initView has to run first because initVar sets the video save path on jCameraView, which
        // only initView looks up.
        initVar();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_resource;
    }

    private void initVar() {
        controller = new PhotoController(this);
        cameraController = new VideoOrAudioController(this);
        String path = cameraController.getVideoDir();
        jCameraView.setSaveVideoPath(path);
        videoList = new ArrayList<>();
    }

    private void initView() {
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        Intent intent = getIntent();
        if (intent != null) {
            isCapture = intent.getBooleanExtra(ISCAPTURE, false);
            callbackcode = intent.getIntExtra(CALLBACKCODE, 0);
            isEditPhoto = intent.getBooleanExtra(EDITPHOTO, true);
        }

        // The two feature values are passed to the camera view as they stand; isCapture alone
        // chooses between them.
        if (isCapture) {
            //只能拍照
            jCameraView.setFeatures(257);
        } else {
            jCameraView.setFeatures(259);
        }
        jCameraView.setMediaQuality(2000000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
            }

            @Override
            public void AudioPermissionError() {
            }
        });
        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {

            @Override
            public void captureSuccess(Bitmap bitmap) {
                //拍照回调
                if (bitmap != null) {
                    String dir = PathManager.getInstance().getDir(1);
                    String fileName = "picture_" + System.currentTimeMillis() + ".jpg";
                    // Finds the first dot, so substring(0, index) below strips the extension:
                    // picture_123.jpg gives picture_123.
                    int index = fileName.indexOf(".");
                    String filePath = FileUtils.saveBitmap(dir, fileName, bitmap);

                    // If saving fails the path is null, nothing is dispatched and the activity
                    // stays open.
                    if (filePath != null) {
                        if (callbackcode != 0) {
                            if (isEditPhoto) {
                                //转换成文件路径后回调
                                Intent picEditIntent = new Intent(SelectCameraActivity.this, PictureEditActivity.class);
                                picEditIntent.putExtra("PIC_FILE_PATH", filePath);
                                picEditIntent.putExtra("PIC_FILE_NAME", fileName);
                                picEditIntent.putExtra("requestCode", callbackcode);
                                picEditIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                picEditIntent.putExtra("ENTER_TYPE", 1);
                                // The request code reuses callbackcode, which the editor also
                                // receives as the requestCode extra.
                                startActivityForResult(picEditIntent, callbackcode);
                            } else {
                                List<String> filePathList = new ArrayList<String>();
                                filePathList.add(filePath);
                                // Without editing, the single saved path is posted in a list under
                                // the caller's own code.
                                Dispatcher.getInstance().post(Event.obtain(callbackcode, filePathList));
                            }

                        } else {
                            // With no caller code, the controller gets the name without its
                            // extension plus the saved path.
                            controller.jump2EditPic(fileName.substring(0, index), filePath, 1, null);
                        }
                        // Every branch that saved a photo closes this screen, even the one that
                        // has just started the editor.
                        finish();
                    }
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //录像回调
                if (url == null || firstFrame == null) {
                    return;
                }
                File file = new File(url);
                if (file.exists()) {
                    String name = file.getName();
                    // The posted path is rebuilt from the video directory and the file's name
                    // rather than taken from url; a url ending in clip.mp4 becomes the video
                    // directory plus /clip.mp4.
                    String path = cameraController.getVideoDir() + "/" + name;
                    // videoList is one list for the whole activity, so each recording is appended
                    // and the entire list is posted.
                    videoList.add(path);

                    // A caller code of 0 falls back to the generic SELECT_VIDEO_SUCCESS event.
                    if (callbackcode == 0) {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_VIDEO_SUCCESS, videoList));
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(callbackcode, videoList));
                    }
                    finish();
                }
            }
        });

        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                SelectCameraActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller = null;
        cameraController = null;
        // Listeners are cleared and recording stopped before the view's children are removed and
        // the reference dropped.
        jCameraView.setErrorLisenter(null);
        jCameraView.setJCameraLisenter(null);
        jCameraView.setLeftClickListener(null);
        jCameraView.stopVideo();
        videoList.clear();
        jCameraView.removeAllViews();
        jCameraView = null;
    }
}
