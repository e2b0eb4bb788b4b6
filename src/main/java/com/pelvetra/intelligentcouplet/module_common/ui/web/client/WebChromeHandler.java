package com.pelvetra.intelligentcouplet.module_common.ui.web.client;

public class WebChromeHandler {
}
