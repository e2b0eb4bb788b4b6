package com.pelvetra.intelligentcouplet.module_common.util.image;

import android.content.Context;
import android.net.Uri;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;

import java.io.File;

/**
 * Photo compression on the calling thread, and file paths of picked images.
 */
public class ImageCompressor {
    private ImageCompressor() {
    }

    /** The compressed copy of the image at the path (the file itself when that fails). */
    public static File compress(String path) {
        File file = new File(path);
        try {
            return FileCompressor.compressNow(MyApplication.getContext(), file);
        } catch (Exception e) {
            return file;
        }
    }

    /**
     * Compresses into the folder until the file is at most maxKb (quality steps of 10, from 90);
     * returns the new file.
     */
    public static File compress(Context context, String path, String outDir, int maxKb) {
        File first = compress(path);
        android.graphics.Bitmap bm = android.graphics.BitmapFactory.decodeFile(first.getAbsolutePath());
        if (bm == null) {
            return first;
        }
        File dir = new File(outDir);
        dir.mkdirs();
        File out;
        try {
            out = File.createTempFile(System.currentTimeMillis() + "_", ".jpg", dir);
            int quality = 90;
            do {
                try (java.io.FileOutputStream fos = new java.io.FileOutputStream(out)) {
                    bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, fos);
                }
                quality -= 10;
            } while (out.length() > maxKb * 1024L && quality > 10);
        } catch (Exception e) {
            return first;
        } finally {
            bm.recycle();
        }
        return out;
    }

    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static String toFilePath(Context context, Uri uri) {
        return new AlbumSaver(context).getRealPath(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) { return toFilePath(context, uri); }
    public static String getRealPath(Context context, Uri uri) { return toFilePath(context, uri); }

    /** Compresses off the main thread; the listener gets the result on the main thread. */
    public static void compress(Context context, File file, final OnCompressListener listener) {
        listener.onStart();
        FileCompressor.compress(context, file, new FileCompressor.CompressCallback() {
            @Override
            public void onSuccess(File out) {
                listener.onSuccess(out);
            }
        });
    }

    public interface OnCompressListener {
        /** The compression begins (the home screens' web pages show their progress from here). */
        default void onStart() {
        }

        void onSuccess(File file);

        default void onError(Throwable e) {
        }
    }
}
