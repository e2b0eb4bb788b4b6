package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

/**
 * The system navigation bar at the bottom of the screen.
 */
public class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the display's real height is above the height the app gets. */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics app = new DisplayMetrics();
        display.getMetrics(app);
        return real.heightPixels - app.heightPixels > 0;
    }

    public static boolean isNavigationBarHidden(Activity activity) {
        return !hasNavigationBar(activity);
    }

    /** Keeps the content above the navigation bar. */
    public static void fitNavigationBar(View content) {
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                    getNavigationBarHeight(content.getContext()));
        }
    }
}
