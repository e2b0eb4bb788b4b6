package com.pelvetra.intelligentcouplet.module_common.util;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * Text field helpers: hidden or shown password, and which characters may be typed
 * (1 digits, 2 letters, 3 letters and digits).
 */
public class EditTextUtil {
    private EditTextUtil() {
    }

    public static void setPasswordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    public static void setInputFilter(final EditText editText, final int type) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean digit = c >= '0' && c <= '9';
                    boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
                    if ((type == 1 && digit) || (type == 2 && letter) || (type == 3 && (digit || letter)) || type < 1 || type > 3) {
                        sb.append(c);
                    }
                }
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        editText.setFilters(new InputFilter[]{filter});
        if (type == 1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public static void setInputLimit(EditText editText, int type) {
        setInputFilter(editText, type);
    }
}
