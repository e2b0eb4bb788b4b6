/*
 * Tinting contract for drawables: callers set a color state list, a single color, or a PorterDuff
 * blending mode.
 */
package com.pelvetra.intelligentcouplet.ui.materialratingbar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TintableDrawable {
    void setTintList(@Nullable ColorStateList tint);
    void setTint(@ColorInt int tintColor);
    void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
