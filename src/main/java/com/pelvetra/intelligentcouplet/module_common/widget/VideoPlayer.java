package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video (and audio) player view; its back button can be given to the screen.
 */
public class VideoPlayer extends JZVideoPlayerStandard {
    private BackListener backListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActionListener(BackListener listener) {
        this.backListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton && backListener != null && currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            backListener.onBack();
            return;
        }
        super.onClick(v);
    }

    /** True while a player is shown full screen. */
    public static boolean isFullScreen() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        return current != null && current.currentScreen == SCREEN_WINDOW_FULLSCREEN;
    }

    public void quitFullScreen() {
        backPress();
    }

    public interface BackListener {
        void onBack();
    }
}
