// Plain stand-in for the RxFFmpeg library (not served by any registry; a native FFmpeg engine):
// builds an ffmpeg command line.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
        add("-y");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        return build(true);
    }

    /** The command as an array; log true also prints it. */
    public String[] build(boolean log) {
        String[] command = toArray(new String[0]);
        if (log) {
            android.util.Log.d("RxFFmpeg", String.join(" ", command));
        }
        return command;
    }
}
