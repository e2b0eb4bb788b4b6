// Plain stand-in for the RxFFmpeg library (not served by any registry; a native FFmpeg engine):
// progress of a running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    public int progress;
    public long progressTime;
}
