/*
 * A marker bubble for CustomLineChart that shows an entry's y value, rounded to a whole number, as
 * an order count (type 1) or as hours. refreshContent records the entry so that getOffset can
 * place the bubble relative to the point. The bubble is centred vertically on the point, and its
 * horizontal shift depends on whether x is 0 or 5, and otherwise on the type.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.content.Context;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class CustomMarkerView extends MarkerView {

    private int type;

    /**
     * Last entry passed to refreshContent. It is null until the first refresh, and in that case
     * getOffset falls through to the type-based offset.
     */
    private Entry entry;

    private TextView contentTv;

    /**
     * Type 1 shows the order count; any other type shows hours.
     */
    public CustomMarkerView(Context context, int type) {
        super(context, R.layout.custom_marker_view);
        this.type = type;
        // The bubble's text view is looked up once, after the layout has been inflated by the
        // super constructor.
        contentTv = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        this.entry = e;
        if(type == 1){
            contentTv.setText("工单数 " + Utils.formatNumber(e.getY(), 0, true));
        }else{
            contentTv.setText("工时 "+ Utils.formatNumber(e.getY(),0,true));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // All four offsets centre the bubble vertically; only x differs. With a width of 80: x 0
        // gives +10, x 5 gives -96, type 1 otherwise gives -90, and other types give +13, since
        // integer division truncates 80/6.
        MPPointF middleOffset = new MPPointF(getWidth()/8, -(getHeight() * 0.5f));
        MPPointF leftOffset = new MPPointF(-(getWidth() * 6 / 5), -(getHeight() * 0.5f));
        MPPointF furtherOffset = new MPPointF(-(getWidth() * 9 / 8), -(getHeight() * 0.5f));
        MPPointF rightMaxOffset = new MPPointF(getWidth()/6, -(getHeight() * 0.5f));
        if(entry != null && entry.getX() == 0){
            return middleOffset;
        }
        if(entry != null && entry.getX() == 5){
            return leftOffset;
        }
        if(type == 1){
            return furtherOffset;
        }else{
            return rightMaxOffset;
        }
    }
}
