package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.MyApplication;

import cn.jpush.android.api.JPushMessage;

/**
 * The push alias of the signed-in user: action 2 sets it (after login), action 3 deletes it
 * (at logout). The push service is a stand-in here, so the alias is kept in the settings;
 * results of the service's own tag/alias calls come back through the push receiver.
 */
public class RouteUtils {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    private static final RouteUtils INSTANCE = new RouteUtils();
    private static final String KEY_ALIAS = "PUSH_ALIAS";
    private static int sequence = 0;

    private RouteUtils() {
    }

    public static RouteUtils getInstance() {
        return INSTANCE;
    }

    public static void setIndex(int action, Context context) {
        if (context == null) {
            return;
        }
        sequence++;
        if (action == ACTION_SET) {
            MyApplication app = MyApplication.getInstance();
            if (app != null && app.loginInfo != null) {
                SpUtils.put(context, KEY_ALIAS, String.valueOf(app.loginInfo.getId()));
            }
        } else if (action == ACTION_DELETE) {
            SpUtils.put(context, KEY_ALIAS, "");
        }
        LogUtil.d("RouteUtils", "alias action " + action + " #" + sequence);
    }

    /** The alias last set for the signed-in user ("" when none). */
    public static String getAlias(Context context) {
        return (String) SpUtils.get(context, KEY_ALIAS, "");
    }

    public static void navigate(int action, Context context) { setIndex(action, context); }
    public static void route(int action, Context context) { setIndex(action, context); }
    public static void init(int action, Context context) { setIndex(action, context); }

    public void handleTagResult(Context context, JPushMessage message) {
        LogUtil.d("RouteUtils", "tag result " + (message == null ? null : message.getErrorCode()));
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        LogUtil.d("RouteUtils", "check tag result " + (message == null ? null : message.getErrorCode()));
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        LogUtil.d("RouteUtils", "alias result " + (message == null ? null : message.getErrorCode()));
    }
}
