package com.byd.lib_base;

/** Hands a result (a picked item, a typed text) back to the screen that asked for it. */
public interface ResultCallback<T> {

    void onResult(T result);
}
