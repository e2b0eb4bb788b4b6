package com.pelvetra.intelligentcouplet.module_common.util.jsbridge;

public class JsBridgeWebViewClient {
}
