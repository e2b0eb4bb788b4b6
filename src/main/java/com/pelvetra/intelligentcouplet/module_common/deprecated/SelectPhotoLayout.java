/*
 * A LinearLayout, horizontal by default, whose three constructors all lead to the three-argument
 * one; that constructor calls initAttributes and then initViews, and both methods have empty
 * bodies.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class SelectPhotoLayout extends LinearLayout {

    public SelectPhotoLayout(Context context) {
        this(context, null);
    }

    public SelectPhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes();
        initViews();
    }

    private void initViews() {
    }

    private void initAttributes() {
    }

}
