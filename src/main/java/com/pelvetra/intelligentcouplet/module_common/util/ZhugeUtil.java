package com.pelvetra.intelligentcouplet.module_common.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the analytics service: no data leaves the device; events are logged and kept
 * in memory.
 */
public class ZhugeUtil {
    private static final List<String> EVENTS = new ArrayList<>();

    private ZhugeUtil() {
    }

    private static void record(String name, Object[] args) {
        String line = name + Arrays.toString(args);
        synchronized (EVENTS) {
            EVENTS.add(line);
        }
        Log.d("ZhugeUtil", line);
    }

    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void track(Object... args) { record("track", args); }
    public static void trackClick(Object... args) { record("trackClick", args); }
    public static void trackConfirm(Object... args) { record("trackConfirm", args); }
    public static void trackPage(Object... args) { record("trackPage", args); }
    public static void trackResult(Object... args) { record("trackResult", args); }
}
