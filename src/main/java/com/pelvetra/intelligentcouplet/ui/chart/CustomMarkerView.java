/*
 * A marker bubble whose type picks both its background and its label: type 1 shows a work-order
 * count, and any other type shows work hours. refreshContent keeps the entry so that getOffset can
 * place the bubble beside its point, using set sides for x 0 and 5 and otherwise a side chosen by
 * the type.
 */
package com.pelvetra.intelligentcouplet.ui.chart;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * 自定义MarkerView
 */

public class CustomMarkerView extends MarkerView {
    /**
     * 显示文字内容
     * 区分显示内容是工作时间还是工单数量
     */

    private TextView tvContent;
    private RelativeLayout rl;
    private Entry mEntry;

    /**
     * 1 selects the work-order style; any other value selects the work-hours style.
     */
    private int mType;

    public CustomMarkerView(Context context, int type) {
        super(context, R.layout.custom_marker_view);
        this.mType = type;
        tvContent = (TextView) findViewById(R.id.tvContent);
        rl = (RelativeLayout) findViewById(R.id.marker_RL);

        if (mType == 1)
            rl.setBackgroundResource(R.drawable.custom_marker_corners_bg2);
        else
            rl.setBackgroundResource(R.drawable.custom_marker_corners_bg1);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Kept for getOffset, which is called after this when the marker is drawn.
        this.mEntry = e;
        if (mType == 1) {
            // Shows the y value with no decimals and with thousands separators.
            tvContent.setText("工单数 " + Utils.formatNumber(e.getY(), 0, true));
        } else {
            tvContent.setText("工时 " + Utils.formatNumber(e.getY(), 0, true));
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: a 120 x 40 bubble gives offsets (15, -20), (-144, -20), (-135, -20) and (20,
        // -20). The y offset of -20 centres the bubble on the point.
        MPPointF mp1 = new MPPointF(getWidth() / 8, -(getHeight() * 0.5f));
        MPPointF mp2 = new MPPointF(-(getWidth() * 6 / 5), -(getHeight() * 0.5f));
        MPPointF mp3 = new MPPointF(-(getWidth() * 9/8), -(getHeight() * 0.5f));
        MPPointF mp4 = new MPPointF(getWidth() / 6, -(getHeight() * 0.5f));
        //首尾两个点使用单独的偏移
        if (mEntry != null) {
            // x 0 and x 5 put the bubble on a set side, right for 0 and left for 5, whatever the
            // type.
            if (mEntry.getX() == 0) {
                return mp1;
            }
            if (mEntry.getX() == 5) {
                return mp2;
            }
        }

        //工单数与工时的标记分别偏向两侧
        if (mType == 1)
            return mp3;

        // Markers of any other type sit to the right of their point.
        return mp4;
    }

}
