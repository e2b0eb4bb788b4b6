package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes bitmaps to files or to the gallery, and deletes files (telling the gallery).
 */
public class ImageSaver {
    private ImageSaver() {
    }

    /** Saves as JPEG dir/name(.jpg); returns the path, or null. */
    public static String saveBitmap(String dir, String name, Bitmap bitmap) {
        String fileName = name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".png") ? name : name + ".jpg";
        return BitmapFileUtil.save(dir, fileName, bitmap);
    }

    public static String saveImage(String dir, String name, Bitmap bitmap) { return saveBitmap(dir, name, bitmap); }
    public static String save(String dir, String name, Bitmap bitmap) { return saveBitmap(dir, name, bitmap); }

    /** Saves as PNG at the full path; true when written. */
    public static boolean saveToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Adds the bitmap to the device's gallery; true when stored. */
    public static boolean saveToGallery(Context context, Bitmap bitmap, String displayName, String title, String description,
                                        String mimeType, Bitmap.CompressFormat format) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(format, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static void deleteFile(Activity activity, File file) {
        if (file != null && file.exists() && file.delete()) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
