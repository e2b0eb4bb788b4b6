package com.pelvetra.intelligentcouplet.module_common.widget.pictureediting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.pelvetra.intelligentcouplet.main.MyApplication;

import java.io.File;

/**
 * Pictures for editing and saving: decoded at most 2048 px on the long side and turned upright
 * (EXIF); the picture editor's own output folder, and clearing it.
 */
public class ImageEditor {
    private static final int MAX_SIDE = 2048;

    private ImageEditor() {
    }

    /** The folder the picture editor writes edited pictures into. */
    public static File getEditDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_edit");
        dir.mkdirs();
        return dir;
    }

    /** The picture at the path, upright; null when it cannot be decoded. */
    public static Bitmap loadBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth > 0 && Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(path, o);
        if (bm == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
        } catch (Exception ignored) {
        }
        if (degrees == 0) {
            return bm;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap out = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        if (out != bm) {
            bm.recycle();
        }
        return out;
    }

    public static Bitmap loadBitmap(String path, Context context) { return loadBitmap(path); }
    public static Bitmap loadImage(String path, Context context) { return loadBitmap(path); }
    public static Bitmap processImage(String path, Context context) { return loadBitmap(path); }
    public static Bitmap getEditedPath(String path, Context context) { return loadBitmap(path); }
    public static Bitmap getOutputPath(String path, Context context) { return loadBitmap(path); }

    /** Deletes the pictures the editor wrote. */
    public static void clearEditedFiles() {
        Context context = MyApplication.getContext();
        if (context == null) {
            return;
        }
        File[] files = getEditDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public static void clearCache() { clearEditedFiles(); }
    public static void deleteEditedImages() { clearEditedFiles(); }
}
