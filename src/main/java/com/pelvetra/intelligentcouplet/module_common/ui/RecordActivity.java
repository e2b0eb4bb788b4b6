/*
 * Records one MP3 clip into the audio directory under a random UUID name. The capture button
 * starts and stops it, and the chronometer's timeout or a microphone error can also stop it. While
 * captureMode is 2, a background loop posts RECORD_PROGRESS every 200 ms, and the main-thread
 * subscriber turns the recorder's current volume into the wave line's level. Once stopped, the
 * screen shows revoke and confirm: revoke goes back to the idle screen, and confirm posts the list
 * of recorded paths on the event bus and closes. startRecording must run before stopRecording or
 * updateVolume has a recorder to work on.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.byd.lib_base.widget.WaveLineView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.config.StoragePathManager;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.widget.CaptureView.CaptureButton;
import com.pelvetra.intelligentcouplet.module_common.widget.CaptureView.CaptureListener;
import com.pelvetra.intelligentcouplet.module_common.widget.CaptureView.RippleLayout;
import com.pelvetra.intelligentcouplet.module_common.widget.ChronometerView;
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
    /**
     * Created in initLayout; a path is added only when the user confirms, and the whole list is
     * posted.
     */
    private List<String> recordedPaths;
    private StoragePathManager pathManager;
    private MP3Recorder recorder;
    /**
     * Set by each startRecording; confirm rebuilds the file path from it in the same form
     * startRecording used.
     */
    private String currentFileName;
    /**
     * The volume loop posts only while this is 2. Reset sets 1, the timer timeout, the
     * permission error and destroy set 3, and the capture button passes its own value on start
     * and stop.
     */
    private volatile int captureMode = 1;
    /**
     * Not injected by ButterKnife: setImmersiveFlags looks it up by id, and onDestroy sets it to
     * null after release.
     */
    WaveLineView waveLineView;
    @BindView(R.id.capture_View)
    CaptureButton captureView;
    @BindView(R.id.timer)
    ChronometerView timer;
    @BindView(R.id.ripple_layout)
    RippleLayout rippleLayout;
    @BindView(R.id.iv_audio_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_revoke)
    ImageView ivRevoke;

    @Override
    protected void initViews() {
        // setImmersiveFlags runs first to wire the views and listeners, then initLayout creates
        // the path manager and the path list.
        setImmersiveFlags();
        initLayout();
    }

    private void initLayout() {
        pathManager = new StoragePathManager(context);
        recordedPaths = new ArrayList<>();
    }

    /**
     * Despite the name, this sets the idle screen (only the down icon visible) and registers the
     * button and timer listeners.
     */
    private void setImmersiveFlags() {
        ivConfirm.setVisibility(View.GONE);
        ivRevoke.setVisibility(View.GONE);
        ivDown.setVisibility(View.VISIBLE);
        waveLineView = findViewById(R.id.waveLineView);
        captureView.setCaptureListener(new CaptureListener() {
            @Override
            public void onStartRecord(int model) {
                // The button's mode is stored before recording starts so the volume loop in
                // startRecording sees it; the loop only runs while it is 2.
                captureMode = model;
                startRecording();
            }

            @Override
            public void onStopRecord(int model) {
                captureMode = model;
                stopRecording();
            }
        });
        timer.setChronometerListener(new ChronometerView.ChronometerListener() {
            @Override
            public void onTimeout() {
                // Forcing mode 3 ends the volume loop before the recorder is stopped.
                captureMode = 3;
                stopRecording();
            }
        });
        waveLineView.startAnim();
    }

    /**
     * Returns to idle: mode 1 ends any volume loop, and button state 1 with the button visible
     * lets a new clip be started, which gets a new file name.
     */
    private void resetRecording() {
        timer.reset();
        captureMode = 1;
        ivConfirm.setVisibility(View.GONE);
        ivRevoke.setVisibility(View.GONE);
        ivDown.setVisibility(View.VISIBLE);
        waveLineView.startAnim();
        captureView.setButtonState(1);
        captureView.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_audio_confirm, R.id.iv_down, R.id.iv_revoke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down:
                finish();
                break;
            case R.id.iv_revoke:
                resetRecording();
                break;
            // The path is rebuilt as audio dir + "/" + currentFileName, matching the file
            // startRecording wrote. The list is posted under SELECT_AUDIO_SUCCESS and again under
            // code 104, then the screen closes.
            case R.id.iv_audio_confirm:
                FileBean fileBean = new FileBean();
                fileBean.setFileName(currentFileName);
                fileBean.setFilePath("");
                HttpResult<FileBean> result = new HttpResult<>();
                result.status = "1";
                result.data = fileBean;
                String filePath = pathManager.getAudioDir() + "/" + currentFileName;
                recordedPaths.add(filePath);
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SELECT_AUDIO_SUCCESS, recordedPaths));
                EventBusHelper.getInstance().post(EventMessage.create(104, recordedPaths));
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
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
        // Mode 3 makes the background loop exit on its next check; the recorder is stopped only if
        // it is still recording.
        captureMode = 3;
        showFinishedState();
        if (recorder != null && recorder.isRecording()) {
            recorder.stop();
            recorder = null;
        }
        if (waveLineView != null) {
            waveLineView.release();
            waveLineView = null;
        }
    }

    /**
     * Integer percentage of the current volume against the maximum, multiplied before dividing so
     * it keeps precision: for example, 300 and 1200 give 300*100/1200 = 25, whereas dividing first
     * would give 0.
     */
    private void updateVolume() {
        int proportion = recorder.getRealVolume() * 100 / recorder.getMaxVolume();
        waveLineView.setVolume(proportion);

    }

    /**
     * Runs on the main thread, so updateVolume can touch the wave view even though the events come
     * from the background loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        if (msg == null) {
            return;
        }
        switch (msg.getCode()) {
            case MsgConstant.RECORD_PROGRESS:
                // The loop always posts data 1, so this null check only filters out other posters
                // of this code.
                if (msg.getData() == null) {
                    return;
                }
                updateVolume();
                break;
        }
    }

    private void startRecording() {
        // A fresh UUID name for each recording means no earlier clip is overwritten.
        currentFileName = UUID.randomUUID().toString() + ".mp3";
        String filePath = pathManager.getAudioDir() + "/" + currentFileName;
        //开始录音
        recorder = new MP3Recorder(new File(filePath));
        // The no-argument Handler is bound to the looper of the calling thread, so the error
        // callback runs there.
        recorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message code 22 is handled as a missing microphone permission: a toast, mode 3
                // to end the loop, the recorder stopped, and the finished screen shown.
                if (msg.what == 22) {
                    showShortToast("没有麦克风权限");
                    captureMode = 3;
                    stopRecording();
                    showFinishedState();
                }
            }
        });

        try {
            recorder.start();
            showRecordingState();
            // 录音期间定时通知刷新音量
            MyApplication.runBackground(new Runnable() {
                @Override
                public void run() {
                    while (captureMode == 2) {
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.RECORD_PROGRESS, 1));
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (IOException e) {
            // If start fails the screen stays in its idle state and no volume loop is started.
            e.printStackTrace();
            showShortToast("录音出现异常");
        }
    }

    /**
     * Does nothing unless the recorder is recording, so a timeout followed by a button stop, or
     * the reverse, stops it only once. Pause is cleared before stop.
     */
    private void stopRecording() {
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();
            showFinishedState();
        }
    }

    /**
     * Animations are started only if not already running, and all three action icons are hidden
     * while recording.
     */
    private void showRecordingState() {
        timer.start();
        if (!waveLineView.isRunning()) {
            waveLineView.startAnim();
        }
        if (!rippleLayout.isRunning()) {
            rippleLayout.startRipples();
        }
        ivDown.setVisibility(View.GONE);
        ivRevoke.setVisibility(View.GONE);
        ivConfirm.setVisibility(View.GONE);
        captureView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the finished screen: animations stopped if running, timer paused, capture button
     * hidden, and revoke and confirm shown.
     */
    private void showFinishedState() {
        if (waveLineView.isRunning()) {
            waveLineView.stopAnim();
        }
        timer.pause();
        if (rippleLayout.isRunning()) {
            rippleLayout.stopRipples();
        }
        ivRevoke.setVisibility(View.VISIBLE);
        ivConfirm.setVisibility(View.VISIBLE);
        ivDown.setVisibility(View.GONE);
        captureView.setVisibility(View.GONE);
    }
}
