/*
 * Records microphone audio to an MP3 file and hands the file's path back through the event
 * dispatcher. The capture button's startCapture stores its state and calls resolveRecord, which
 * creates a UUID-named file in the controller's audio directory, starts MP3Recorder and launches a
 * background loop. While state is 2, that loop posts RECORD_PROGRESS every 200 ms, and each event
 * redraws the wave line on the main thread. stopCapture, the chronometer's Success callback and a
 * recorder error each end recording through resolveStopRecord, which stops the animations and
 * shows the confirm and revoke icons. Confirm posts SELECT_AUDIO_SUCCESS with the path list.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.FileBean;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.controller.VideoOrAudioController;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.CaptureView.CaptureButton;
import com.pelvetra.intelligentcouplet.ui.CaptureView.CaptureListener;
import com.pelvetra.intelligentcouplet.ui.CaptureView.RippleLayout;
import com.pelvetra.intelligentcouplet.ui.ChronometerView;
import com.pelvetra.waveLineView.WaveLineView;
import com.czt.mp3recorder.MP3Recorder;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordActivity extends BaseActivity {


    @Bind(R.id.iv_down)
    ImageView ivDown;
    @Bind(R.id.iv_revoke)
    ImageView ivRevoke;
    @Bind(R.id.iv_audio_confirm)
    ImageView ivConfirm;
    @Bind(R.id.ripple_layout)
    RippleLayout rippleLayout;
    @Bind(R.id.capture_View)
    CaptureButton captureView;
    @Bind(R.id.timer)
    ChronometerView timer;
    /**
     * Not bound by annotation; initView assigns it with findViewById, and onDestroy nulls it after
     * release.
     */
    WaveLineView waveLineView;

    private MP3Recorder mRecorder;
    private VideoOrAudioController controller;
    private String fileName;
    /**
     * Collects full paths of confirmed recordings and is the payload of SELECT_AUDIO_SUCCESS;
     * initVar creates it empty.
     */
    private List<String> audioList;
    /**
     * Volatile because the background progress loop reads it while the main thread writes it. Any
     * value other than 2 ends that loop at its next check.
     */
    private volatile int state = 1; //2录制中，3结束录制

    @Override
    protected int getLayout() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViewAndData() {
        // Views and listeners come first, then controller and audioList, both of which
        // resolveRecord and onViewClicked need.
        initView();
        initVar();
    }

    private void initVar() {
        controller = new VideoOrAudioController(context);

        audioList = new ArrayList<>();
    }


    private void initView() {
        // Starting layout: only the down icon shows, and confirm and revoke appear once a
        // recording stops.
        ivConfirm.setVisibility(View.GONE);
        ivRevoke.setVisibility(View.GONE);
        ivDown.setVisibility(View.VISIBLE);
        waveLineView = (WaveLineView) findViewById(R.id.waveLineView);
        captureView.setCaptureListener(new CaptureListener() {

            @Override
            public void startCapture(int mState) {
                state = mState;
                resolveRecord();
            }

            @Override
            public void stopCapture(int mState) {
                state = mState;
                resolveStopRecord();
            }
        });
        timer.setChronometerListener(new ChronometerView.ChronometerListener() {
            @Override
            public void Success() {
                // The timer's Success ends recording the same way stopCapture does, with state
                // forced to 3.
                state = 3;
                resolveStopRecord();
            }

            @Override
            public void error() {

            }
        });
        // The wave animation runs from the moment the screen opens. resolveStartRecordUI starts it
        // only if it is not already running.
        waveLineView.startAnim();
    }

    @OnClick({R.id.iv_audio_confirm, R.id.iv_revoke, R.id.iv_down})
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio_confirm:
                // finish() only schedules the close, so the rest of this case still runs and posts
                // the event.
                finish();
                FileBean audioFileBean = new FileBean();
                audioFileBean.setFileName(fileName);
                audioFileBean.setFilePath("");
                HttpResult<FileBean> httpResult = new HttpResult<>();
                httpResult.status = "1";
                httpResult.data = audioFileBean;
                String directory = controller.getAudioDir();
                // Rebuilds the path resolveRecord wrote to, from the directory and the fileName
                // saved there, giving <dir>/<uuid>.mp3.
                String filePath = directory + "/" + fileName;
                audioList.add(filePath);
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECT_AUDIO_SUCCESS, audioList));
                break;
            case R.id.iv_revoke:
                finish();
                break;
            case R.id.iv_down:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveLineView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveLineView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Setting 3 first ends the progress loop, so no RECORD_PROGRESS events are posted after
        // the screen is gone.
        state = 3;
        resolveStopRecordUI();

        // Stops only a recorder that is still recording, since resolveStopRecord may already have
        // stopped it.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stop();
            mRecorder = null;
        }

        if (waveLineView != null) {
            waveLineView.release();
            waveLineView = null;
        }
    }


    private void updateRecordingUI() {
        // Volume as an integer percent of the maximum, e.g. real 1200 of max 2000 gives
        // 1200*100/2000 = 60. Multiplying before dividing matters: dividing first would give 0 for
        // anything below the maximum.
        int percent = mRecorder.getRealVolume() * 100 / mRecorder.getMaxVolume();
        waveLineView.setVolume(percent);

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                // Posted every 200 ms by the loop in resolveRecord and delivered on the main
                // thread, so the wave view can be updated here directly.
                case MsgConstant.RECORD_PROGRESS:
                    //录音时修改UI
                    if (event.getData() != null)
                        updateRecordingUI();
                    break;
            }
        }
    }

    private void resolveRecord() {
        // A fresh random UUID per recording means each take goes to a new file and none is
        // overwritten.
        fileName = UUID.randomUUID().toString() + ".mp3";
        String directory = controller.getAudioDir();
        String filePath = directory + "/" + fileName;
        File file = new File(filePath);
        mRecorder = new MP3Recorder(file);

        // The recorder reports failures through this Handler. Code 22 gets a
        // no-microphone-permission tip, then state 3 and the same stop path as a normal end.
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {
                    tipShort("没有麦克风权限");
                    state = 3;
                    //停止录音
                    resolveStopRecord();
                    //停止UI
                    resolveStopRecordUI();
                }
            }
        });

        try {
            mRecorder.start();
            // The UI switches to recording only after start() succeeds. If start throws, the loop
            // below is never launched and a tip shows instead.
            resolveStartRecordUI();
            MyApplication.runBackground(new Runnable() {
                @Override
                public void run() {
                    // Polls state rather than being cancelled, so it ends within about 200 ms of
                    // state leaving 2. If state is not 2 when this first runs, it exits without
                    // posting.
                    while (state == 2) {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.RECORD_PROGRESS, 1));
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            tipShort("录音出现异常");
        }

    }

    private void resolveStopRecord() {
        // A second call finds isRecording false and does nothing, so the UI is not reset twice
        // from here.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
            resolveStopRecordUI();
        }
    }

    private void resolveStartRecordUI() {
        timer.startTime();
        // Checks first so the animation started in initView is not restarted.
        if (!waveLineView.isRunning()) waveLineView.startAnim();
        if (!rippleLayout.isRippleAnimationRunning())
            rippleLayout.startRippleAnimation();

        ivDown.setVisibility(View.GONE);
        ivRevoke.setVisibility(View.GONE);
        ivConfirm.setVisibility(View.GONE);
        captureView.setVisibility(View.VISIBLE);
    }


    private void resolveStopRecordUI() {
        // Besides stopping the animations, swaps the controls: revoke and confirm show, while the
        // down icon and capture button hide, so no new recording can be started.
        if (waveLineView.isRunning()) waveLineView.stopAnim();
        timer.stopTime();
        if (rippleLayout.isRippleAnimationRunning())
            rippleLayout.stopRippleAnimation();

        ivRevoke.setVisibility(View.VISIBLE);
        ivConfirm.setVisibility(View.VISIBLE);
        ivDown.setVisibility(View.GONE);
        captureView.setVisibility(View.GONE);
    }
}
