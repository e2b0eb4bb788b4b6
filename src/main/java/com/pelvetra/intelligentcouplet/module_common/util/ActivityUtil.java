package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;

import java.util.Map;

/**
 * Starts screens, as {@link ActivityNavigator}.
 */
public class ActivityUtil {
    private ActivityUtil() {
    }

    public static void startActivity(Context context, Class<?> cls) { ActivityNavigator.start(context, cls); }
    public static void startActivityWithMap(Context context, Class<?> cls, Map<String, ?> params) { ActivityNavigator.start(context, cls, params); }
}
