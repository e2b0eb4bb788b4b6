package com.pelvetra.intelligentcouplet.module_common.util.compress;

public class ImageCompressHelper {
}
