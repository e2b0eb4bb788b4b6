package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line text field of the opinion and suggestion forms.
 */
public class PLEditText extends AppCompatEditText {
    public PLEditText(Context context) {
        super(context);
    }

    public PLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
