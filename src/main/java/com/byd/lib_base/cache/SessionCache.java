package com.byd.lib_base.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept for the signed-in session only; signing out clears them and marks the session
 * inactive. Callers reach it through Companion.
 */
public class SessionCache {

    public static final Companion Companion = new Companion();

    private static final Map<String, Object> data = new HashMap<>();
    private static boolean active;

    public static final class Companion {

        private Companion() {
        }

        public Map<String, Object> getData() {
            return data;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean value) {
            active = value;
        }
    }
}
