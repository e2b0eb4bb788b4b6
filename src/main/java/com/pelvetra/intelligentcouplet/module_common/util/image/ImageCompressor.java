package com.pelvetra.intelligentcouplet.module_common.util.image;

public class ImageCompressor {
}
