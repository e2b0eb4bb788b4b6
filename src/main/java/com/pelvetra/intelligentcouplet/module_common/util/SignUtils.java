package com.pelvetra.intelligentcouplet.module_common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request signatures (SHA-256, upper-case hex) and the one-way form in which passwords are
 * sent (MD5, lower-case hex).
 */
public class SignUtils {
    private SignUtils() {
    }

    public static String sign(String text) {
        return hex(digest("SHA-256", text)).toUpperCase();
    }

    public static String encrypt(String password) {
        return hex(digest("MD5", password));
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
