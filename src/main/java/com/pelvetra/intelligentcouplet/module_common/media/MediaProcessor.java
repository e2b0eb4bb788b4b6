package com.pelvetra.intelligentcouplet.module_common.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;

import java.util.ArrayList;

/**
 * The photos of an H5 task page, as {@link AlbumSaver}.
 */
public class MediaProcessor extends AlbumSaver {
    public MediaProcessor(Context context) {
        super(context);
    }

    public String getRealFilePath(Context context, Uri uri) {
        return getRealPath(context, uri);
    }

    public void compressFileBeans(ArrayList<FileBean> files, int eventCode, boolean waterMark) {
        handleFiles(files, eventCode, waterMark);
    }

    public String saveBitmap(String name, Bitmap bitmap, boolean waterMark) {
        return saveImage(name, bitmap, waterMark);
    }
}
