package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.d;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.e.b.e;
import com.github.mikephil.charting.e.b.f;
import com.github.mikephil.charting.h.g;
import com.github.mikephil.charting.h.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart that draws its own highlight: two circles, a month label below the point, and two
 * markers for the first two entries sharing the highlighted x.
 */
public class CustomLineChart extends LineChart {

    private CustomMarkerView leftMarker;

    private CustomMarkerView rightMarker;

    private List<Integer> xAxisValues;

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXAxisValues(List<Integer> xAxisValues) {
        this.xAxisValues = xAxisValues;
    }

    @Override
    protected void a(Canvas c) {

        // Both markers are required; if either is missing, nothing of the highlight is drawn.
        if (leftMarker == null || rightMarker == null)
            return;

        if (!C() || !x())
            return;

        for (int index = 0; index < S.length; index++) {

            d highlight = S[index];

            e set = ((k) C).a(highlight.f());

            Entry e = C.a(S[index]);
            int entryIndex = set.b(e);

            //显示进度
            if (e == null || entryIndex > set.s() * R.b())
                continue;

            float[] pos = a(highlight);

            if (Q.b(pos[0], pos[1])){

                Paint circlePaint = new Paint();
                //画中间的圆
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setAntiAlias(true);
                circlePaint.setStrokeWidth(5);

                List<Entry> entryList = new ArrayList<>();
                if (C != null) {
                    List<f> lRdataSets = ((k) C).h();
                    //遍历
                    for (f lRdataSet : lRdataSets) {
                        // Collects the entries at this x from every data set; the code below reads
                        // indices 0 and 1, so at least two data sets need an entry at this x.
                        List<Entry> itemsAtIndex = lRdataSet.a(e.i());
                        for (Entry itemEntry : itemsAtIndex) {
                            entryList.add(itemEntry);
                        }
                    }
                }

                g leftAxisTransformer = a(((l) C.a(0)).r());

                //获取2个圆点值的实际像素值
                com.github.mikephil.charting.h.d entryLeftPixel = leftAxisTransformer.b(entryList.get(0).i(), entryList.get(0).b());
                com.github.mikephil.charting.h.d entryRightPixel = leftAxisTransformer.b(entryList.get(1).i(), entryList.get(1).b());

                // Same x with a fixed y of -10 in axis values, giving the anchor for the month
                // label under the curve.
                com.github.mikephil.charting.h.d rightXisPixel = leftAxisTransformer.b(entryList.get(0).i(), -10.0F);

                // Markers are bound to their entries before drawing, so text and offset match the
                // point.
                leftMarker.a(entryList.get(0), highlight);
                rightMarker.a(entryList.get(1), highlight);

                //draw img one
                circlePaint.setColor(getResources().getColor(com.pelvetra.intelligentcouplet.R.color.hours_info_type_selected_color));
                // Each point is a radius-5 fill in the series colour, then a radius-3 white fill
                // on top, leaving a coloured ring.
                c.drawCircle((float) entryLeftPixel.a, (float) entryLeftPixel.b, i.a(5.0F), circlePaint);
                //draw img center
                circlePaint.setColor(Color.WHITE);
                c.drawCircle((float) entryLeftPixel.a, (float) entryLeftPixel.b, i.a(3.0F), circlePaint);
                //draw img two
                circlePaint.setColor(getResources().getColor(com.pelvetra.intelligentcouplet.R.color.hours_info_ordernum_linechart_color));
                c.drawCircle((float) entryRightPixel.a, (float) entryRightPixel.b, i.a(5.0F), circlePaint);
                //draw img center
                circlePaint.setColor(Color.WHITE);
                c.drawCircle((float) entryRightPixel.a, (float) entryRightPixel.b, i.a(3.0F), circlePaint);

                //开启抗锯齿
                Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                //设置原点下面文字的大小
                contentPaint.setTextSize(i.a(13.0F));
                //设置原点下面文字的颜色
                contentPaint.setColor(getResources().getColor(com.pelvetra.intelligentcouplet.R.color.white));
                //粗体
                contentPaint.setTypeface(Typeface.DEFAULT_BOLD);
                float originYPixel = H.t();
                //画底部时间轴
                String content = String.valueOf(xAxisValues.get((int)entryList.get(0).i())) + "月";
                //计算出原点下面文字的宽度
                float textWidth = i.a(contentPaint,content);
                float textHeight = i.b(contentPaint, content);
                //原点下面的文字的左边
                float textLeft = (float) rightXisPixel.a - textWidth / 2;
                //画上文字
                c.drawText(content, textLeft, (float) (rightXisPixel.b + textHeight + originYPixel), contentPaint);

                // At x 0 or 5 with y values less than 8 apart, the left marker moves 50 px down
                // and the right 50 px up so the two do not overlap.
                if ((entryList.get(0).i() == 0 || entryList.get(0).i() == 5)
                        && Math.abs(entryList.get(0).b() - entryList.get(1).b()) < 8) {
                    leftMarker.a(c,(float)entryLeftPixel.a,(float)entryLeftPixel.b+50);
                    rightMarker.a(c,(float)entryRightPixel.a,(float)entryRightPixel.b-50);
                }else{
                    leftMarker.a(c,(float)entryLeftPixel.a,(float)entryLeftPixel.b);
                    rightMarker.a(c,(float)entryRightPixel.a,(float)entryRightPixel.b);
                }
            }
        }
    }
}
