package com.pelvetra.intelligentcouplet.main.ui.debug;

/** One row of the environment screen: a config key and its URL. */
public class DebugUrlItem {

    private final String key;
    private final String value;

    public DebugUrlItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
