package com.pelvetra.intelligentcouplet.module_common.util.file;

import android.content.Context;
import android.net.Uri;

import com.pelvetra.intelligentcouplet.module_common.album.AlbumSaver;

/**
 * The file path behind a picked file's URI.
 */
public class FileUriUtil {
    private FileUriUtil() {
    }

    public static String getPath(Context context, Uri uri) {
        return new AlbumSaver(context).getRealPath(context, uri);
    }
}
