package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * Second name of the app's log output, as {@link LogUtil}.
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag, Object msg) { LogUtil.debug(tag, msg); }
    public static void e(String msg) { LogUtil.e(msg); }
    public static void error(String tag, String msg) { android.util.Log.e(tag, String.valueOf(msg)); }
    public static void info(String msg) { LogUtil.info(msg); }
    public static void info(String tag, Object msg) { LogUtil.i(tag, msg); }
    public static void log(String tag, Object msg) { LogUtil.log(tag, msg); }
    public static void verbose(String msg) { LogUtil.verbose("LogUtils", msg); }
}
