package com.pelvetra.intelligentcouplet.module_common.h5.helper;

public class WebViewHelper {
}
