// Stand-in for the MPAndroidChart library (not served by any registry): settings of one axis.
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private float yOffset = 5f;
    private float xOffset = 5f;
    private boolean enabled = true;
    protected Float axisMinimum;
    protected Float axisMaximum;

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The minimum set on this axis, or null to fit the data. */
    public Float getSetAxisMinimum() {
        return axisMinimum;
    }

    public Float getSetAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
