package com.pelvetra.intelligentcouplet.module_common.widget.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A menu dropped below a bar: full width, wrapped height.
 */
public class DropDownPopup extends PopupWindow {
    public DropDownPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
