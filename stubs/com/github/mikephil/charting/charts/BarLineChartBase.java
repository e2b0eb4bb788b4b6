// Stand-in for the MPAndroidChart library (not served by any registry): a chart with an x axis and
// left and right y axes, which map values to pixels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** Fits each axis' transformer to the range of the data on it. */
    protected void prepareTransformers() {
        if (mData == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
        }
        if (xMin > xMax) {
            return;
        }
        for (YAxis.AxisDependency which : YAxis.AxisDependency.values()) {
            float yMin = Float.MAX_VALUE;
            float yMax = -Float.MAX_VALUE;
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getAxisDependency() == which && set.getEntryCount() > 0) {
                    yMin = Math.min(yMin, set.getYMin());
                    yMax = Math.max(yMax, set.getYMax());
                }
            }
            if (yMin > yMax) {
                yMin = 0;
                yMax = 1;
            }
            getTransformer(which).prepareMatrixValuePx(xMin, xMax - xMin, yMax - yMin, yMin);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        prepareTransformers();
        super.notifyDataSetChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepareTransformers();
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(highlight);
        MPPointD p = getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
        return new float[]{(float) p.x, (float) p.y};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Transformer t = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointD p = t.getPixelForValues(e.getX(), e.getY());
                double d = Math.hypot(p.x - x, p.y - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
