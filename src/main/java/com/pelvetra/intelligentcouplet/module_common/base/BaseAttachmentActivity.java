/*
 * Lets a screen attach a capped number of images, or a video or a recording, and shows them in a
 * three-column grid. Tapping a cell opens a bottom popup; each choice first asks for a permission,
 * then opens the Matisse image picker, the camera screen or the recorder. onActivityResult turns
 * picked images into file paths and hands them to the saver, or compresses several unedited images
 * one at a time and posts them as an event. onEventBusCome takes paths from such events and
 * switches the shared attachmentBean and the three path lists to that one media kind, then
 * rebuilds attachmentList. setupRecycler must run before any result arrives, because it creates
 * the bean, the saver and the adapter.
 */
package com.pelvetra.intelligentcouplet.module_common.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.adapter.AttachmentAdapter;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.ui.PlayerActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.RecordActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.SelectCameraActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.LocationHelper;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses provide the layout and views and call setupRecycler with their grid; the location
 * client set up in initLayout and the video player remembered from the grid are released in
 * onPause and onDestroy.
 */
public abstract class BaseAttachmentActivity extends BaseActivity {
    /**
     * Created in setupRecycler only when a RecyclerView is passed, so event handlers that use it
     * need that call with a non-null view first.
     */
    protected AttachmentAdapter adapter;

    /**
     * Current media kind: 1 for images, 2 for video, 3 for audio, as set by the three
     * SELECT_*_SUCCESS cases in onEventBusCome; delete and thumbnail taps branch on it.
     */
    protected int type = 1;

    /**
     * Holds only the list for the current media kind; the other two are set to null each time a
     * new kind arrives.
     */
    private AttachmentBean attachmentBean;
    /**
     * Recomputed from attachmentBean by the saver after every add or delete, so it always follows
     * the bean's latest state.
     */
    protected List<String> attachmentList;

    /**
     * These three lists are appended to as results arrive; on delete they are replaced by the
     * bean's own list, so the list the bean holds and the field stay the same object.
     */
    protected List<String> imgList = new ArrayList<>();
    protected List<String> videoList = new ArrayList<>();
    protected List<String> audioList = new ArrayList<>();

    /**
     * Resolves picker URIs to paths, saves and handles files, and turns the bean into
     * attachmentList.
     */
    protected AlbumSaver photoController;
    /**
     * One field is shared by the attachment chooser and the image preview; each show replaces it,
     * so the cancel button and the helper methods dismiss whichever popup was shown last.
     */
    private CommonPopupWindow popupWindow;

    /**
     * Set only when a grid cell with the id videoplayer is clicked; onBackPressed and onPause do
     * nothing with video until then.
     */
    private VideoPlayer videoPlayer;

    //是否支持录音
    protected boolean isVideo = true;

    /**
     * 最大允许选择图片的数量
     */
    public int maxCount = 3;

    /**
     * Replaced on each initLayout call after the old client is stopped; onDestroy stops the last
     * one.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected abstract int getLayoutId();

    @Override
    protected abstract void initViews();

    /**
     * Runs each time setupRecycler is called, so calling it again discards the previous bean and
     * saver.
     */
    private void initAttachment() {
        attachmentBean = new AttachmentBean();
        photoController = new AlbumSaver(context);
    }

    /**
     * 设置列表
     */
    protected void setupRecycler(RecyclerView recyclerView) {
        // The bean and saver are created even when the view is null, so the event handlers still
        // have a bean, but adapter stays null in that case.
        initAttachment();
        if (recyclerView == null) return;
        // Three columns, and the manager reports it cannot scroll vertically, so the grid never
        // scrolls on its own.
        GridLayoutManager layoutManager =
                new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

        recyclerView.setLayoutManager(layoutManager);
        adapter = new AttachmentAdapter(context, null);

        recyclerView.setAdapter(adapter);

        // A click on a cell that is not a thumbnail or delete icon opens the media chooser popup
        // anchored to the window's root view.
        adapter.setOnItemClickListener(
                new AttachmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        showAttachmentPopup(view.getRootView());
                    }
                });

        adapter.setOnItemPicClickListener(
                new AttachmentAdapter.OnItemPicClickListener() {
                    @Override
                    public void onItemPicClick(View view, final int pos) {
                        switch (view.getId()) {
                            // Removes the tapped entry from the list of the current kind; when the
                            // last entry goes, the bean's list is set to null rather than left
                            // empty.
                            case R.id.iv_delete:
                                if (type == 1) {
                                    if (attachmentBean != null
                                            && attachmentBean.getImg() != null
                                            && attachmentBean.getImg().size() > 0) {
                                        // Reassigning to the bean's list makes the removal change
                                        // the bean directly; for example with three images and pos
                                        // 1, the list drops to two and the grid shows those two.
                                        imgList = attachmentBean.getImg();
                                        imgList.remove(pos);
                                        adapter.setData(imgList);
                                        if (imgList.size() == 0) {
                                            attachmentBean.setImg(null);
                                        } else {
                                            attachmentBean.setImg(imgList);
                                        }
                                    }
                                } else if (type == 2) {
                                    if (attachmentBean != null
                                            && attachmentBean.getVideo() != null
                                            && attachmentBean.getVideo().size() > 0) {
                                        videoList = attachmentBean.getVideo();
                                        videoList.remove(pos);
                                        adapter.setData(videoList);
                                        if (videoList.size() == 0) {
                                            attachmentBean.setVideo(null);
                                        } else {
                                            attachmentBean.setVideo(videoList);
                                        }
                                    }
                                } else if (type == 3) {
                                    if (attachmentBean != null
                                            && attachmentBean.getAudio() != null
                                            && attachmentBean.getAudio().size() > 0) {
                                        audioList = attachmentBean.getAudio();
                                        audioList.remove(pos);
                                        adapter.setData(audioList);
                                        if (audioList.size() == 0) {
                                            attachmentBean.setAudio(null);
                                        } else {
                                            attachmentBean.setAudio(audioList);
                                        }
                                    }
                                }
                                // Runs after any delete, even when the guard above skipped the
                                // removal.
                                attachmentList = photoController.toAttachmentList(attachmentBean);
                                break;
                            case R.id.iv_thumbnail:
                                // Images open a full-size preview only when the adapter is in
                                // image mode and has data; video thumbnails do nothing here.
                                if (type == 1) {
                                    if (adapter != null
                                            && !DensityUtil.isEmpty(adapter.dataList)
                                            && adapter.mediaType == 1)
                                        showImagePopup(adapter.dataList.get(pos), view, pos);
                                } else if (type == 3) {
                                    if (attachmentBean != null
                                            && attachmentBean.getAudio() != null
                                            && attachmentBean.getAudio().size() > 0) {
                                        // Audio plays in PlayerActivity with the tapped path as
                                        // PLAY_URL and an empty FILE_NAME.
                                        HashMap map = new HashMap<>();
                                        map.put("PLAY_URL", attachmentBean.getAudio().get(pos));
                                        map.put("FILE_NAME", "");
                                        ActivityNavigator.openWithParams(
                                                context, PlayerActivity.class, map);
                                    }
                                }
                                break;

                            case R.id.videoplayer:
                                // Kept so back press can leave full screen and onPause can release
                                // playback.
                                videoPlayer = (VideoPlayer) view;
                                break;
                        }
                    }
                });
    }

    /**
     * The name some screens use for {@link #setupRecycler(RecyclerView)}.
     */
    protected void initAttachmentList(RecyclerView recyclerView) {
        // Same result as calling setupRecycler directly.
        setupRecycler(recyclerView);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar, TextView textView, String title) {
        super.setupToolbar(toolbar, textView, title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage msg) {
        // The base handler runs first; a null message is then ignored.
        super.onEventBusCome(msg);
        if (msg == null) return;
        switch (msg.getCode()) {
            case MsgConstant.SELECT_PIC_SUCCESS:
                // New image paths are appended, so the grid shows earlier images plus these; video
                // and audio are cleared so only one media kind stays attached.
                List<String> imgPaths = (List<String>) msg.getData();
                if (imgPaths != null) {
                    type = 1;
                    adapter.setMediaType(type);
                    // Images use maxCount as the adapter cap, while video and audio use 1.
                    adapter.setMaxCount(maxCount);
                    imgList.addAll(imgPaths);
                    attachmentBean.setAudio(null);
                    attachmentBean.setImg(imgList);
                    attachmentBean.setVideo(null);
                    adapter.setData(imgList);
                    audioList.clear();
                    videoList.clear();
                    attachmentList = photoController.toAttachmentList(attachmentBean);
                }
                break;

            case MsgConstant.SELECT_VIDEO_SUCCESS:
                List<String> videoPaths = (List<String>) msg.getData();
                if (videoPaths != null) {
                    type = 2;
                    adapter.setMediaType(type);
                    adapter.setMaxCount(1);
                    // Video and audio paths are also appended with addAll, so the adapter cap of 1
                    // only limits the grid display.
                    videoList.addAll(videoPaths);
                    attachmentBean.setAudio(null);
                    attachmentBean.setImg(null);
                    attachmentBean.setVideo(videoList);
                    adapter.setData(videoList);
                    audioList.clear();
                    imgList.clear();
                    attachmentList = photoController.toAttachmentList(attachmentBean);
                }
                break;

            case MsgConstant.SELECT_AUDIO_SUCCESS:
                List<String> audioPaths = (List<String>) msg.getData();
                if (audioPaths != null) {
                    type = 3;
                    adapter.setMediaType(type);
                    adapter.setMaxCount(1);
                    audioList.addAll(audioPaths);
                    attachmentBean.setAudio(audioList);
                    attachmentBean.setImg(null);
                    attachmentBean.setVideo(null);
                    imgList.clear();
                    videoList.clear();
                    // The grid shows a single placeholder picture from the app assets instead of
                    // the audio paths, while the real paths stay in audioList and the bean.
                    List<String> list = new ArrayList<>();
                    list.add("file:///android_asset/music_recordplayer.png");
                    adapter.setData(list);
                    attachmentList = photoController.toAttachmentList(attachmentBean);
                }
                break;
        }
    }


    /**
     * Shared by every button in the chooser popup; each picker opens only after its permission
     * callback runs.
     */
    View.OnClickListener onClick =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_cancel:
                            popupWindow.dismiss();
                            break;

                        case R.id.iv_select_pic: // 图片
                            PermissionUtils.requestPhotoPermission(
                                    context, () -> openImagePicker());
                            break;
                        case R.id.iv_select_audio: // 录音
                            PermissionUtils.requestAudioPermission(
                                    context, () -> openRecorder());
                            break;
                        case R.id.iv_select_video: // 拍摄视频
                            PermissionUtils.requestVideoPermission(
                                    context, () -> openCamera());
                            break;
                    }
                }

                // 打开图片选择器
                private void openImagePicker() {
                    // Restarts the location client and status bar setup before the picker opens,
                    // then closes the chooser.
                    initLayout();
                    popupWindow.dismiss();
                    // Only the remaining slots can be picked: with maxCount 3 and one image
                    // attached, imgCount is 2, so at most two can be chosen and preview is on
                    // because 2 > 1.
                    int imgCount = maxCount - imgList.size();
                    // Request code 3 is the one onActivityResult checks; numbered selection is on
                    // only when more than one image is allowed.
                    Matisse.from(BaseAttachmentActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(maxCount > 1)
                            .maxSelectable(imgCount)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .showSingleMediaType(true)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                            .showPreview(imgCount > 1)
                            .forResult(3);
                }

                private void openCamera() {
                    // Like the image picker, restarts location before leaving; the recorder below
                    // skips that step.
                    initLayout();
                    popupWindow.dismiss();

                    ActivityNavigator.open(
                            BaseAttachmentActivity.this, SelectCameraActivity.class);
                }

                private void openRecorder() {
                    popupWindow.dismiss();
                    ActivityNavigator.open(BaseAttachmentActivity.this, RecordActivity.class);
                }
            };

    /**
     * Deletion of edited images runs on a background thread so onDestroy does not wait for file
     * work.
     */
    public void deleteEditImage() {
        MyApplication.runBackground(
                new Runnable() {
                    @Override
                    public void run() {
                        ImageEditor.deleteEditedImages();
                    }
                });
    }

    /**
     * Full-size preview with its delete icon hidden; tapping the image closes it, and path is
     * loaded straight into the view.
     */
    private void showImagePopup(String path, View parent, final int position) {
        final View popView =
                LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.work_info_pop, null);
        final ImageView showBigIv = (ImageView) popView.findViewById(R.id.showBigIv);
        final ImageView imageView = (ImageView) popView.findViewById(R.id.delete_img);
        imageView.setVisibility(View.GONE);
        showBigIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });

        ImageLoader.load(context, path, showBigIv);

        popupWindow = new CommonPopupWindow(this);
        popupWindow.setContentView(popView);
        // A transparent background lets the image sit over the screen with no frame.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Bottom sheet offering picture, video and audio; when isVideo is false the audio row is
     * hidden.
     */
    private void showAttachmentPopup(View parent) {
        final View popView =
                LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.take_attachment_pop, null);
        ImageView selectPic = (ImageView) popView.findViewById(R.id.iv_select_pic);
        ImageView selectVideo = (ImageView) popView.findViewById(R.id.iv_select_video);
        ImageView selectAudio = (ImageView) popView.findViewById(R.id.iv_select_audio);
        selectPic.setOnClickListener(onClick);
        selectVideo.setOnClickListener(onClick);
        selectAudio.setOnClickListener(onClick);
        popView.findViewById(R.id.btn_cancel).setOnClickListener(onClick);
        if (!isVideo) popView.findViewById(R.id.layout_audio).setVisibility(View.GONE);

        popupWindow = new CommonPopupWindow(this);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only Matisse results (request code 3) with RESULT_OK are handled; a null intent is
        // ignored.
        if (requestCode == 3
                && resultCode == RESULT_OK) {
            if (data == null) return;

            List<Uri> uriList = Matisse.obtainResult(data);

            if (uriList != null && uriList.size() > 0) {
                // A single image is handed to the saver with its path and the URI's last path
                // segment as file name; that name is null when the URI has no segments.
                if (uriList.size() == 1) {
                    String filePath = photoController.getRealPath(context, uriList.get(0));
                    List<String> strings = uriList.get(0).getPathSegments();
                    String fileName = null;
                    if (strings != null && strings.size() > 0)
                        fileName = strings.get(strings.size() - 1);
                    photoController.handleFile(
                            fileName, filePath, 1, null);
                } else if (uriList.size() > 1) {
                    // For several images, the picker's edit flag decides the path: edited results
                    // go to the saver in one batch, plain ones are compressed one after another.
                    boolean needEdit =
                            data.getBooleanExtra("extra_result_is_edit", false);

                    ArrayList<FileBean> list = new ArrayList<>();
                    for (int i = 0; i < uriList.size(); i++) {
                        String filePath = photoController.getRealPath(context, uriList.get(i));
                        List<String> strings = uriList.get(i).getPathSegments();
                        String fileName = null;
                        if (strings != null && strings.size() > 0)
                            fileName = strings.get(strings.size() - 1);

                        FileBean bean = new FileBean();
                        bean.setFilePath(filePath);
                        bean.setFileName(fileName);
                        list.add(bean);
                    }

                    if (needEdit)
                        photoController.handleFiles(list, MsgConstant.SELECT_PIC_SUCCESS, true);
                    else {
                        // Cleared before each run so results from an earlier batch are not posted
                        // again.
                        convertImageList.clear();
                        showProgress("正在压缩图片...");
                        compressImage(list, 0);
                    }
                }
            }
        }
    }


    /**
     * Collects compressed paths in order across the chained compressImage calls and is posted as
     * the event data when the last file is done.
     */
    private ArrayList<String> convertImageList = new ArrayList<>();

    /**
     * Handles one file per call and starts the next only from the previous success, so files are
     * compressed in order; for three files the calls run with index 0, 1, then 2, and only index 2
     * posts the event.
     */
    private void compressImage(final List<FileBean> fileList, final int index) {
        FileBean fileBean = fileList.get(index);

        // The image is processed by ImageEditor, saved through the saver, then compressed; a null
        // saved path ends the chain with a toast.
        String path =
                photoController.saveImage(
                        fileBean.getFileName(),
                        ImageEditor.processImage(fileBean.getFilePath(), context),
                        true);
        if (path == null) {
            closeProgress();
            showShortToast("图片文件损坏，请重新选择！");
            return;
        }

        File oldFile = new File(path);

        FileCompressor.compress(
                this,
                oldFile,
                new FileCompressor.CompressCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.d("图片压缩成功" + index);
                        convertImageList.add(file.getAbsolutePath());
                        // After the last file the progress dialog closes and the list is posted as
                        // SELECT_PIC_SUCCESS, which onEventBusCome then appends to imgList.
                        if (index == fileList.size() - 1) {
                            closeProgress();
                            EventBusHelper.getInstance()
                                    .post(
                                            EventMessage.create(
                                                    MsgConstant.SELECT_PIC_SUCCESS,
                                                    convertImageList));
                        } else compressImage(fileList, index + 1);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failure stops the chain; paths already collected are not posted.
                        closeProgress();
                        showShortToast("图片压缩失败，请重新选择！");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen; otherwise it closes the screen as usual.
        if (videoPlayer != null && VideoPlayer.isFullScreen()) {
            videoPlayer.quitFullScreen();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the status bar and restarts high-accuracy location every time it is called, stopping
     * any earlier client first.
     */
    protected void initLayout() {
        StatusBarUtils.initStatusBar(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        try {
            mlocationClient = new AMapLocationClient(this);

            mLocationOption = new AMapLocationClientOption();

            mlocationClient.setLocationListener(
                    new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            // Each fix is stored in LocationHelper and turned into an address by
                            // joining district, street, street number and AOI name with no
                            // separators.
                            LocationHelper.getInstance().setLocation(amapLocation);
                            ProjectSelection.INSTANCE.setAddress(
                                    amapLocation.getDistrict()
                                            + amapLocation.getStreet()
                                            + amapLocation.getStreetNum()
                                            + amapLocation.getAoiName());
                            LogUtil.d("时时===定位结果 :====" + ProjectSelection.INSTANCE.getAddress());
                        }
                    });

            mLocationOption.setLocationMode(
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 1000 * 15 ms gives one fix every 15 seconds.
            mLocationOption.setInterval(1000 * 15);

            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All video playback is released when the screen pauses, but only once a player has been
        // remembered from the grid.
        if (videoPlayer != null) {
            VideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Edited images are deleted, the player reference is dropped and location is stopped, so
        // updates do not continue after the screen is gone.
        deleteEditImage();
        videoPlayer = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }
}
