/*
 * Plays the video from the PLAY_URL intent extra in full screen and closes the activity when
 * playback completes. Playback starts in initView, onPause releases all players, and back presses
 * go to the player library before the activity.
 */
package com.pelvetra.intelligentcouplet.activity;

import cn.jzvd.JZVideoPlayer;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.ui.VideoPlayer;

/**
 * 视频播放
 */

public class VideoActivity extends BaseActivity {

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
            String playUrl = getIntent().getStringExtra("PLAY_URL");
            getIntent().getStringExtra("MEDIA_TYPE");
            videoplayer.setUp(playUrl, 2);
            // The completion listener finishes the activity, so it closes as soon as playback runs
            // to the end.
            videoplayer.setOnActionListener(new VideoPlayer.OnAutoCompletion() {
                @Override
                public void onAutoCompletion() {
                    finish();
                }
            });
            videoplayer.startVideo();
            videoplayer.startWindowFullscreen();
        }


    }
    
    @Override
    public void onBackPressed() {
        // When backPress returns true, the player has handled the key itself and the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoplayer.onAutoCompletion();
    }

}
