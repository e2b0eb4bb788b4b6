package com.pelvetra.intelligentcouplet.module_common.widget.decoration;

import android.content.Context;

/**
 * Row divider line, as {@link com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration}.
 */
public class DividerDecoration extends com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration {
    public DividerDecoration(Context context, int orientation, int thickness, int color) {
        super(context, orientation, thickness, color);
    }
}
