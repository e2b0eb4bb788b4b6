package com.pelvetra.intelligentcouplet.module_common.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the analytics service: no data leaves the device; each call is logged. The other
 * names the app tracks under (AnalyticsUtils, ZhugeUtil, EventTrackUtil, StatisticsUtil) extend
 * this class with the calls made on them.
 */
public class AnalyticsUtil {

    protected AnalyticsUtil() {
    }

    protected static void record(String name, Object[] args) {
        Log.d("Analytics", name + Arrays.toString(args));
    }

    public static void k(Object... args) { record("k", args); }
    public static void onClickEvent(Object... args) { record("onClickEvent", args); }
    public static void onEvent(Object... args) { record("onEvent", args); }
    public static void onEventWithLabel(Object... args) { record("onEventWithLabel", args); }
    public static void onPageEvent(Object... args) { record("onPageEvent", args); }
    public static void onReportSuccess(Object... args) { record("onReportSuccess", args); }
    public static void recordLoginSuccess(Object... args) { record("recordLoginSuccess", args); }
    public static void recordLoginUser(Object... args) { record("recordLoginUser", args); }
    public static void setUser(Object... args) { record("setUser", args); }
    public static void trackDispatchMode(Object... args) { record("trackDispatchMode", args); }
    public static void trackEvent(Object... args) { record("trackEvent", args); }
    public static void trackEventWithProps(Object... args) { record("trackEventWithProps", args); }
    public static void trackLoginFail(Object... args) { record("trackLoginFail", args); }
    public static void trackLoginFailure(Object... args) { record("trackLoginFailure", args); }
    public static void trackLoginSuccess(Object... args) { record("trackLoginSuccess", args); }
    public static void trackSign(Object... args) { record("trackSign", args); }
    public static void trackUser(Object... args) { record("trackUser", args); }
}
