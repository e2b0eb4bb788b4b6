package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * Phone number and identity card number formats.
 */
public class PhoneNumberUtil {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private PhoneNumberUtil() {
    }

    public static boolean isMobileNumber(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }

    /** Fixed line: optional area code 0xx(x) with or without "-", 7-8 digits, optional extension. */
    public static boolean isFixedLineNumber(String s) {
        return s != null && s.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    }

    public static boolean isTelephoneNumber(String s) {
        return isFixedLineNumber(s);
    }

    /** 18-character card number with the right check character. */
    public static boolean isValidIdCard(String s) {
        if (s == null || !s.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(s.charAt(17)) == ID_CHECK[sum % 11];
    }
}
