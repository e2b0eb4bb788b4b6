/*
 * Stand-in for the wheel-view library's wheel (not served by any registry), written from the
 * app's calls: a turning wheel of the adapter's items, built on the platform NumberPicker. An
 * item shows its IPickerViewData text, else its toString(). The listener hears the position the
 * user turns the wheel to; setCurrentItem moves it without telling the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int textColorOut;
    private int dividerColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null && adapter != null && adapter.getItemsCount() > 0) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = getContentText(adapter.getItem(i));
        }
        int current = Math.min(getValue(), texts.length - 1);
        // the shown values are cleared first so the range can change without a mismatch
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(current);
        setWrapSelectorWheel(cyclic);
    }

    private static String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Text size in sp. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColorCenter(int textColorCenter) {
        setTextColor(textColorCenter);
    }

    /** Kept for callers: the platform wheel draws all items in the centre colour. */
    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    /** Kept for callers: the platform wheel draws its own divider. */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
