package com.pelvetra.intelligentcouplet.module_common.widget.pictureediting;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Pictures for editing, as {@link ImageEditor}.
 */
public class PictureEditingUtil {
    private PictureEditingUtil() {
    }

    public static Bitmap decodeBitmap(String path, Context context) { return ImageEditor.loadBitmap(path); }
    public static void deleteEditImages() { ImageEditor.clearEditedFiles(); }
}
