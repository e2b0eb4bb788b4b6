package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.d.d;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.h.e;
import com.github.mikephil.charting.h.i;

/**
 * Marker whose text and offset depend on type and the bound entry's x.
 */
public class CustomMarkerView extends MarkerView {

    private int type;

    private Entry entry;

    private TextView contentTv;

    @Override
    public void a(Entry e, d highlight) {
        // Stored so getOffset can pick an offset by the entry's x.
        this.entry = e;
        if(type == 1){
            contentTv.setText("工单数 " + i.a(e.b(), 0, true));
        }else{
            contentTv.setText("工时 "+ i.a(e.b(),0,true));
        }
        super.a(e, highlight);
    }

    @Override
    public e getOffset() {
        // Width terms use integer division: for width 80 and height 40 the offsets are (10, -20),
        // (-96, -20), (-90, -20) and (13, -20).
        e middleOffset = new e(getWidth()/8, -(getHeight() * 0.5f));
        e leftOffset = new e(-(getWidth() * 6 / 5), -(getHeight() * 0.5f));
        e furtherOffset = new e(-(getWidth() * 9 / 8), -(getHeight() * 0.5f));
        e rightMaxOffset = new e(getWidth()/6, -(getHeight() * 0.5f));
        // x 0 and 5 get fixed offsets; any other x is decided by type.
        if(entry != null && entry.i() == 0){
            return middleOffset;
        }
        if(entry != null && entry.i() == 5){
            return leftOffset;
        }
        if(type == 1){
            return furtherOffset;
        }else{
            return rightMaxOffset;
        }
    }
}
