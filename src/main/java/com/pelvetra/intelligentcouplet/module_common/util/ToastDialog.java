/*
 * Centered popup that shows a message, with or without a state icon, and closes itself one second
 * after it is attached to a window.
 */
package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 居中通知弹窗
 */
public class ToastDialog extends CenterPopupView {

    private String message;//提醒信息 ex:提交成功
    private int type;//提醒信息分类 ex:0：没有图标 1：有图标
    private TextView messageView;
    private View stateIcon;
    /**
     * Bound to the looper of the thread that creates the dialog, so dismiss() runs on that thread.
     */
    private final Handler dismissHandler = new Handler();
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };


    public ToastDialog(Context context, String message, int type) {
        super(context);
        this.message = message;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        stateIcon = findViewById(R.id.iv_state);
        messageView = findViewById(R.id.tv_msg);
        messageView.setText(message);
        // A type other than 0 or 1 leaves the icon with the visibility its layout gives it.
        switch (type){
            case 0:
                stateIcon.setVisibility(View.GONE);
                break;
            case 1:
                stateIcon.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * dismiss() runs 1000 ms after the popup attaches, so each showing starts its own delay.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps only one pending dismissal if the view is attached again before the
        // earlier one has run.
        dismissHandler.removeCallbacks(dismissRunnable);
        dismissHandler.postDelayed(dismissRunnable, 1000);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_toast;
    }

}
