package com.pelvetra.intelligentcouplet.module_common.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Space around each row, in px, under the keys top_decoration, bottom_decoration,
 * left_decoration and right_decoration.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;
    private final int bottom;
    private final int left;
    private final int right;

    public SpaceItemDecoration(Map<String, Integer> spaces) {
        top = value(spaces, "top_decoration");
        bottom = value(spaces, "bottom_decoration");
        left = value(spaces, "left_decoration");
        right = value(spaces, "right_decoration");
    }

    private static int value(Map<String, Integer> spaces, String key) {
        Integer v = spaces == null ? null : spaces.get(key);
        return v == null ? 0 : v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
