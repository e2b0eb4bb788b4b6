package com.byd.lib_base.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a rounded background whose corner radius can be changed. */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private float cornerRadius;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        apply();
    }

    /** The view's own fill colour (a plain colour background) is kept under the rounded shape. */
    private void apply() {
        Drawable current = view.getBackground();
        if (current instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) current).getColor());
        }
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
