package com.pelvetra.intelligentcouplet.module_common.h5;

import android.content.Context;
import android.webkit.WebView;

import com.pelvetra.intelligentcouplet.module_common.util.SpUtils;

/**
 * Web page set-up before a screen shows H5 pages: remote debugging of web contents follows the
 * debug setting "OPEN_WEBVIEW_DEBUG" (DebugSettingActivity).
 */
public class BrowserSetup {

    public static void setup(Context context) {
        boolean debug = (Boolean) SpUtils.get(context, "OPEN_WEBVIEW_DEBUG", false);
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    public static void init(Context context) {
        setup(context);
    }
}
