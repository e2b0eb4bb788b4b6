/*
 * Wraps an EditText and a voice button in one widget. Tapping the button opens a VoiceInputPopup;
 * each recognized result is posted through a Handler, replaces the field's text and moves the
 * cursor to the end. An optional maximum length comes from XML, and the host calls onDestroy to
 * drop pending results.
 */
package com.pelvetra.intelligentcouplet.module_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.VoiceInputPopup;

/**
 * 类似你一个输入框，有语音输入功能
 */


public class VoiceEditLayout extends RelativeLayout implements View.OnClickListener {
    private EditText et;
    private int maxLength;
    private ImageView ivVoice;
    private Context ctx;
    private VoiceInputPopup speechPopup;

    /**
     * new Handler() binds to the Looper of the thread that builds the view. Each message replaces
     * the whole text, and the selection puts the cursor after it.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            et.setText(msg.obj.toString());
            et.setSelection(et.getText().length());
        }
    };

    public VoiceEditLayout(Context context) {
        this(context, null);
    }

    public VoiceEditLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceEditLayout);
            // maxLength stays 0 when attrs is null or the attribute is missing, and 0 means no
            // filter is installed.
            maxLength = typedArray.getInteger(0, 0);
            typedArray.recycle();
        }

        View myView = LayoutInflater.from(context).inflate(R.layout.voice_edit_layout, null);
        this.addView(myView);

        et = (EditText) myView.findViewById(R.id.suggestionsEt);

        if (maxLength > 0) {
            //限定EtText最大输入是多少，算一个汉字
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            et.setFilters(filters);
        }


       ivVoice =  (ImageView) myView.findViewById(R.id.iv_voice);
        // The voice button starts out visible; isSupportVoice(false) hides it with GONE.
        ivVoice.setVisibility(VISIBLE);
        ctx = context;
        ivVoice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_voice) {
            // When DensityUtil.isFastClick() returns true, the tap is ignored.
            if (DensityUtil.isFastClick()) {
                return;
            }
            startVoice(ctx);
        }

    }

    private void startVoice(Context context) {
        // Each accepted tap builds a new popup and overwrites the previous reference.
        speechPopup = new VoiceInputPopup(context);
        speechPopup.show();
        speechPopup.setOnResultListener(new VoiceInputPopup.VoiceResultListener() {
            @Override
            public void onResult(String resultText) {
                Message msg = new Message();
                msg.obj = resultText;
                // The result is posted with a 10 ms delay, so the text changes on the handler's
                // thread after the listener returns.
                mHandler.sendMessageDelayed(msg, 10);
            }
        });
    }

    public String getContent() {
        return et.getText().toString();
    }

    public void isSupportVoice(boolean flg) {
        if (flg) {
            ivVoice.setVisibility(VISIBLE);
        } else {
            ivVoice.setVisibility(GONE);
        }
    }

    /**
     * Removes queued result messages so none reach the EditText after the host is torn down.
     */
    public void onDestroy(){
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
