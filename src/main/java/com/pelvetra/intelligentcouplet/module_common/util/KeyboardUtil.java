package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.view.View;

/**
 * The soft keyboard, as {@link KeyboardUtils}.
 */
public class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static void hideSoftInput(Activity activity, View v) { KeyboardUtils.hideSoftInput(activity, v); }
    public static void showSoftInput(View v) { KeyboardUtils.showSoftInput(v); }
}
