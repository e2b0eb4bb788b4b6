/*
 * Base screen that lets a subclass attach either images, one video or one audio clip to its
 * content through a three-column grid. setAttachmentView must run first, because it creates the
 * bean, the PhotoController and the adapter that the click handlers and onEventBusCome use without
 * null checks. Tapping the grid's add cell requests permissions, then opens a bottom chooser that
 * starts the album, video or recording screen. Chosen files arrive as events, which set the type,
 * clear the other two kinds and rebuild attachmentList through PhotoController. Thumbnails open a
 * full-size preview or an audio player, and their delete icon removes an entry the same way.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.PhotoAdapter;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.cons.Constants;
import com.pelvetra.intelligentcouplet.controller.PhotoController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.BasePopupWindow;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.CameraUtil;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAttachmentActivity extends BaseActivity {

    /**
     * Derived list rebuilt by PhotoController from attachmentBean after every add or delete; it is
     * never edited directly here.
     */
    protected List<String> attachmentList;
    /**
     * Current attachment kind: 1 images, 2 video, 3 audio, matching what onEventBusCome sets for
     * each selection event.
     */
    protected int type = 1;
    /**
     * When false, the chooser popup hides its audio option.
     */
    protected boolean isVideo = true;
    protected List<String> imgList = new ArrayList<>();
    protected List<String> videoList = new ArrayList<>();
    protected List<String> audioList = new ArrayList<>();

    protected PhotoAdapter adapter;
    protected PhotoController photoController;
    private AttachmentBean attachmentBean;
    /**
     * Image limit handed to the adapter on image selection; video and audio always get a limit of
     * 1.
     */
    protected int maxCount = 3;
    /**
     * Captured from a thumbnail click so back presses and onPause can reach the playing view.
     */
    private VideoPlayer videoPlayer;
    /**
     * Shared by the preview and the chooser; whichever was created last is the one the click
     * handlers dismiss.
     */
    private BasePopupWindow popupWindow;

    private void init() {
        attachmentBean = new AttachmentBean();
        photoController = new PhotoController(context);
    }

    /**
     * Creates the bean and controller even when recyclerView is null, but then returns without an
     * adapter, so later selection events would fail on adapter.
     */
    protected void setAttachmentView(RecyclerView recyclerView) {
        init();
        if (recyclerView == null) {
            return;
        }

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PhotoAdapter(context, null);
        recyclerView.setAdapter(adapter);

        // Four columns' worth of width across a three-column grid; e.g. if screenWidth is 1080 and
        // dip2Px(40) returns 120, each picture is (1080 - 120) / 4 = 240 px.
        adapter.setPicWidth((screenWidth - Utils.dip2Px(40)) / 4);

        adapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选取附件
                handlerPermission(BaseAttachmentActivity.this, view);
            }
        });
        adapter.setOnItemPicClickListener(new PhotoAdapter.OnItemIPicClickListener() {
            @Override
            public void onItemPicClick(View v, int pos) {
                // Dispatch by the id of the child view tapped inside a grid cell.
                switch (v.getId()) {
                    case R.id.iv_delete:
                        if (type == 1) {
                            // Guards against deleting when the bean holds no list for the current
                            // kind, e.g. right after a type switch set it to null.
                            if (attachmentBean != null && attachmentBean.getImg() != null && attachmentBean.getImg().size() > 0) {
                                // After an image selection this is the same list object already
                                // held in imgList, so the removal changes both; e.g. [a, b, c]
                                // with pos 1 becomes [a, c].
                                imgList = attachmentBean.getImg();
                                imgList.remove(pos);
                                adapter.changeDataSource(imgList);
                                if (imgList.size() == 0) {
                                    // An empty list is stored as null, so the null checks above
                                    // treat it as having no images.
                                    attachmentBean.setImg(null);
                                } else {
                                    attachmentBean.setImg(imgList);
                                }
                            }
                        } else if (type == 2) {
                            if (attachmentBean != null && attachmentBean.getVideo() != null && attachmentBean.getVideo().size() > 0) {
                                videoList = attachmentBean.getVideo();
                                videoList.remove(pos);
                                adapter.changeDataSource(videoList);
                                if (videoList.size() == 0) {
                                    attachmentBean.setVideo(null);
                                } else {
                                    attachmentBean.setVideo(videoList);
                                }
                            }
                        } else if (type == 3) {
                            if (attachmentBean != null && attachmentBean.getAudio() != null && attachmentBean.getAudio().size() > 0) {
                                audioList = attachmentBean.getAudio();
                                audioList.remove(pos);
                                adapter.changeDataSource(audioList);
                                if (audioList.size() == 0) {
                                    attachmentBean.setAudio(null);
                                } else {
                                    attachmentBean.setAudio(audioList);
                                }
                            }
                        }

                        //更新附件
                        attachmentList = photoController.getAttachment(attachmentBean);
                        break;
                    case R.id.iv_thumbnail:
                        //图片
                        if (type == 1) {
                            // The adapter must be in image mode too, since in audio mode its paths
                            // hold only the placeholder icon.
                            if (adapter != null && !Utils.isListEmpty(adapter.photoPaths) && adapter.attachmentType == 1) {
                                showBigPic(adapter.photoPaths.get(pos), v, pos);
                            }
                        } else if (type == 3){
                            //播放
                            if (attachmentBean == null || attachmentBean.getAudio() == null || attachmentBean.getAudio().size() <= 0){
                                return;
                            }
                            HashMap<String, String> map = new HashMap<>();
                            map.put("PLAY_URL",attachmentBean.getAudio().get(pos));
                            map.put("FILE_NAME","");
                            ActivityUtil.skipAnotherActivity(context, PlayerActivity.class,map);
                        }
                        break;
                    // Video cells only record their player here; playback is left to the player
                    // view itself.
                    case R.id.videoplayer:
                        videoPlayer = (VideoPlayer) v;
                        break;
                }
            }
        });
    }

    /**
     * Requests the permissions in Constants.PermissionCon.mPermissionList; only when all are
     * granted does the chooser open, anchored to the root view.
     */
    private void handlerPermission(Activity context, View view) {
        XXPermissions.with(context)
                .permission(Constants.PermissionCon.mPermissionList)
                .constantRequest()
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            selectAttachment(view.getRootView());
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true the user is told and sent to the app's settings
                        // screen instead of being asked again.
                        if (quick) {
                            ToastUtil.setToatBytTime(context, getString(R.string.permission_refuse), 2000);
                            XXPermissions.gotoPermissionSettings(context);
                        } else {
                            LogUtils.d("noPermission==" + denied.size());
                            // Otherwise the request is repeated after one second, and this
                            // continues until the permissions are granted or a quick denial ends
                            // it.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handlerPermission(context, view);
                                }
                            }, 1000);
                        }
                    }
                });
    }

    /**
     * Subclasses supply the layout and their own setup.
     */
    @Override
    protected abstract int getLayout();

    @Override
    protected abstract void initViewAndData();

    @Override
    protected void setToolBarTitleAndBack(Toolbar toolbar, TextView toolbar_title, String titleT) {
        super.setToolBarTitleAndBack(toolbar, toolbar_title, titleT);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Base handling runs first so the base class still sees every event even though this class
        // reacts to only three codes.
        super.onEventBusCome(event);
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case MsgConstant.SELECT_PIC_SUCCESS:
                // Event data is cast unchecked, so the sender must post a List<String> of paths
                // for this code.
                List<String> result = (List<String>) event.getData();
                if (result != null) {
                    type = 1;
                    adapter.setAttachmentType(1);
                    adapter.setMax(maxCount);
                    // Images are appended, so repeated picks accumulate: two images and then one
                    // more give a list of three.
                    imgList.addAll(result);
                    // Choosing images discards any video or audio: the bean keeps only the image
                    // list and the other two lists are emptied.
                    attachmentBean.setAudio(null);
                    attachmentBean.setImg(imgList);
                    attachmentBean.setVideo(null);
                    adapter.changeDataSource(imgList);
                    audioList.clear();
                    videoList.clear();
                    //更新附件
                    attachmentList = photoController.getAttachment(attachmentBean);
                }
                break;

            case MsgConstant.SELECT_VIDEO_SUCCESS:
                List<String> result2 = (List<String>) event.getData();
                if (result2 != null) {
                    type = 2;
                    adapter.setAttachmentType(2);
                    // A video replaces every other attachment kind and the grid is limited to one
                    // entry.
                    adapter.setMax(1);
                    videoList.addAll(result2);
                    attachmentBean.setAudio(null);
                    attachmentBean.setImg(null);
                    attachmentBean.setVideo(videoList);
                    adapter.changeDataSource(videoList);
                    audioList.clear();
                    imgList.clear();

                    attachmentList = photoController.getAttachment(attachmentBean);
                }
                break;

            case MsgConstant.SELECT_AUDIO_SUCCESS:
                List<String> result3 = (List<String>) event.getData();
                if (result3 != null) {
                    type = 3;
                    adapter.setAttachmentType(3);
                    adapter.setMax(1);
                    // Audio likewise clears images and video and limits the grid to one entry.
                    audioList.addAll(result3);

                    attachmentBean.setAudio(audioList);
                    attachmentBean.setImg(null);
                    attachmentBean.setVideo(null);
                    imgList.clear();
                    videoList.clear();


                    // The grid shows this fixed asset icon instead of the audio path, which stays
                    // in audioList and the bean.
                    String path = "file:///android_asset/music_recordplayer.png";
                    List<String> uris = new ArrayList<String>();
                    uris.add(path);
                    adapter.changeDataSource(uris);
                    // attachmentList still comes from the bean, so it carries the real audio path
                    // and not the icon.
                    attachmentList = photoController.getAttachment(attachmentBean);
                }
                break;
        }
    }

    /**
     * Shows the image full-size in a focusable popup centred on the tapped view; tapping the image
     * closes it.
     */
    private void showBigPic(String imgUrl, View parent, int position) {
        View moreView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.work_info_pop, null);
        ImageView showBigIv = moreView.findViewById(R.id.showBigIv);
        ImageView delete = moreView.findViewById(R.id.delete_img);
        // The preview's delete button is hidden, so removal happens only through the grid's delete
        // icon.
        delete.setVisibility(View.GONE);
        showBigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ImageLoader.loadImage(context, imgUrl, showBigIv);
        popupWindow = new BasePopupWindow(this);
        popupWindow.setContentView(moreView);
        // A transparent background lets the screen behind stay visible around the image.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 获取焦点
        popupWindow.setFocusable(true);
        // 在指定父布局的位置显示PopupWindow
        popupWindow.showAtLocation(parent,
                Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the chooser popup at the bottom of the screen, wiring the shared onClick listener to
     * its three icons.
     */
    private void selectAttachment(View view) {

        View moreView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.take_attachment_pop, null);
        ImageView ivSelectPic = moreView.findViewById(R.id.iv_select_pic);
        ImageView ivSelectVideo = moreView.findViewById(R.id.iv_select_video);
        ImageView ivSelectAudio = moreView.findViewById(R.id.iv_select_audio);
        ivSelectPic.setOnClickListener(onClick);
        ivSelectVideo.setOnClickListener(onClick);
        ivSelectAudio.setOnClickListener(onClick);
        // Whether the audio row shows depends only on isVideo.
        if (!isVideo){
            moreView.findViewById(R.id.layout_audio).setVisibility(View.GONE);
        }
        // Replaces popupWindow, so the listener below dismisses this chooser and not an earlier
        // preview.
        popupWindow = new BasePopupWindow(this);

        popupWindow.setContentView(moreView);
        // 获取焦点
        popupWindow.setFocusable(true);
        // 在指定父布局的位置显示PopupWindow
        popupWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Each choice closes the chooser before starting the next screen.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_select_pic:
                    //相册
                    popupWindow.dismiss();
                    // The album result for request code 3 is handled in onActivityResult.
                    CameraUtil.openLocalAlbum(BaseAttachmentActivity.this);
                    break;
                case R.id.iv_select_video:
                    //本地视频
                    popupWindow.dismiss();
                    ActivityUtil.startWithoutFinish(BaseAttachmentActivity.this, SelectCameraActivity.class);
                    break;
                case R.id.iv_select_audio:
                    //点击打开录音界面
                    popupWindow.dismiss();
                    ActivityUtil.startWithoutFinish(BaseAttachmentActivity.this, RecordActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with a successful result is handled; other results just go to the
        // superclass.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            if (data == null) {
                return;
            }
            // Only the first picked Uri is used, even if several were returned.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                String pathFinal = photoController.getRealPathFromURI(context, uris.get(0));
                String fileName = null;
                List<String> pathSegments = uris.get(0).getPathSegments();
                if (pathSegments != null && pathSegments.size() > 0) {
                    int len = pathSegments.size();
                    fileName = pathSegments.get(len - 1);
                }
                // The chosen image goes to editing with type 1 instead of being added to the grid
                // directly.
                photoController.jump2EditPic(fileName, pathFinal, 1, null);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // If the player handles the back press, for example to leave full screen, the activity
        // stays open and the player is told playback completed.
        if (videoPlayer != null && videoPlayer.backPress()) {
            videoPlayer.onAutoCompletion();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback whenever the screen leaves the foreground.
        if (videoPlayer != null) {
            videoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the captured player view so it is not held after the activity ends.
        videoPlayer = null;
    }
}
