package com.pelvetra.intelligentcouplet.module_common.util;

/** The analytics stand-in (AnalyticsUtil) under the name some screens track with. */
public class ZhugeUtil extends AnalyticsUtils {

    private ZhugeUtil() {
    }

    public static void trackConfirm(Object... args) { record("trackConfirm", args); }
}
