package com.pelvetra.intelligentcouplet.module_common.util;

/** The analytics stand-in (AnalyticsUtil) under the name most screens track with. */
public class AnalyticsUtils extends AnalyticsUtil {

    protected AnalyticsUtils() {
    }

    public static void a(Object... args) { record("a", args); }
    public static void b(Object... args) { record("b", args); }
    public static void init(Object... args) { record("init", args); }
    public static void reportClick(Object... args) { record("reportClick", args); }
    public static void reportPage(Object... args) { record("reportPage", args); }
    public static void startSession(Object... args) { record("startSession", args); }
    public static void track(Object... args) { record("track", args); }
    public static void trackClick(Object... args) { record("trackClick", args); }
    public static void trackClickDuration(Object... args) { record("trackClickDuration", args); }
    public static void trackClickResult(Object... args) { record("trackClickResult", args); }
    public static void trackClickTime(Object... args) { record("trackClickTime", args); }
    public static void trackDuration(Object... args) { record("trackDuration", args); }
    public static void trackEventResult(Object... args) { record("trackEventResult", args); }
    public static void trackEventWithPage(Object... args) { record("trackEventWithPage", args); }
    public static void trackEventWithPageAndValue(Object... args) { record("trackEventWithPageAndValue", args); }
    public static void trackLoadResult(Object... args) { record("trackLoadResult", args); }
    public static void trackPage(Object... args) { record("trackPage", args); }
    public static void trackPageLoad(Object... args) { record("trackPageLoad", args); }
    public static void trackPageResult(Object... args) { record("trackPageResult", args); }
    public static void trackPageShow(Object... args) { record("trackPageShow", args); }
    public static void trackPageShown(Object... args) { record("trackPageShown", args); }
    public static void trackPageTime(Object... args) { record("trackPageTime", args); }
    public static void trackPageView(Object... args) { record("trackPageView", args); }
    public static void trackRequestResult(Object... args) { record("trackRequestResult", args); }
    public static void trackResult(Object... args) { record("trackResult", args); }
    public static void trackStatus(Object... args) { record("trackStatus", args); }
    public static void trackStay(Object... args) { record("trackStay", args); }
}
