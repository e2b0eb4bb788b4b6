package com.pelvetra.intelligentcouplet.module_common.callback;

/**
 * Result of an upload: the server's answer, or an error code and message.
 */
public interface UploadCallback<T> {
    void onSuccess(T result);

    void onFailure(String code, String message);
}
