package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

/**
 * A drop-down list of filter choices shown under a bar button; picking one tells the listener
 * the choice's value and position and closes the menu.
 */
public class FilterMenu {
    private final PopupWindow popup;

    public FilterMenu(Context context, String[] names, int[] values, final FilterMenuListener listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = DensityUtil.dp2px(12);
        for (int i = 0; i < names.length; i++) {
            final int position = i;
            final int value = values != null && i < values.length ? values[i] : i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextColor(Color.parseColor("#FF333333"));
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(FilterMenu.this, value, position);
                    }
                }
            });
            list.addView(item);
        }
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
    }

    public void show(View anchor, int xoff, int yoff) {
        popup.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public interface FilterMenuListener {
        void onMenuItemClick(FilterMenu filterMenu, int value, int position);
    }
}
