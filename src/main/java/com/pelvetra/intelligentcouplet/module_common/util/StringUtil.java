package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * Text checks: mobile number, digits only, count of a part.
 */
public class StringUtil {
    private StringUtil() {
    }

    public static boolean isMobile(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }

    public static boolean isNumeric(String s) {
        return s != null && !s.isEmpty() && s.matches("\\d+");
    }

    public static int countOccurrences(String text, String part) {
        if (text == null || part == null || part.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
            count++;
        }
        return count;
    }
}
