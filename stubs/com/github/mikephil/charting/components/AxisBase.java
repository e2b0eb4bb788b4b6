// Stand-in for the MPAndroidChart library (not served by any registry): settings of one axis.
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private final float yOffset = 5f;

    public float getYOffset() {
        return yOffset;
    }
}
