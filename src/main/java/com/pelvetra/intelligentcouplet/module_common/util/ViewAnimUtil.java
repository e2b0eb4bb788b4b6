package com.pelvetra.intelligentcouplet.module_common.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Switches between two step views with a slide (forward: the next comes in from the right).
 */
public class ViewAnimUtil {
    private static final long DURATION = 300;

    private ViewAnimUtil() {
    }

    private static void slide(View out, View in, boolean forward) {
        TranslateAnimation outAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, forward ? -1f : 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        outAnim.setDuration(DURATION);
        TranslateAnimation inAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, forward ? 1f : -1f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        inAnim.setDuration(DURATION);
        out.startAnimation(outAnim);
        out.setVisibility(View.GONE);
        in.setVisibility(View.VISIBLE);
        in.startAnimation(inAnim);
    }

    public static void switchForward(View current, View next) { slide(current, next, true); }
    public static void showNext(View current, View next) { slide(current, next, true); }
    public static void switchBack(View current, View previous) { slide(current, previous, false); }
    public static void showPrevious(View current, View previous) { slide(current, previous, false); }
}
