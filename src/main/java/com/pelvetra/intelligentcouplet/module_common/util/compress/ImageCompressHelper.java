package com.pelvetra.intelligentcouplet.module_common.util.compress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;

import java.io.File;

/**
 * Compresses an image into a folder off the main thread (at most maxKb); answers on the main
 * thread.
 */
public class ImageCompressHelper {
    private ImageCompressHelper() {
    }

    public static void compress(final Context context, final String src, final String outDir, final int maxKb, final ImageCompressCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart(src);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File out = ImageCompressor.compress(context, src, outDir, maxKb);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ImageCompressor.isValidFile(out)) {
                            callback.onSuccess(src, out.getAbsolutePath());
                        } else {
                            callback.onError(src, new IllegalStateException("compress failed"));
                        }
                    }
                });
            }
        }).start();
    }
}
