package com.pelvetra.intelligentcouplet.module_common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap as JPEG into a folder.
 */
public class BitmapFileUtil {
    private BitmapFileUtil() {
    }

    /** Returns the file's path, or null when it could not be written. */
    public static String save(String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("save bitmap " + e.getMessage());
            return null;
        }
    }
}
