package com.pelvetra.intelligentcouplet.home.ui.menu.complex;

import com.pelvetra.intelligentcouplet.home.widget.dialog.CompressProgressDialog;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * A video compression of ComplexWebActivity: its progress in a dialog; when done the video is
 * uploaded, when it fails the user is asked whether to upload the original.
 */
public class VideoCompressSubscriber extends RxFFmpegSubscriber {
    private ComplexWebActivity activity;
    private CompressProgressDialog dialog;

    public VideoCompressSubscriber(ComplexWebActivity activity) {
        this.activity = activity;
    }

    public void showProgressDialog() {
        if (activity == null) {
            return;
        }
        if (dialog == null) {
            dialog = new CompressProgressDialog(activity);
        }
        dialog.show();
    }

    private void closeDialog() {
        if (dialog != null) {
            dialog.close();
        }
    }

    @Override
    public void onFinish() {
        closeDialog();
        if (activity != null) {
            activity.uploadVideo();
        }
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onCancel() {
        closeDialog();
    }

    @Override
    public void onError(String message) {
        closeDialog();
        if (activity != null) {
            activity.showTipDialog("该视频无法压缩，是否继续上传？");
        }
    }

    /** The screen is gone: the compression is stopped and no more calls go to it. */
    public void release() {
        dispose();
        closeDialog();
        activity = null;
    }
}
