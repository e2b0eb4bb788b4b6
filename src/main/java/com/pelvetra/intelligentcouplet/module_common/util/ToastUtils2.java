package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvetra.intelligentcouplet.main.MyApplication;

/**
 * Toasts. A duration above 2000 ms shows a long toast, else a short one; without a context the
 * application's is used.
 */
public class ToastUtils2 {
    private static Toast toast;

    private ToastUtils2() {
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int length = duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(appContext, msg, length);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static void show(String msg) {
        show(MyApplication.getContext(), msg, 2000);
    }

    public static void showToast(Context context, String msg, int duration) { show(context, msg, duration); }
    public static void showWithDuration(Context context, String msg, int duration) { show(context, msg, duration); }
    public static void showForDuration(Context context, String msg, int duration) { show(context, msg, duration); }
    public static void showToast(String msg) { show(msg); }
    public static void showShort(String msg) { show(MyApplication.getContext(), msg, 1000); }
    public static void showMessage(String msg) { show(msg); }
}
