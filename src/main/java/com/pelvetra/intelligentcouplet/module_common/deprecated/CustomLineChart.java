/*
 * Draws highlight markers for a chart that overlays line data sets sharing x positions. For each
 * highlighted point, drawMarkers collects the entries at that x from all data sets. It marks the
 * first two with ringed dots, prints a month label under the axis taken from xAxisValues, and
 * places leftMarker on the first entry and rightMarker on the second. Both markers must be set
 * through setMyMarkerView, or nothing is drawn. xAxisValues must be set through setXAxisValues
 * before a highlight is drawn.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomLineChart extends LineChart {

    /**
     * Drawn at the first entry found at the highlighted x.
     */
    private CustomMarkerView leftMarker;

    /**
     * Drawn at the second entry found at the highlighted x.
     */
    private CustomMarkerView rightMarker;

    /**
     * Indexed by an entry's x value cast to int; for example, x 3.0 reads element 3, which is
     * printed before "月".
     */
    private List<Integer> xAxisValues;

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyMarkerView(CustomMarkerView leftMarker, CustomMarkerView rightMarker) {
        this.leftMarker = leftMarker;
        this.rightMarker = rightMarker;
    }

    public void setXAxisValues(List<Integer> xAxisValues) {
        this.xAxisValues = xAxisValues;
    }

    @Override
    protected void drawMarkers(Canvas c) {

        // This override replaces the library's single-marker drawing entirely, so no marker
        // appears until both markers are set.
        if (leftMarker == null || rightMarker == null)
            return;

        if (!isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int index = 0; index < mIndicesToHighlight.length; index++) {

            Highlight highlight = mIndicesToHighlight[index];

            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[index]);
            // The index is compared below with the entry count scaled by the animator's phaseX, so
            // points the animation hasn't reached yet are skipped. For example, with 12 entries
            // and phaseX 0.5, index 7 is greater than 6 and is skipped.
            int entryIndex = set.getEntryIndex(e);

            //显示进度
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX())
                continue;

            float[] pos = getMarkerPosition(highlight);

            // Drawing happens only when the highlight's pixel position lies inside the chart's
            // content area.
            if (mViewPortHandler.isInBounds(pos[0], pos[1])){

                Paint circlePaint = new Paint();
                //画中间的圆
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setAntiAlias(true);
                circlePaint.setStrokeWidth(5);

                // Gathers, in data-set order, every entry whose x equals the highlighted one; the
                // first two found become the left and right points.
                List<Entry> entryList = new ArrayList<>();
                if (mData != null) {
                    List<ILineDataSet> lRdataSets = mData.getDataSets();
                    //遍历
                    for (ILineDataSet lRdataSet : lRdataSets) {
                        List<Entry> itemsAtIndex = lRdataSet.getEntriesForXValue(e.getX());
                        for (Entry itemEntry : itemsAtIndex) {
                            entryList.add(itemEntry);
                        }
                    }
                }

                // With fewer than two matches there is no pair to mark, so this highlight is
                // skipped.
                if (entryList.size() < 2)
                    continue;

                // Both points are converted with the transformer of data set 0's axis, so both are
                // placed in that axis's value space.
                Transformer leftAxisTransformer =
                        getTransformer(((LineDataSet) mData.getDataSetByIndex(0)).getAxisDependency());

                //获取2个圆点值的实际像素值
                MPPointD entryLeftPixel = leftAxisTransformer.getPixelForValues(
                        entryList.get(0).getX(), entryList.get(0).getY());
                MPPointD entryRightPixel = leftAxisTransformer.getPixelForValues(
                        entryList.get(1).getX(), entryList.get(1).getY());

                // The pixel for value (x, -10) gives the horizontal centre and the vertical anchor
                // of the month label drawn below the points.
                MPPointD rightXisPixel = leftAxisTransformer.getPixelForValues(entryList.get(0).getX(), -10.0F);

                // refreshContent updates each marker's text and lets MarkerView re-measure it, so
                // getOffset sees the new size when draw runs.
                leftMarker.refreshContent(entryList.get(0), highlight);
                rightMarker.refreshContent(entryList.get(1), highlight);

                //draw img one
                circlePaint.setColor(getResources().getColor(com.pelvetra.intelligentcouplet.R.color.hours_info_type_selected_color));
                // Each point gets a 5 dp coloured disc with a 3 dp white disc drawn over it,
                // leaving a 2 dp ring.
                c.drawCircle((float) entryLeftPixel.x, (float) entryLeftPixel.y, Utils.convertDpToPixel(5.0F), circlePaint);
                //draw img center
                circlePaint.setColor(Color.WHITE);
                c.drawCircle((float) entryLeftPixel.x, (float) entryLeftPixel.y, Utils.convertDpToPixel(3.0F), circlePaint);
                //draw img two
                circlePaint.setColor(getResources().getColor(com.pelvetra.intelligentcouplet.R.color.hours_info_ordernum_linechart_color));
                c.drawCircle((float) entryRightPixel.x, (float) entryRightPixel.y, Utils.convertDpToPixel(5.0F), circlePaint);
                //draw img center
                circlePaint.setColor(Color.WHITE);
                c.drawCircle((float) entryRightPixel.x, (float) entryRightPixel.y, Utils.convertDpToPixel(3.0F), circlePaint);

                //开启抗锯齿
                Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                //设置原点下面文字的大小
                contentPaint.setTextSize(Utils.convertDpToPixel(13.0F));
                //设置原点下面文字的颜色
                contentPaint.setColor(getResources().getColor(com.pelvetra.intelligentcouplet.R.color.white));
                //粗体
                contentPaint.setTypeface(Typeface.DEFAULT_BOLD);
                // The x axis's vertical offset is added below the label's anchor.
                float originYPixel = mXAxis.getYOffset();
                //画底部时间轴
                String content = String.valueOf(xAxisValues.get((int)entryList.get(0).getX())) + "月";
                //计算出原点下面文字的宽度
                float textWidth = Utils.calcTextWidth(contentPaint,content);
                // The width centres the label on the anchor; for example, 40 px of text at anchor
                // x 300 starts at 280. The height moves the baseline below the anchor.
                float textHeight = Utils.calcTextHeight(contentPaint, content);
                //原点下面的文字的左边
                float textLeft = (float) rightXisPixel.x - textWidth / 2;
                //画上文字
                c.drawText(content, textLeft, (float) (rightXisPixel.y + textHeight + originYPixel), contentPaint);

                // At x 0 or x 5, when the two y values differ by less than 8 (for example 12 and
                // 15), the bubbles would collide. In that case the left marker is drawn 50 px
                // lower and the right one 50 px higher; otherwise each sits on its own point.
                if ((entryList.get(0).getX() == 0 || entryList.get(0).getX() == 5)
                        && Math.abs(entryList.get(0).getY() - entryList.get(1).getY()) < 8) {
                    leftMarker.draw(c,(float)entryLeftPixel.x,(float)entryLeftPixel.y+50);
                    rightMarker.draw(c,(float)entryRightPixel.x,(float)entryRightPixel.y-50);
                }else{
                    leftMarker.draw(c,(float)entryLeftPixel.x,(float)entryLeftPixel.y);
                    rightMarker.draw(c,(float)entryRightPixel.x,(float)entryRightPixel.y);
                }
            }
        }
    }
}
