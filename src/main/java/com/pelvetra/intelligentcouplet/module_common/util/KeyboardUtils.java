package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard: hidden when a touch lands outside the focused text field.
 */
public class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** True when the focused view is a text field and the touch is outside it. */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /** Hides the keyboard of the view's window; true when it was shown. */
    public static boolean hideKeyboard(Context context, View v) {
        if (v == null || v.getWindowToken() == null) {
            return false;
        }
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return im != null && im.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInput(Activity activity, View v) {
        hideKeyboard(activity, v != null ? v : activity.getCurrentFocus());
    }

    public static void showSoftInput(View v) {
        v.requestFocus();
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
