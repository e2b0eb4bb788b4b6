/*
 * Stand-in for the picker library's time picker under its 3.x name (not served by any
 * registry): the 4.x time picker with its nested Builder and listener, as the older screens
 * call it.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.builder.BasePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    public static class Builder extends BasePickerBuilder<Builder> {

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            options.timeSelectListener = listener;
        }

        public TimePickerView build() {
            return new TimePickerView(options);
        }
    }
}
