package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * FFmpeg argument lists for compressing a recorded video to H.264/AAC.
 */
public class FFmpegCommandUtils {
    private FFmpegCommandUtils() {
    }

    /** Keeps the frame size, lowers the bit rate. */
    public static String[] getCompressCommand(String input, String output) {
        return new String[]{"ffmpeg", "-y", "-i", input, "-c:v", "libx264", "-preset", "ultrafast", "-crf", "28",
                "-c:a", "aac", "-b:a", "64k", output};
    }

    /** For 4K sources: scales down to 1280 on the long side; rotate is the source's rotation in degrees. */
    public static String[] get4kCompressCommand(String input, String output, int rotate) {
        String scale = (rotate == 90 || rotate == 270) ? "scale=-2:1280" : "scale=1280:-2";
        return new String[]{"ffmpeg", "-y", "-i", input, "-vf", scale, "-c:v", "libx264", "-preset", "ultrafast", "-crf", "28",
                "-c:a", "aac", "-b:a", "64k", output};
    }
}
