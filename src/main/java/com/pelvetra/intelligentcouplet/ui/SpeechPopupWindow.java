/*
 * Popup window that reports each dismissal to its Callback after the base dismiss has run, so the
 * owner can clean up however the window was closed.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.content.Context;

/**
 * 类似微信语音功能的PopupWindow
 *
 */
public class SpeechPopupWindow extends BasePopupWindow {
    private Callback callback;

    public SpeechPopupWindow(Context context) {
        super(context);
    }

    public SpeechPopupWindow(Context context, int width, int height) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The callback runs after super.dismiss(), so it sees the window already closed.
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * 关闭回调
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClose();
    }
}
