package com.pelvetra.intelligentcouplet.module_common.h5;

import android.view.View;

/**
 * The browser screen's toolbar as the page fragment drives it.
 */
public interface BrowserToolbarCallback {
    void setToolbarTitle(String title);

    /** null gives back the screen's own back handling. */
    void setBackPressedClickListener(View.OnClickListener listener);
}
