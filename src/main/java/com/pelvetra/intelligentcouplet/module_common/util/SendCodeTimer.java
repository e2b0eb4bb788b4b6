package com.pelvetra.intelligentcouplet.module_common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down of the "get code" button: disabled with the seconds left, enabled again at the end.
 */
public class SendCodeTimer extends CountDownTimer {
    protected final TextView view;

    public SendCodeTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("获取验证码");
    }
}
