package com.pelvetra.intelligentcouplet.module_common.ui.web.ffmpeg;

public class FfmpegSubscriber {
}
