package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch; its listener hears the new state and whether the user changed it.
 */
public class SwitchButton extends SwitchCompat {
    private OnCheckedChangeListener switchListener;
    private boolean fromCode;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switchListener != null) {
                    switchListener.onCheckedChanged(SwitchButton.this, isChecked);
                    switchListener.onCheckedChanged(SwitchButton.this, isChecked, !fromCode);
                }
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        fromCode = true;
        super.setChecked(checked);
        fromCode = false;
    }

    @Override
    public void toggle() {
        super.setChecked(!isChecked());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.switchListener = listener;
    }

    /** The new state (and, in the three-argument form, true when the user made the change). */
    public interface OnCheckedChangeListener {
        default void onCheckedChanged(SwitchButton view, boolean isChecked) {
        }

        default void onCheckedChanged(SwitchButton view, boolean isChecked, boolean fromUser) {
        }
    }
}
