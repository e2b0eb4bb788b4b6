/*
 * Stand-in for the picker library's option picker under its 3.x name (not served by any
 * registry): the 4.x option picker with its nested Builder and listener, as the older screens
 * call it.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.builder.BasePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {

    public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    }

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public static class Builder extends BasePickerBuilder<Builder> {

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            options.optionsSelectListener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(options);
        }
    }
}
