package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;

/**
 * Runtime permissions, as {@link PermissionUtils}.
 */
public class PermissionUtil {
    private PermissionUtil() {
    }

    public static void request(Activity activity, String[] permissions, String message, PermissionCallback granted, String name) {
        PermissionUtils.request(activity, permissions, message, granted, name);
    }
}
