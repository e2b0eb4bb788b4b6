package com.pelvetra.intelligentcouplet.module_common.util;

/**
 * What runs once permissions are granted (or refused).
 */
public interface PermissionCallback {
    void handle();
}
