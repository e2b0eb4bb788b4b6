package com.pelvetra.intelligentcouplet.module_common.h5.event;

/**
 * An app event for the pages that registered for it: its name and data.
 */
public class H5MessageEvent {
    private final String what;
    private final Object data;

    public H5MessageEvent(String what, Object data) {
        this.what = what;
        this.data = data;
    }

    public String getWhat() { return what; }
    public Object getData() { return data; }
}
