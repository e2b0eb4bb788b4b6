package com.pelvetra.intelligentcouplet.module_common.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the analytics service: no data leaves the device; events are logged and kept
 * in memory.
 */
public class EventTrackUtil {
    private static final List<String> EVENTS = new ArrayList<>();

    private EventTrackUtil() {
    }

    private static void record(String name, Object[] args) {
        String line = name + Arrays.toString(args);
        synchronized (EVENTS) {
            EVENTS.add(line);
        }
        Log.d("EventTrackUtil", line);
    }

    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void trackEvent(Object... args) { record("trackEvent", args); }
}
