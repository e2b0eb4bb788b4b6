// Stand-in for the plate-number keyboard library (not served by any registry): the keys for the
// current plate position, plus delete and OK.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.parkingwang.keyboard.engine.KeyboardEngine;

import java.util.List;

public class KeyboardView extends LinearLayout {

    public static final String KEY_DELETE = "删除";
    public static final String KEY_OK = "确定";
    private static final int KEYS_PER_ROW = 10;

    public interface OnKeyListener {
        void onKey(String key);
    }

    private OnKeyListener keyListener;

    public KeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFE8E8E8);
    }

    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    /** Lays out the keys the engine offers for a plate position. */
    public void update(KeyboardEngine engine, int position) {
        removeAllViews();
        List<String> keys = engine.keysFor(position);
        keys.add(KEY_DELETE);
        if (!engine.isHideOKKey()) {
            keys.add(KEY_OK);
        }
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            final String key = keys.get(i);
            Button button = new Button(getContext());
            button.setText(key);
            button.setOnClickListener(v -> {
                if (keyListener != null) {
                    keyListener.onKey(key);
                }
            });
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
