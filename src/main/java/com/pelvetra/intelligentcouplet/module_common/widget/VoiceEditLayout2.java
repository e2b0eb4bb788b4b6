/*
 * Wraps an EditText and a microphone icon, inflated from voice_edit_layout2, for text that can
 * also be dictated. The hint and maximum length come from the VoiceEditLayout XML attributes.
 * Tapping the icon is debounced, checks the audio permission and then opens a VoiceInputPopup. The
 * recognised text is passed through a Handler into the field, and the cursor is moved to the end.
 */
package com.pelvetra.intelligentcouplet.module_common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.VoiceInputPopup;

public class VoiceEditLayout2 extends RelativeLayout implements View.OnClickListener {

    private EditText editText;
    private int maxLength;
    private String hint;
    private ImageView voiceIcon;
    private VoiceInputPopup popup;
    private Context context;
    private TextView titleView;

    public VoiceEditLayout2(Context context) {
        this(context, null);
    }

    public VoiceEditLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceEditLayout);
            // Index 1 of the styleable is the length limit and index 0 is the hint. A limit of 0
            // means no limit.
            maxLength = typedArray.getInteger(1, 0);
            hint = typedArray.getString(0);
            typedArray.recycle();

        }


        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Because the layout is inflated with no parent, the layout_* attributes on its root are
        // dropped, and addView gives it default params.
        View view = layoutInflater.inflate(R.layout.voice_edit_layout2, null);
        this.addView(view);

        editText = view.findViewById(R.id.suggestionsEt);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        // A LengthFilter is installed only for a positive limit, so 0 or a missing attribute
        // leaves input unbounded.
        if (maxLength > 0)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
        voiceIcon.setVisibility(VISIBLE);
        this.context = context;

        voiceIcon.setOnClickListener(this);

        titleView = view.findViewById(R.id.titleTV);


    }


    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setTitleText(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void setEditHint(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_voice:
                // Taps that DensityUtil.isFastClick reports as too quick are dropped, so repeated
                // taps do not open several popups.
                if (DensityUtil.isFastClick()) return;

                // The context must be an Activity, because it is cast here. Recognition starts
                // only from the permission callback.
                PermissionUtils.checkAudioPermission((Activity) context, () -> startRecognition());

                break;
                default:break;
        }
    }

    private void startRecognition() {
        showVoicePopup(context);
    }

    private void showVoicePopup(Context context) {
        // A new popup is created on every tap. The result listener is attached after show.
        popup = new VoiceInputPopup(context);
        popup.show();
        popup.setOnResultListener(new VoiceInputPopup.VoiceResultListener() {
            @Override
            public void onResult(String result) {
                Message msg = new Message();
                msg.obj = result;
                // The result must be non-null, because the handler calls toString on it. The 10 ms
                // delay puts the update on the handler's thread queue.
                messageHandler.sendMessageDelayed(msg,10);
            }
        });
    }


    /**
     * The no-argument Handler is bound to the looper of the thread that builds this view, so the
     * text is set on that thread.
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            editText.setText(msg.obj.toString());
            // Moving the selection to the text length places the cursor after the inserted result.
            editText.setSelection(editText.getText().length());
        }
    };

    public String getContent() {
        return editText.getText().toString();
    }
}
