/*
 * Plays a single media item, either video or audio, whose URL and type come from the launching
 * intent. initViews does the setup: it finds the player, starts playback and, for audio, shows a
 * fixed cover image, keeps both control bars visible and swaps the start button's handler for a
 * direct pause/resume toggle. Back presses go to the player library first, onPause releases all
 * players and onDestroy releases this one.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;

/**
 * 视频播放activity
 */

public class PlayerActivity extends BaseActivity {
    /**
     * The view is looked up before the intent check, so it is set even when there is no intent and
     * onDestroy can call release on it.
     */
    private VideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }

    /**
     * Reads PLAY_URL and MEDIA_TYPE and starts playback. A MEDIA_TYPE of "1" takes the video
     * branch; any other value, including a missing extra, takes the audio branch.
     */
    private void setImmersiveFlags() {
        videoPlayer = findViewById(R.id.videoplayer);
        if (getIntent() == null) {
            return;
        }
        String url = getIntent().getStringExtra("PLAY_URL");
        String mediaType = getIntent().getStringExtra("MEDIA_TYPE");
        videoPlayer.setUp(url, 0);
        videoPlayer.backButton.setVisibility(View.VISIBLE);
        // The player's back arrow closes the activity.
        videoPlayer.setOnActionListener(new VideoPlayer.BackListener() {
            @Override
            public void onBack() {
                finish();
            }
        });
        //1为视频2为音频
        if (mediaType != null && mediaType.equals("1")) {
            // For video, the player fills the parent's width and wraps its content's height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoPlayer.setLayoutParams(params);
            videoPlayer.startVideo();
        } else {//音频时设置默认图片
            // Audio has no picture, so a bundled asset image fills the thumbnail.
            ImageLoader.loadImage(context, "file:///android_asset/music_recordplayer.png", videoPlayer.thumbImageView);
            videoPlayer.startVideo();
            // These visibility changes come after startVideo, so the cover and both control bars
            // are what stay on screen during audio playback.
            videoPlayer.thumbImageView.setVisibility(View.VISIBLE);
            videoPlayer.positionInList = -1;
            videoPlayer.bottomContainer.setVisibility(View.VISIBLE);
            videoPlayer.topContainer.setVisibility(View.VISIBLE);
            // The fullscreen button is hidden for audio.
            videoPlayer.fullscreenButton.setVisibility(View.GONE);

            // Replaces the start button's handling. While playing, a click pauses the shared media
            // manager and moves the player to the paused state. In any other state it resumes and
            // moves to playing. updateStartImage keeps the icon in step with the new state.
            videoPlayer.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {

                        videoPlayer.onEvent(JZUserAction.ON_CLICK_PAUSE);
                        JZMediaManager.pause();
                        videoPlayer.onStatePause();
                        videoPlayer.updateStartImage();
                    } else {
                        videoPlayer.onEvent(JZUserAction.ON_CLICK_RESUME);
                        JZMediaManager.start();
                        videoPlayer.onStatePlaying();
                        videoPlayer.updateStartImage();
                    }
                }
            });
            // The progress bar is made non-clickable for audio.
            videoPlayer.progressBar.setClickable(false);
        }
    }

    private void initLayout() {
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed and the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player, so leaving the screen ends playback rather than pausing it, and
        // nothing here restarts it on return.
        VideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.release();
    }
}
