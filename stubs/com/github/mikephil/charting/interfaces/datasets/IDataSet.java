// Stand-in for the MPAndroidChart library (not served by any registry): a labelled list of entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(T entry);

    List<T> getEntriesForXValue(float xValue);

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
