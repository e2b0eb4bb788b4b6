package com.pelvetra.intelligentcouplet.module_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The system camera (photo into tempFile, request code 1 unless given) and the gallery picker
 * (request code 3 unless given).
 */
public class CameraUtil {
    public static File tempFile;
    public static File photoFile;

    private CameraUtil() {
    }

    public static void openCamera(Activity activity) {
        openCamera(activity, 1);
    }

    public static void openCamera(Activity activity, int requestCode) {
        File dir = new File(activity.getExternalFilesDir(null) != null ? activity.getExternalFilesDir(null) : activity.getFilesDir(), "camera");
        dir.mkdirs();
        tempFile = new File(dir, System.currentTimeMillis() + ".jpg");
        photoFile = tempFile;
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", tempFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void takePhoto(Activity activity) {
        openCamera(activity, 1);
    }

    public static void openAlbum(Activity activity) {
        openAlbum(activity, 3);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openLocalAlbum(Activity activity) {
        openAlbum(activity, 3);
    }

    /** Saves as JPEG dir/name; returns the path or null. */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        return ImageSaver.saveBitmap(dir, name, bitmap);
    }

    /** Tells the gallery about a new file. */
    public static void scanFile(Context context, File file) {
        if (file != null) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
    }
}
