package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * The message for a server status code, as {@link ErrorMessageUtil}.
 */
public class StatusMessageUtil {
    private StatusMessageUtil() {
    }

    public static String getMessage(String code) { return ErrorMessageUtil.getPrompt(code); }

    public static String getStatusMessage(String code) { return ErrorMessageUtil.getPrompt(code); }
}
