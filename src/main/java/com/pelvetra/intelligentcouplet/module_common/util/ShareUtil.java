package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;

/**
 * Sharing of a page (WeChat chat or moments, or the link), as {@link ShareHelper}; share with a
 * platform shares straight to that WeChat scene.
 */
public class ShareUtil extends ShareHelper {
    public void share(Context context, String url, String title, String content, byte[] image, int platform) {
        ShareContent(context, url, title, content, image, platform);
    }
}
