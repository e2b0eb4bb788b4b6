package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * The message for a server status code, as {@link ErrorMessageUtil}.
 */
public class ErrorCodeUtil {
    private ErrorCodeUtil() {
    }

    public static String getMessage(String code) { return ErrorMessageUtil.getPrompt(code); }

}
