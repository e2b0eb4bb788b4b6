package com.pelvetra.intelligentcouplet.module_common.h5.callback;

/**
 * A page's wish to hear an app event: the event's name (what) and the page function to call
 * (action).
 */
public interface H5NotifyCallback {
    String getWhat();

    String getAction();
}
