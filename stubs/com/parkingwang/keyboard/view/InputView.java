// Stand-in for the plate-number keyboard library (not served by any registry): the row of plate
// character fields, 7 for an ordinary plate and 8 for a new-energy plate.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {

    private static final int MAX_FIELDS = 8;
    private final TextView[] fields = new TextView[MAX_FIELDS];
    private int fieldCount = 7;
    private int selected = -1;
    private OnClickListener fieldClickListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_FIELDS; i++) {
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextColor(Color.BLACK);
            field.setBackgroundColor(Color.LTGRAY);
            final int index = i;
            field.setOnClickListener(v -> {
                select(index);
                if (fieldClickListener != null) {
                    fieldClickListener.onClick(v);
                }
            });
            fields[i] = field;
            LayoutParams cell = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            cell.setMargins(4, 0, 4, 0);
            addView(field, cell);
        }
        fields[MAX_FIELDS - 1].setVisibility(View.GONE);
    }

    /** The plate typed so far. */
    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fieldCount; i++) {
            sb.append(fields[i].getText());
        }
        return sb.toString();
    }

    /** Selects the first field, where typing starts. */
    public void performFirstFieldView() {
        select(0);
    }

    public int getSelectedIndex() {
        return selected;
    }

    public int getFieldCount() {
        return fieldCount;
    }

    public boolean isCompleted() {
        for (int i = 0; i < fieldCount; i++) {
            if (fields[i].getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    public void setFieldCount(int count) {
        fieldCount = count;
        for (int i = 7; i < MAX_FIELDS; i++) {
            fields[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i >= count) {
                fields[i].setText("");
            }
        }
        if (selected >= count) {
            select(count - 1);
        }
    }

    public void setFieldClickListener(OnClickListener listener) {
        fieldClickListener = listener;
    }

    /** Puts a character into the selected field and moves to the next one. */
    public void typeChar(String text) {
        if (selected < 0) {
            select(0);
        }
        fields[selected].setText(text);
        if (selected < fieldCount - 1) {
            select(selected + 1);
        }
    }

    /** Clears the selected field, or the one before it when the selected one is empty. */
    public void deleteChar() {
        if (selected < 0) {
            return;
        }
        if (fields[selected].getText().length() == 0 && selected > 0) {
            select(selected - 1);
        }
        fields[selected].setText("");
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < MAX_FIELDS; i++) {
            fields[i].setSelected(i == index);
        }
    }
}
