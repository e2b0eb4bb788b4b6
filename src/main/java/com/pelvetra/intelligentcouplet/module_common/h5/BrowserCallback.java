package com.pelvetra.intelligentcouplet.module_common.h5;

/**
 * The browser screen hosting a BrowserFragment.
 */
public interface BrowserCallback extends BrowserToolbarCallback {
}
