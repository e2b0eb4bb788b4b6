package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * Password rules: 8 to 16 characters with letters and digits, no run of three consecutive
 * characters (abc, 321) and no character three times in a row.
 */
public class PasswordChecker {
    public static final String RULE_MESSAGE = "密码需为8-16位字母和数字组合，不能包含3位连续或相同的字符";

    private PasswordChecker() {
    }

    public static boolean hasRequiredChars(String pwd) {
        return pwd != null && pwd.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$");
    }

    public static boolean hasConsecutiveChars(String pwd) {
        if (pwd == null) {
            return false;
        }
        for (int i = 0; i + 2 < pwd.length(); i++) {
            int a = pwd.charAt(i), b = pwd.charAt(i + 1), c = pwd.charAt(i + 2);
            if ((b - a == 1 && c - b == 1) || (a - b == 1 && b - c == 1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRepeatedChars(String pwd) {
        if (pwd == null) {
            return false;
        }
        for (int i = 0; i + 2 < pwd.length(); i++) {
            if (pwd.charAt(i) == pwd.charAt(i + 1) && pwd.charAt(i + 1) == pwd.charAt(i + 2)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValid(String pwd) {
        return hasRequiredChars(pwd) && !hasConsecutiveChars(pwd) && !hasRepeatedChars(pwd);
    }

    /** Checks the password and answers through the callback (the callers use different names). */
    public static void check(String pwd, PasswordCallback callback) {
        if (isValid(pwd)) {
            callback.onSuccess(true);
            callback.onValid(true);
        } else {
            callback.onFail(RULE_MESSAGE);
            callback.onInvalid(RULE_MESSAGE);
            callback.onError(RULE_MESSAGE);
        }
    }

    public abstract static class PasswordCallback {
        public void onSuccess(boolean ok) {
        }

        public void onValid(boolean ok) {
        }

        public void onFail(String message) {
        }

        public void onInvalid(String message) {
        }

        public void onError(String message) {
        }
    }
}
