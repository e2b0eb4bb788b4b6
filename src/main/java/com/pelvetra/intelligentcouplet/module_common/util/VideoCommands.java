package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * FFmpeg argument lists for compressing a video, as {@link FFmpegCommandUtils}.
 */
public class VideoCommands {
    private VideoCommands() {
    }

    public static String[] buildCommand(String input, String output) {
        return FFmpegCommandUtils.getCompressCommand(input, output);
    }

    public static String[] build4kCommand(String input, String output, int rotate) {
        return FFmpegCommandUtils.get4kCompressCommand(input, output, rotate);
    }
}
