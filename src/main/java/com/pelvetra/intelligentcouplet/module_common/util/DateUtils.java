package com.pelvetra.intelligentcouplet.module_common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time of a timestamp in seconds, and the shared dp and fast-click helpers.
 */
public class DateUtils {
    private DateUtils() {
    }

    /** "yyyy-MM-dd" of a time in seconds. */
    public static String formatTimestamp(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static int dp2px(int dp) { return DensityUtil.dp2px(dp); }
    public static boolean isFastClick() { return DensityUtil.isFastClick(); }
}
