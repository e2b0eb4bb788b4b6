package com.pelvetra.intelligentcouplet.module_common.util.web;

public class WebViewUtil {
}
