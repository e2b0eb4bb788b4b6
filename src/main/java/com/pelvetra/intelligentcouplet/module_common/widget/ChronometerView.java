/*
 * Stopwatch view that shows minutes, seconds and hundredths, driven by two repeating Handler
 * messages rather than a clock. Message 2 counts elapsedMillis in 100 ms steps and redraws all
 * three fields. Message 3 counts tickCount in 10 ms steps and rewrites only the hundredths so they
 * appear to run. Once elapsedMillis passes 60000, the view pauses itself and calls the listener's
 * onTimeout. The paused flag shared by both messages stops both counters.
 */
package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

/**
 * Description: 秒表计时器控件
 */
public class ChronometerView extends LinearLayout {

    private TextView minView, secView, millView;
    private boolean paused = false;
    /**
     * Changes only in 100 ms steps through addElapsed, or back to 0 through reset, so it is always
     * a multiple of 100.
     */
    private long elapsedMillis;
    /**
     * A separate 10 ms counter for the hundredths, kept apart from elapsedMillis and cleared only
     * by reset.
     */
    private long tickCount;
    private ChronometerListener listener;

    public ChronometerView(Context context) {
        this(context, null);
    }

    public ChronometerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with no parent, so the root's layout params from the XML are dropped and
        // addView applies default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.chronometer_layout, null);
        addView(view);
        minView = (TextView) view.findViewById(R.id.tv_min);
        secView = (TextView) view.findViewById(R.id.tv_second);
        millView = (TextView) view.findViewById(R.id.tv_mill_second);


    }

    /**
     * Message 2 repeats every 100 ms: it adds to elapsedMillis and redraws all fields. Message 3
     * repeats every 10 ms and redraws only the hundredths from tickCount. Each call replaces any
     * queued ones with a single one of each.
     */
    public void start() {
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(2, 100);
        handler.sendEmptyMessageDelayed(3, 10);
        paused = false;
    }

    public void pause() {
        paused = true;
        // Only message 2 is removed; message 3 sees paused on its next run and stops posting
        // itself again.
        handler.removeMessages(2);
    }

    /**
     * True means paused, and that includes after a timeout.
     */
    public boolean getStatus() {
        return paused;
    }

    public void addElapsed() {
        elapsedMillis += 100;
    }

    private void updateViews() {
        minView.setText(getMin());
        secView.setText(getSec());
        millView.setText(getLongMill());
    }

    /**
     * Example for 75300 ms: 75300 / 60000 = 1 gives "01", (75300 / 1000) % 60 = 15 gives "15", and
     * (75300 / 10) % 100 = 30 gives "30".
     */
    public String getMin() {
        long minute = elapsedMillis / 60000; // 60 * 1000 毫秒总数得到分钟
        return (minute < 10) ? "0" + minute : minute + "";
    }

    public String getSec() {
        long second = (elapsedMillis / 1000) % 60; // 1000毫秒等于秒， ％60操作得到秒
        return (second < 10) ? "0" + second : second + "";
    }

    public String getLongMill() {
        // Since elapsedMillis moves in 100 ms steps, this gives only 00, 10 and so on up to 90;
        // the finer digits come from message 3.
        long mill = (elapsedMillis / 10) % 100; // 不足一秒的部分，以10毫秒为单位
        return (mill < 10) ? "0" + mill : mill + "";
    }

    /**
     * paused is left as it is.
     */
    public void reset() {
        // Clears both counters and the queued messages, so nothing ticks until start is called
        // again, and the fields show zeros.
        elapsedMillis = 0;
        tickCount = 0;
        handler.removeMessages(2);
        handler.removeMessages(3);
        updateViews();
    }


    public void setChronometerListener(ChronometerListener chronometerListener) {
        listener = chronometerListener;
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    // The fields are drawn before the 100 ms are added, so the display trails the
                    // count by one step.
                    if (!paused) {
                        // 如果未被暂停，则更新views
                        updateViews();
                        // 每次累加100毫秒
                        addElapsed();
                    }
                    // Example: after 600 unpaused ticks, elapsedMillis is 60000, which is still
                    // within the limit. The next tick draws 01:00:00 and makes it 60100, which
                    // ends the repeating and fires onTimeout.
                    if (elapsedMillis <= 60000) {
                        handler.sendEmptyMessageDelayed(2, 100);
                    } else {
                        if (listener != null) {
                            listener.onTimeout();
                        }
                        paused = true;
                    }
                    break;
                }
                case 3: {
                    if (!paused) {
                        tickCount += 10;// 10毫秒累加一计时
                        long mill = (tickCount / 10) % 100; // 不足一秒的部分，以10毫秒为单位
                        // Example: a tickCount of 1230 gives 123 % 100 = 23, shown as "23". From
                        // 100000 on, the hundredths stop changing while the message keeps
                        // repeating.
                        if (tickCount < 100000) {
                            millView.setText((mill < 10) ? "0" + mill : mill + "");
                        }
                        // Posted again only while running, so a pause or a timeout ends this loop.
                        handler.sendEmptyMessageDelayed(3, 10);
                    }
                    break;
                }
            }

        }
    };

    public interface ChronometerListener {
        void onTimeout();
    }
}
