package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.pelvetra.intelligentcouplet.main.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small shared helpers: dp to px, dates, empty checks, fast-click guard.
 */
public class DensityUtil {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static float density = 0f;
    private static long lastClickTime;
    private static final List<Object> cachedList = new ArrayList<>();

    private DensityUtil() {
    }

    public static void init() {
        Context context = MyApplication.getContext();
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
        }
    }

    private static float density() {
        if (density <= 0f) {
            Context context = MyApplication.getContext();
            density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        }
        return density;
    }

    public static int dp2px(int dp) { return (int) (dp * density() + 0.5f); }
    public static int dip2px(int dp) { return dp2px(dp); }
    public static int dp(int dp) { return dp2px(dp); }
    public static int dpToPx(int dp) { return dp2px(dp); }

    public static String getString(int resId) {
        return MyApplication.getContext().getString(resId);
    }

    public static String getApplicationId() {
        return MyApplication.getContext().getPackageName();
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** "yyyy-MM-dd" of the date. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in seconds. */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** True when called again within the interval (ms) of the last accepted click. */
    public static synchronized boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() { return isFastClick(500); }
    public static boolean isFastDoubleClick() { return isFastClick(500); }
    public static boolean a() { return isFastClick(500); }

    /** The code kept in the fragment's arguments under its own value, else the value itself. */
    public static int restoreInt(Fragment fragment, int value) {
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getInt(String.valueOf(value), value);
        }
        return value;
    }

    public static void cacheList(List list) {
        cachedList.clear();
        if (list != null) {
            cachedList.addAll(list);
        }
    }

    public static List<Object> getCachedList() {
        return cachedList;
    }

    /** Drops the session's login data. */
    public static void resetLoginState() {
        MyApplication app = MyApplication.getInstance();
        if (app != null) {
            app.loginInfo = null;
            app.personalDetails = null;
        }
    }

    /** The frame of a video (local path or URL) at the given second. */
    public static Bitmap getVideoThumbnail(String path, int second) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path != null && path.startsWith("http")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            return retriever.getFrameAtTime(second * 1000000L);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
