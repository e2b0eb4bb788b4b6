package com.pelvetra.intelligentcouplet.main.data.config;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's folders for the files it makes (photos, recordings, videos, logs, downloads). Every
 * path ends with a separator, so a file name can be appended directly; the folder is made when
 * asked for.
 */
public class DataServiceProvider {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_LOG = 4;
    public static final int TYPE_DOWNLOAD = 5;
    public static final int TYPE_CACHE = 6;
    public static final int TYPE_COMPRESSED_VIDEO = 7;

    private static final DataServiceProvider INSTANCE = new DataServiceProvider();

    public static DataServiceProvider getInstance() {
        return INSTANCE;
    }

    public String getDirPath(int type) {
        return getDirPath(Utils.getApp(), type);
    }

    public String getDirPath(Context context, int type) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, folderName(type));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public String getPath(int type) {
        return getDirPath(type);
    }

    public String getDirectory(int type) {
        return getDirPath(type);
    }

    public String getFileDir(int type) {
        return getDirPath(type);
    }

    private static String folderName(int type) {
        switch (type) {
            case TYPE_IMAGE:
                return "image";
            case TYPE_AUDIO:
                return "audio";
            case TYPE_VIDEO:
                return "video";
            case TYPE_LOG:
                return "log";
            case TYPE_DOWNLOAD:
                return "download";
            case TYPE_COMPRESSED_VIDEO:
                return "video/compressed";
            default:
                return "cache";
        }
    }
}
