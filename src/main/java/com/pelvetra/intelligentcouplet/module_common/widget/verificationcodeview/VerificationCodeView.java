package com.pelvetra.intelligentcouplet.module_common.widget.verificationcodeview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry of a numeric SMS code (6 digits); the listener hears every change and the complete code.
 */
public class VerificationCodeView extends LinearLayout {
    public static final int CODE_LENGTH = 6;
    private final EditText etNumber;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        etNumber = new EditText(context);
        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        etNumber.setGravity(Gravity.CENTER);
        etNumber.setLetterSpacing(0.5f);
        addView(etNumber, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                String code = s.toString();
                listener.onTextChange(VerificationCodeView.this, code);
                if (code.length() == CODE_LENGTH) {
                    listener.onComplete(VerificationCodeView.this, code);
                }
            }
        });
    }

    public String getResult() {
        return etNumber.getText().toString();
    }

    /** How many digits the code has (BindStaffDialog compares the entry's length with it). */
    public int getmEtNumber() {
        return CODE_LENGTH;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCodeFinishListener {
        default void onTextChange(View view, String content) {
        }

        default void onComplete(View view, String content) {
        }
    }
}
