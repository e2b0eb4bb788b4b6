package com.byd.lib_base.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a rounded, filled background whose corner radius can be changed. */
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

    private void apply() {
        background.setCornerRadius(cornerRadius);
        view.setBackground(background);
    }
}
