package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.MyApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * The push alias of the signed-in user: action 2 sets it (after login), action 3 deletes it
 * (at logout). Results come back through the push receiver.
 */
public class RouteUtils {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    private static final RouteUtils INSTANCE = new RouteUtils();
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
                JPushInterface.setAlias(context.getApplicationContext(), sequence, String.valueOf(app.loginInfo.getId()));
            }
        } else if (action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context.getApplicationContext(), sequence);
        }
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
