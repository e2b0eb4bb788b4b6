// Stand-in for the Sofia status-bar library (not served by any registry): the bar settings of one
// activity window.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Bar {

    private final Window window;

    Bar(Activity activity) {
        window = activity.getWindow();
    }

    public Bar statusBarBackground(int color) {
        window.setStatusBarColor(color);
        return this;
    }

    public Bar navigationBarBackground(int color) {
        window.setNavigationBarColor(color);
        return this;
    }

    /** Lets the window draw the bar colours set here. */
    public Bar clearTranslucentStatus() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return this;
    }

    public Bar drawSystemBarBackgrounds() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return this;
    }

    /** Dark status bar icons and text, for a light bar. */
    public Bar statusBarDarkFont() {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    /** Light status bar icons and text, for a dark bar. */
    public Bar statusBarLightFont() {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }
}
