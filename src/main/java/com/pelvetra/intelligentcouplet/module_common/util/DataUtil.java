package com.pelvetra.intelligentcouplet.module_common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Data that the back end sends Base64-encoded (the unified account's details).
 */
public class DataUtil {
    private DataUtil() {
    }

    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
