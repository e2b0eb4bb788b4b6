package com.pelvetra.intelligentcouplet.module_common.h5.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay, and cancels it.
 */
public class TimerHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TimerHandler() {
    }

    public static void post(Runnable r) {
        HANDLER.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        HANDLER.postDelayed(r, delayMillis);
    }

    public static void remove(Runnable r) {
        HANDLER.removeCallbacks(r);
    }

    public static void removeCallbacks(Runnable r) {
        HANDLER.removeCallbacks(r);
    }
}
