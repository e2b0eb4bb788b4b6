package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;

/**
 * Second name of the app's toasts, as {@link ToastUtils2}.
 */
public class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String msg, int duration) { ToastUtils2.show(context, msg, duration); }
    public static void showToast(Context context, String msg, int duration) { ToastUtils2.show(context, msg, duration); }
    public static void setToatBytTime(Context context, String msg, int duration) { ToastUtils2.show(context, msg, duration); }
    public static void show(String msg) { ToastUtils2.show(msg); }
    public static void showToast(String msg) { ToastUtils2.show(msg); }
}
