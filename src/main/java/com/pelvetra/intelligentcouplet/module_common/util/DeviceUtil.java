package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Facts about the device and the app build (push app key from the manifest, device id, version).
 */
public class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    /** The push service's app key (meta-data JPUSH_APPKEY), or null. */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null) {
                Object v = ai.metaData.get("JPUSH_APPKEY");
                if (v != null && v.toString().length() == 24) {
                    return v.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** The device's Android id (the IMEI is not readable by apps). */
    public static String getImei(Context context, String fallback) {
        String id = getDeviceId(context);
        return id == null ? fallback : id;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
