/*
 * Replaces LineChart's marker drawing so that each highlighted x shows two markers at once, one
 * for each of the first two points found at that x across all data sets. A ringed dot is drawn
 * under each marker and a month label under the x axis. setMyMarkerView and setXAxisValues must be
 * called first: drawMarkers returns early without both marker views and reads XAxisValues by the
 * entry's x. Each marker's refreshContent runs before its draw, so its text and offset match its
 * own entry.
 */
package com.pelvetra.intelligentcouplet.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.pelvetra.intelligentcouplet.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  自定义LineChart
 * 继承LineChart，为MarkerView画上自己想要的东西
 */

public class CustomLineChart extends LineChart {

    //定义LineChart的MarkerView
    private CustomMarkerView customMarkerView1;

    //定义LineChart的MarkerView
    private CustomMarkerView customMarkerView2;

    //X坐标系的 个数据的值
    private List<Integer> XAxisValues;

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * set my custom MarkerView
     */
    public void setMyMarkerView(CustomMarkerView customMarkerView1,
                                CustomMarkerView customMarkerView2) {
        // Marker 1 labels the first point found at the highlighted x, and marker 2 labels the
        // second.
        this.customMarkerView1 = customMarkerView1;
        this.customMarkerView2 = customMarkerView2;
    }

    /**
     * set XAxis values
     *
     * @param XAxisValues XAxis values
     */
    public void setXAxisValues(List<Integer> XAxisValues) {
        // Read by index: an entry with x 3 shows the value at index 3 followed by "月".
        this.XAxisValues = XAxisValues;
    }


    @Override
    protected void drawMarkers(Canvas canvas) {
        // Nothing is drawn unless both markers are set, marker drawing is enabled and there is at
        // least one highlight.
        if (customMarkerView1 == null || customMarkerView2 == null || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            //高亮项所在的数据集
            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);

            int entryIndex = set.getEntryIndex(e);
            // Skips entries past the part of the line revealed by the x animation. Example: with 6
            // entries at phase 0.5, an index of 4 is greater than 3 and is skipped.
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX())
                continue;

            // The position of the highlight point, used only to skip highlights that fall outside
            // the viewport.
            float[] pos = getMarkerPosition(highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }


            //开始画点
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(5);

            //定义存放entry的容器
            List<Entry> entys = new ArrayList<>();
            if (mData != null) {
                // Collects the entries at the highlighted x from every data set, in data-set
                // order, so the first two come from the first data sets that have a value there.
                List<ILineDataSet> datasets = mData.getDataSets();
                for (ILineDataSet d :
                        datasets) {
                    List<Entry> entries = d.getEntriesForXValue(e.getX());

                    for (Entry entry :
                            entries) {
                        entys.add(entry);
                    }
                }
            }

            // Both markers need a point, so an x with fewer than two entries gets no marker at
            // all.
            if (entys.size() < 2)
                continue;

            // 取第一个数据集所依赖的坐标轴
            LineDataSet dataSetByIndex = (LineDataSet) mData.getDataSetByIndex(0);

            // get the transformer
            Transformer trans = getTransformer(dataSetByIndex.getAxisDependency());
            // Both points are converted to pixels with the axis that data set 0 depends on.
            MPPointD minPoint1 = trans.getPixelForValues(entys.get(0).getX(), entys.get(0).getY());
            MPPointD minPoint2 = trans.getPixelForValues(entys.get(1).getX(), entys.get(1).getY());

            //定义将在X坐标系上显示的值
            MPPointD minPointXValue = trans.getPixelForValues(entys.get(0).getX(), -10);

            //刷新标记内容
            customMarkerView1.refreshContent(entys.get(0), highlight);
            // Content is refreshed before drawing, so each marker's offset is based on its own
            // entry.
            customMarkerView2.refreshContent(entys.get(1), highlight);

            //画第一个点
            paint.setColor(getResources().getColor(R.color.hours_info_type_selected_color));
            // A 5 dp coloured circle with a 3 dp white circle on top leaves a 2 dp coloured ring.
            canvas.drawCircle(
                    (float) minPoint1.x,
                    (float) minPoint1.y,
                    Utils.convertDpToPixel(5f),
                    paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(
                    (float) minPoint1.x,
                    (float) minPoint1.y,
                    Utils.convertDpToPixel(3f),
                    paint);

            //画第二个点
            paint.setColor(getResources().getColor(R.color.hours_info_ordernum_linechart_color));
            canvas.drawCircle(
                    (float) minPoint2.x,
                    (float) minPoint2.y,
                    Utils.convertDpToPixel(5f),
                    paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(
                    (float) minPoint2.x,
                    (float) minPoint2.y,
                    Utils.convertDpToPixel(3f),
                    paint);


            //设置要在X坐标系上显示的值的位置的数据
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setTextSize(Utils.convertDpToPixel(13f));
            p.setColor(getResources().getColor(R.color.white));
            p.setTypeface(Typeface.DEFAULT_BOLD);

            float yoffset = mXAxis.getYOffset();
            //画在X坐标系上的值
            String label = String.valueOf(XAxisValues.get((int) entys.get(0).getX()))+ "月";
            float width = Utils.calcTextWidth(p, label);
            float height = Utils.calcTextHeight(p, label);

            // 在X坐标系上画出当前值
            canvas.drawText(label, (float) minPointXValue.x - width / 2.0f, (float) (minPointXValue.y + height + yoffset), p);


            //两点位于首尾位置且y值接近时，上下错开绘制标记，避免重叠
            if (((entys.get(0).getX() == 0) || (entys.get(0).getX() == 5))
                    && (Math.abs(entys.get(0).getY() - entys.get(1).getY()) < 8)) {
                customMarkerView1.draw(canvas, (float) minPoint1.x, (float) minPoint1.y + 50);
                customMarkerView2.draw(canvas, (float) minPoint2.x, (float) minPoint2.y - 50);
            } else {
                customMarkerView1.draw(canvas, (float) minPoint1.x, (float) minPoint1.y);
                customMarkerView2.draw(canvas, (float) minPoint2.x, (float) minPoint2.y);
            }

        }
    }


}
