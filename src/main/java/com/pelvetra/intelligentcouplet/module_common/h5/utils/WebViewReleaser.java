package com.pelvetra.intelligentcouplet.module_common.h5.utils;

public class WebViewReleaser {
}
