package com.pelvetra.intelligentcouplet.module_common.widget.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Voice input. The speech engine is an outside service with no stand-in that hears; this popup
 * takes the words typed instead and hands them on as the recognised text.
 */
public class VoiceInputPopup {
    private final Context context;
    private VoiceResultListener listener;

    public VoiceInputPopup(Context context) {
        this.context = context;
    }

    public void setOnResultListener(VoiceResultListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle("语音输入")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onResult(input.getText().toString());
                        }
                    }
                })
                .show();
    }

    public interface VoiceResultListener {
        void onResult(String result);
    }
}
