package com.pelvetra.intelligentcouplet.module_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Compresses a photo off the main thread: at most 1280 px on the long side, JPEG quality 80,
 * into the app's cache; files under 100 KB are copied there as they are. The callback runs
 * on the main thread: onStart (also onSkip) first, then onSuccess or onError.
 */
public class FileCompressor {
    private static final long KEEP_BELOW = 100 * 1024;
    private static final int MAX_SIDE = 1280;

    private FileCompressor() {
    }

    public static void compress(final Context context, final File file, final CompressCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        callback.onSkip();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compressNow(context, file);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    /** The compressed copy of the file (a plain copy when small; the file itself when not an image). */
    public static File compressNow(Context context, File file) throws Exception {
        if (file == null || !file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        if (file.length() < KEEP_BELOW) {
            File copy = new File(dir, System.currentTimeMillis() + "_" + file.getName());
            try (FileInputStream in = new FileInputStream(file); FileOutputStream fos = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    fos.write(buf, 0, n);
                }
            }
            return copy;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        if (bm == null) {
            return file;
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } finally {
            bm.recycle();
        }
        return out;
    }

    public abstract static class CompressCallback {
        public void onStart() {
        }

        public void onSkip() {
        }

        public abstract void onSuccess(File file);

        public void onError(Throwable e) {
        }
    }
}
