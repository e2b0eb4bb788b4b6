package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Room for the status bar above a view drawn under it.
 */
public class ImmersiveUtils {
    public static final ImmersiveUtils INSTANCE = new ImmersiveUtils();

    private ImmersiveUtils() {
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Adds the status bar's height to the view's top padding (and to a fixed height). */
    public void addStatusBarPadding(View view) {
        int h = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }
}
