package com.pelvetra.intelligentcouplet.module_common.util;

import android.util.Log;

/**
 * Log output of the app; the short and long names are the same levels.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void v(String tag, Object msg) { Log.v(tag, text(msg)); }
    public static void verbose(String tag, Object msg) { Log.v(tag, text(msg)); }
    public static void verbose(String tag, String msg) { Log.v(tag, text(msg)); }
    public static void trace(String tag, String msg) { Log.v(tag, text(msg)); }

    public static void d(String msg) { Log.d(TAG, text(msg)); }
    public static void d(String tag, Object msg) { Log.d(tag, text(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, text(msg)); }
    public static void b(String msg) { Log.d(TAG, text(msg)); }
    public static void debug(String msg) { Log.d(TAG, text(msg)); }
    public static void debug(String tag, Object msg) { Log.d(tag, text(msg)); }
    public static void debug(String tag, String msg) { Log.d(tag, text(msg)); }
    public static void debugMessage(String msg) { Log.d(TAG, text(msg)); }
    public static void log(String msg) { Log.d(TAG, text(msg)); }
    public static void log(String tag, Object msg) { Log.d(tag, text(msg)); }
    public static void log(String tag, String msg) { Log.d(tag, text(msg)); }
    public static void logObject(String tag, Object msg) { Log.d(tag, text(msg)); }
    public static void print(String msg) { Log.d(TAG, text(msg)); }
    public static void print(String tag, Object msg) { Log.d(tag, text(msg)); }
    public static void printMessage(String msg) { Log.d(TAG, text(msg)); }
    public static void printDetail(String msg) { Log.d(TAG, text(msg)); }
    public static void printObject(String tag, String msg) { Log.d(tag, text(msg)); }
    public static void printTagged(String tag, String msg) { Log.d(tag, text(msg)); }

    public static void i(String msg) { Log.i(TAG, text(msg)); }
    public static void i(String tag, Object msg) { Log.i(tag, text(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, text(msg)); }
    public static void info(String msg) { Log.i(TAG, text(msg)); }

    public static void w(String msg) { Log.w(TAG, text(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, text(msg)); }
    public static void warn(String msg) { Log.w(TAG, text(msg)); }
    public static void warn(String tag, String msg) { Log.w(tag, text(msg)); }

    public static void e(String msg) { Log.e(TAG, text(msg)); }
    public static void error(String msg) { Log.e(TAG, text(msg)); }
}
