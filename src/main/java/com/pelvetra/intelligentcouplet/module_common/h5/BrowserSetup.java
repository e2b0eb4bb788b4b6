package com.pelvetra.intelligentcouplet.module_common.h5;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Setup of the X5 web core. The X5 core is an outside download; here the SDK is told to use the
 * platform's web view and not to download a core.
 */
public class BrowserSetup {
    private static boolean initialized;

    private BrowserSetup() {
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        QbSdk.setDownloadWithoutWifi(false);
        QbSdk.forceSysWebView();
        initialized = true;
    }

    /** A web screen's window: translucent pixels and hardware acceleration for video. */
    public static void setup(Activity activity) {
        init(activity.getApplicationContext());
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
