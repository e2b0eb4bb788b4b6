package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * How the current screen was reached: 0 from inside the app, 1 from a notification (then back
 * goes to the main screen).
 */
public class LaunchSourceManager {
    public static final int SOURCE_APP = 0;
    public static final int SOURCE_NOTIFICATION = 1;
    private static final LaunchSourceManager INSTANCE = new LaunchSourceManager();
    private int launchSource = SOURCE_APP;

    private LaunchSourceManager() {
    }

    public static LaunchSourceManager getInstance() {
        return INSTANCE;
    }

    public int getLaunchSource() {
        return launchSource;
    }

    public void setLaunchSource(int launchSource) {
        this.launchSource = launchSource;
    }
}
