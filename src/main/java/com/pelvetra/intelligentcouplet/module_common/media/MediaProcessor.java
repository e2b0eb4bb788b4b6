package com.pelvetra.intelligentcouplet.module_common.media;

public class MediaProcessor {
}
