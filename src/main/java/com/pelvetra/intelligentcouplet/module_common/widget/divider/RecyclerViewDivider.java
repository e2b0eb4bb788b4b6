package com.pelvetra.intelligentcouplet.module_common.widget.divider;

import android.content.Context;

/**
 * Row divider line, as {@link com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration}.
 */
public class RecyclerViewDivider extends com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration {
    public RecyclerViewDivider(Context context, int orientation, int thickness, int color) {
        super(context, orientation, thickness, color);
    }
}
