// Plain stand-in for the RxFFmpeg library (not served by any registry; a native FFmpeg engine):
// there is no FFmpeg engine here, so every command ends in an error, delivered later on the main
// thread as a running command's end would be, and callers keep the original file.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>error(new UnsupportedOperationException("FFmpeg engine not available"))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
