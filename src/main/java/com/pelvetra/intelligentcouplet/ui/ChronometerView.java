package com.pelvetra.intelligentcouplet.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

/**
 * Stopwatch view driven by two main-thread message loops: a 100 ms tick for minutes and seconds
 * and a 10 ms tick for the hundredths digits.
 */
public class ChronometerView extends LinearLayout {
    /**
     * Once elapsed time passes 60000 ms, Success fires once and the clock pauses.
     */
    private static final int MAX = 60000;
    private TextView tvMin,tvSecond,tvMillSecond;
    private static final int TICK_WHAT = 2;
    private static final int TICK_MILL_WHAT = 3;
    private long longMillTime;//毫秒数
    private long millTime;//毫秒数
    private boolean isPaused = false;
    private static final int TIME_TO_SEND = 100;
    private static final int TIME_TO_SEND_MILL = 10;
    public ChronometerView(Context context) {
        this(context,null);
    }

    public ChronometerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
       View myView = LayoutInflater.from(context).inflate(R.layout.chronometer_layout,null);
        addView(myView);
        tvMin = myView.findViewById(R.id.tv_min);
        tvSecond = myView.findViewById(R.id.tv_second);
        tvMillSecond = myView.findViewById(R.id.tv_mill_second);
    }

    public void startTime(){
        uiHandle.removeMessages(TICK_WHAT);
        uiHandle.removeMessages(TICK_MILL_WHAT);
        uiHandle.sendEmptyMessageDelayed(TICK_WHAT, TIME_TO_SEND);
        uiHandle.sendEmptyMessageDelayed(TICK_MILL_WHAT, TIME_TO_SEND_MILL);
        isPaused = false;

    }

    public void stopTime(){
        isPaused = true;
        uiHandle.removeMessages(TICK_WHAT);
    }

    public void reStart(){
        longMillTime = 0;
        uiHandle.removeMessages(TICK_WHAT);
        uiHandle.sendEmptyMessageDelayed(TICK_WHAT,TIME_TO_SEND);
        isPaused = false;
    }



    public boolean getStatus(){
        return isPaused;
    }

    public void addTimeUsed(){
        // Every tick adds a fixed 100 ms, so the count follows the number of ticks rather than the
        // real time passed.
        longMillTime += 100;
    }

    private Handler uiHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TICK_WHAT:
                    if (!isPaused) {
                        updateClockUI();
                        addTimeUsed();
                    }
                    // Past MAX the tick is not re-posted, so this loop ends here.
                    if (longMillTime > MAX){

                        if (listener != null){
                            listener.Success();
                        }
                        isPaused = true;
                    } else {
                        uiHandle.sendEmptyMessageDelayed(TICK_WHAT, TIME_TO_SEND);
                    }
                    break;
                case TICK_MILL_WHAT:
                    if (!isPaused){
                        millTime += TIME_TO_SEND_MILL;
                        // For example, millTime 1230 gives 123 % 100 = 23, shown as "23".
                        long longmill = millTime/10%100;
                        if (millTime <100000){
                            tvMillSecond.setText(longmill<10?"0"+longmill:longmill+"");
                        }
                        // Once paused, this loop stops re-posting itself; only startTime restarts
                        // it.
                        uiHandle.sendEmptyMessageDelayed(TICK_MILL_WHAT, TIME_TO_SEND_MILL);
                    }

                    break;
            }
        }
    };



    private void updateClockUI(){
        tvMin.setText(getMin());
        tvSecond.setText(getSec());
        tvMillSecond.setText(getLongMill());
    }
    public String getMin(){
        // For example, 75300 ms shows "01", "15" and "30".
        long min = longMillTime / (1000*60);
        return min<10?"0"+min:(min)+"";
    }

    public String getSec(){
        long sec = longMillTime / 1000%60;
        return sec<10?"0"+sec:(sec)+"";
    }

    public String getLongMill(){
        long longmill = longMillTime/10%100;
        return longmill<10?"0"+longmill:longmill+"";
    }

    /**
     * Zeros only the elapsed count; millTime keeps running from its current value.
     */
    public void reSet(){
        longMillTime = 0;
        uiHandle.removeMessages(TICK_WHAT);
        startTime();
    }



    private ChronometerListener listener;
    public void setChronometerListener(ChronometerListener listener){
        this.listener = listener;
    }

    public interface ChronometerListener{
        void error();
        void Success();
    }

}
