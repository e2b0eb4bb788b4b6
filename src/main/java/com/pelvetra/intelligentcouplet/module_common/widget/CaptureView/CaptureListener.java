package com.pelvetra.intelligentcouplet.module_common.widget.CaptureView;

/**
 * 桥梁类
 */

public interface CaptureListener {

    //开始拍摄
    public void onStartRecord(int state);
    //结束拍摄
    public void onStopRecord(int state);
}
