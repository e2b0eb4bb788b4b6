package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;

import com.pelvetra.intelligentcouplet.module_common.h5.cache.OfflineCachePaths;
import com.pelvetra.intelligentcouplet.module_common.ui.web.WebPrefixManager;

/**
 * Setup done once the user has accepted the privacy policy: the web layer's offline folders and
 * prefixes. (Analytics and push are stand-ins here and need no setup.)
 */
public class SdkInitializer {
    private static final SdkInitializer INSTANCE = new SdkInitializer();
    private boolean initialized;

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        OfflineCachePaths.getOfflineResDir(context);
        OfflineCachePaths.getOfflineFileDir(context);
        WebPrefixManager.getInstance().init();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
