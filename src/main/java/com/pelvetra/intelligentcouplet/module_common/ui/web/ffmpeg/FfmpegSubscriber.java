package com.pelvetra.intelligentcouplet.module_common.ui.web.ffmpeg;

import com.pelvetra.intelligentcouplet.module_common.ui.web.WebViewCallback;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Follows a video compression run and tells the web screen when it is done or failed.
 */
public class FfmpegSubscriber extends RxFFmpegSubscriber {
    private final WebViewCallback callback;
    private long startTime;

    public FfmpegSubscriber(WebViewCallback callback) {
        this.callback = callback;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onFinish() {
        LogUtil.d("FfmpegSubscriber", "compressed in " + (System.currentTimeMillis() - startTime) + " ms");
        callback.compressSuceed();
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        LogUtil.d("FfmpegSubscriber", "progress " + progress);
    }

    @Override
    public void onCancel() {
        callback.showCompressError("视频压缩已取消");
    }

    @Override
    public void onError(String message) {
        callback.showCompressError(message);
    }
}
