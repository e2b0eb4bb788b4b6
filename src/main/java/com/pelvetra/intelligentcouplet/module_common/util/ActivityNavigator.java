package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts screens. Params go into the intent as extras of their own type; a request code of -1
 * or less starts without a result; finish closes the calling activity after the start.
 */
public class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void putExtras(Intent intent, Map<String, ?> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> e : params.entrySet()) {
            Object v = e.getValue();
            String k = e.getKey();
            if (v == null) {
                continue;
            } else if (v instanceof String) {
                intent.putExtra(k, (String) v);
            } else if (v instanceof Integer) {
                intent.putExtra(k, (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(k, (Boolean) v);
            } else if (v instanceof Long) {
                intent.putExtra(k, (Long) v);
            } else if (v instanceof Double) {
                intent.putExtra(k, (Double) v);
            } else if (v instanceof Float) {
                intent.putExtra(k, (Float) v);
            } else if (v instanceof Bundle) {
                intent.putExtra(k, (Bundle) v);
            } else if (v instanceof Parcelable) {
                intent.putExtra(k, (Parcelable) v);
            } else if (v instanceof Serializable) {
                intent.putExtra(k, (Serializable) v);
            } else {
                intent.putExtra(k, v.toString());
            }
        }
    }

    public static void go(Context context, Class<?> cls, boolean finish, int requestCode, Map<String, ?> params, int flags) {
        Intent intent = new Intent(context, cls);
        putExtras(intent, params);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void start(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void startActivity(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void launch(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void navigate(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void navigateTo(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void open(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void a(Context context, Class<?> cls) { go(context, cls, false, -1, null, 0); }
    public static void start(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void startActivity(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void launch(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void navigate(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void navigateTo(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void open(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void a(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void startWithParams(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void launchWithParams(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void openWithParams(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void startActivityWithParams(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, false, -1, params, 0); }
    public static void startForResult(Context context, Class<?> cls, Map<String, ?> params, int requestCode) { go(context, cls, false, requestCode, params, 0); }
    public static void navigateTo(Context context, Class<?> cls, Map<String, ?> params, int requestCode) { go(context, cls, false, requestCode, params, 0); }
    public static void navigateForResult(Context context, Class<?> cls, Map<String, ?> params, int requestCode) { go(context, cls, false, requestCode, params, 0); }
    public static void startActivityForResult(Context context, Class<?> cls, Map<String, ?> params, int requestCode) { go(context, cls, false, requestCode, params, 0); }
    public static void startForResult(Context context, Class<?> cls, int requestCode) { go(context, cls, false, requestCode, null, 0); }
    public static void launchForResult(Context context, Class<?> cls, int requestCode) { go(context, cls, false, requestCode, null, 0); }
    public static void startActivityForResult(Context context, Class<?> cls, int requestCode) { go(context, cls, false, requestCode, null, 0); }
    public static void startForResult(Context context, Class<?> cls, boolean finish, int requestCode, Map<String, ?> params) { go(context, cls, finish, requestCode, params, 0); }
    public static void startWithOptions(Context context, Class<?> cls, boolean finish, int requestCode, Map<String, ?> params) { go(context, cls, finish, requestCode, params, 0); }
    public static void navigate(Context context, Class<?> cls, boolean finish, int requestCode, Map<String, ?> params) { go(context, cls, finish, requestCode, params, 0); }
    public static void navigateTo(Context context, Class<?> cls, boolean finish, int requestCode, Map<String, ?> params) { go(context, cls, finish, requestCode, params, 0); }
    public static void startActivity(Context context, Class<?> cls, boolean finish, int requestCode, Map<String, ?> params) { go(context, cls, finish, requestCode, params, 0); }
    public static void startActivityAndFinish(Context context, Class<?> cls, Map<String, ?> params) { go(context, cls, true, -1, params, 0); }

    /** Starts the screen as the only one of a new task. */
    public static void startClearTask(Context context, Class<?> cls) {
        go(context, cls, false, -1, null, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void finishActivity(String simpleName) { ActivityStack.getInstance().finishActivity(simpleName); }
    public static void finishActivityByName(String simpleName) { finishActivity(simpleName); }
    public static void finishByName(String simpleName) { finishActivity(simpleName); }
    public static void finishAllActivities() { ActivityStack.getInstance().finishAll(); }

    public static void onActivityCreated(Activity activity) { ActivityStack.getInstance().add(activity); }
    public static void onActivityDestroyed(Activity activity) { ActivityStack.getInstance().remove(activity); }
}

