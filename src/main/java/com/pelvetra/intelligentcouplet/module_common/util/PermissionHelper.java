package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;

/**
 * Runtime permissions, as {@link PermissionUtils}.
 */
public class PermissionHelper {
    private PermissionHelper() {
    }

    public static void request(Activity activity, PermissionCallback granted, PermissionCallback denied) {
        PermissionUtils.request(activity, PermissionUtils.PHOTO, granted, denied);
    }

    public static void requestCameraPermission(Activity activity, PermissionCallback granted) {
        PermissionUtils.requestCameraPermission(activity, granted);
    }
}
