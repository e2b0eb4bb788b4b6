// Stand-in for the MPAndroidChart library (not served by any registry): how far the chart's
// appearing animation has come (always complete here).
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }
}
