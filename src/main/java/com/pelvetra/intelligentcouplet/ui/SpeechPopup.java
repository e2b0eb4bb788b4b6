/*
 * Shows a bottom voice-input window with a wave view and runs speech recognition through a
 * SpeechHelper while it is open. Each show() replaces any earlier helper and registers a listener:
 * volume drives the wave, each result is parsed and appended to the running text, and the whole
 * text goes to Callback. When speech ends, recognition restarts, so it keeps listening until the
 * window closes. The close icon, dismiss and close() all end in close(), which destroys the
 * helper.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.manager.SpeechHelper;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/**
 * 类似微信语音弹出界面效果   语音转文字
 */

public class SpeechPopup {
    /**
     * Grows with every result and is never cleared here, so a later show() keeps adding to the
     * earlier text.
     */
    private String speechResult = "";
    private Callback callback;
    private Context ctx;
    private View contentView;
    private WaveSpeechView waveSpeechView;
    private SpeechPopupWindow popupWindow;

    private SpeechHelper speechHelper;

    public SpeechPopup(Context context) {
        init(context);
    }

    private void init(Context context) {
        ctx = context;
        // Asks for full width and a height of 130 dp, converted to pixels.
        popupWindow = new SpeechPopupWindow(context, FrameLayout.LayoutParams.MATCH_PARENT, Utils.dip2Px(130));
        contentView = LayoutInflater.from(context).inflate(R.layout.speech_wave_layout, null);
        waveSpeechView = (WaveSpeechView) contentView.findViewById(R.id.wave_speech);

        contentView.findViewById(R.id.ivw_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SpeechPopupWindow.dismiss fires its callback, which runs close() and releases
                // the recognizer.
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(contentView);
        popupWindow.setCallback(new SpeechPopupWindow.Callback() {
            @Override
            public void onClose() {
                close();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        // The earlier helper is destroyed first, so only one recognizer is running.
        if (speechHelper != null) {
            speechHelper.destory();
        }
        speechHelper = new SpeechHelper();
        speechHelper.init(ctx, new RecognizerListener() {
            @Override
            public void onVolumeChanged(int i, byte[] bytes) {
                // Volume is scaled by 12 as the wave amplitude; for example, volume 5 gives 60.
                short fakeData = (short) (i * 12);
                waveSpeechView.addData(fakeData);
            }

            @Override
            public void onBeginOfSpeech() {
                LogUtils.i("开始说话");
            }

            @Override
            public void onEndOfSpeech() {
                LogUtils.i("结束说话");
                // Restarts with the same listener so listening continues. The null check covers
                // close() having already cleared the helper.
                if (speechHelper != null)
                    speechHelper.startSpeech(this);
            }

            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                if (speechHelper != null) {
                    String str = speechHelper.parseVoice(recognizerResult.getResultString());
                    // Results accumulate: "ab" and then "cd" make the callback receive "ab" and
                    // then "abcd".
                    speechResult = speechResult + str;
                    LogUtils.i("speech", str);
                    if (callback != null)
                        callback.onResult(speechResult);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                LogUtils.i("speech", (speechError.getErrorDescription() + speechError.getErrorCode()));

                // Only error code 11201 closes the window and shows a toast for 1000 ms; other
                // errors are only logged.
                if (speechError.getErrorCode() == 11201) {
                    if (popupWindow.isShowing()) popupWindow.dismiss();
                    ToastUtil.setToatBytTime(ctx, "语音识别次数已用完!", 1000);
                }

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });

        // Recognition has already started above, even when the window was already open and is not
        // shown again.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void close() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // dismiss() above re-enters close() through the window callback
        if (speechHelper != null) {
            speechHelper.destory();
            speechHelper = null;
        }
    }

    public interface Callback {
        void onResult(String resultText);
    }
}
