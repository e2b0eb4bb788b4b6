package com.pelvetra.intelligentcouplet.module_common.util;

import android.view.View;

/**
 * Passes a click on only when the last passed one is at least the interval (ms, default 1000) ago.
 */
public class ClickDebounceListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long interval;
    private long lastClick;

    public ClickDebounceListener(View.OnClickListener listener) {
        this(listener, 1000L);
    }

    public ClickDebounceListener(View.OnClickListener listener, int interval) {
        this(listener, (long) interval);
    }

    public ClickDebounceListener(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= interval) {
            lastClick = now;
            listener.onClick(v);
        }
    }
}
