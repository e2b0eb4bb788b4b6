package com.pelvetra.intelligentcouplet.module_common.h5.model;

import com.pelvetra.intelligentcouplet.module_common.h5.callback.H5NotifyCallback;

/**
 * A page's registration for an app event: the event's name and the page function to call.
 */
public class H5NotifyEvent implements H5NotifyCallback {
    private String what;
    private String action;

    public H5NotifyEvent() {
    }

    public H5NotifyEvent(String what, String action) {
        this.what = what;
        this.action = action;
    }

    @Override
    public String getWhat() { return what; }

    @Override
    public String getAction() { return action; }
}
