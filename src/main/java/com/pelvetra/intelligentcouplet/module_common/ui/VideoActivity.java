package com.pelvetra.intelligentcouplet.module_common.ui;

import cn.jzvd.JZVideoPlayer;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.widget.VideoPlayer;

/**
 * Plays one video from the PLAY_URL extra in VideoPlayer, starting it at once and switching to
 * full screen. The player's back action finishes the screen, and a system back press goes to
 * JZVideoPlayer first. Every pause releases all videos, and destroy releases this player.
 */
public class VideoActivity extends BaseActivity {
    private VideoPlayer player;

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
    }


    private void setImmersiveFlags() {
        player = findViewById(R.id.videoplayer);
        // Playback is set up only when there is an intent; with no intent, the player is found but
        // never started.
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("PLAY_URL");
            getIntent().getStringExtra("MEDIA_TYPE");
            player.setUp(url, 2, new Object[0]);
            player.setOnActionListener(new VideoPlayer.BackListener() {
                @Override
                public void onBack() {
                    finish();
                }
            });

            player.startVideo();

            player.startWindowFullscreen();

        }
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

    private void initLayout() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause releases all players through the static call; nothing in onResume here
        // starts playback again.
        VideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
