/*
 * Plays one media item whose location and kind arrive as intent extras, and closes itself when
 * playback completes. initView sets up the player and then branches. Video gets a full-width,
 * content-height layout and starts at once. Audio starts with a fixed placeholder image, forces
 * the player's controls to stay shown, and replaces the start button's click handling with its own
 * pause/resume toggle. Back presses go to the player first, and every pause calls the static
 * release for all players.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;
import com.pelvetra.intelligentcouplet.util.ImageLoader;

public class PlayerActivity extends BaseActivity {

    /**
     * Assigned once in initView, then used by the audio click handler and by onDestroy.
     */
    private VideoPlayer videoplayer;

    @Override
    protected int getLayout() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViewAndData() {
        initView();
        initVar();
    }

    private void initVar() {

    }

    private void initView() {
        videoplayer = (VideoPlayer) findViewById(R.id.videoplayer);
        if (getIntent() != null) {
            // Either extra may be absent; a null MEDIA_TYPE fails the null check below and so
            // takes the audio branch.
            String playPath = getIntent().getStringExtra("PLAY_URL");
            String mediaType = getIntent().getStringExtra("MEDIA_TYPE");
            // Both branches share this setUp call, and neither starts playback until its own
            // startVideo call.
            videoplayer.setUp(playPath, 0);
            String defaultFile="file:///android_asset/music_recordplayer.png";

            videoplayer.backButton.setVisibility(View.VISIBLE);
            videoplayer.setOnActionListener(new VideoPlayer.OnAutoCompletion() {
                @Override
                public void onAutoCompletion() {
                    finish();
                }
            });
            // 视频配置
            if (mediaType != null && mediaType.equals("1")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoplayer.setLayoutParams(layoutParams);
                videoplayer.startVideo();
            }
            // 音频配置
            else {
                ImageLoader.loadImage(context, defaultFile, videoplayer.thumbImageView); //设置默认显示的图片
                videoplayer.startVideo();
                // These visibility and state changes come after startVideo, so they apply on top
                // of whatever state startVideo leaves.
                videoplayer.thumbImageView.setVisibility(View.VISIBLE);
                videoplayer.currentScreen = -1;
                videoplayer.bottomContainer.setVisibility(View.VISIBLE);
                videoplayer.topContainer.setVisibility(View.VISIBLE);
                videoplayer.loadingProgressBar.setVisibility(View.GONE);
                // Replaces the player's own start-button handler. Each tap updates the player's
                // state and the shared JZMediaManager together, then redraws the start icon.
                videoplayer.startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 3: 播放中，点击暂停；否则继续播放
                        if (videoplayer.currentState == 3) {
                            videoplayer.onEvent(3);
                            JZMediaManager.pause();
                            videoplayer.onStatePause();
                            videoplayer.updateStartImage();
                        } else {
                            videoplayer.onEvent(4);
                            JZMediaManager.start();
                            videoplayer.onStatePlaying();
                            videoplayer.updateStartImage();
                        }

                    }
                });
                videoplayer.fullscreenButton.setClickable(false);//音频禁用全屏
            }
        }
    }






    @Override
    public void onBackPressed() {
        // A true result means the player consumed the back press, so the activity is not closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Release runs on every pause, not only when the activity is destroyed.
        VideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoplayer.onAutoCompletion();

    }
}
