// Stand-in for the MPAndroidChart library (not served by any registry): maps values to pixels
// inside the chart's content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1f : deltaY;
    }

    public MPPointD getPixelForValues(float x, float y) {
        RectF r = viewPortHandler.getContentRect();
        double px = r.left + (x - xMin) / xRange * r.width();
        double py = r.bottom - (y - yMin) / yRange * r.height();
        return new MPPointD(px, py);
    }
}
