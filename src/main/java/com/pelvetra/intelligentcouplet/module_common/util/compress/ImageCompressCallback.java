package com.pelvetra.intelligentcouplet.module_common.util.compress;

/**
 * Steps of an image compression: started, done (source and result paths), failed.
 */
public interface ImageCompressCallback {
    void onStart(String srcImagePath);

    void onSuccess(String srcImagePath, String destImgPath);

    default void onError(String srcImagePath, Throwable throwable) {
    }
}
