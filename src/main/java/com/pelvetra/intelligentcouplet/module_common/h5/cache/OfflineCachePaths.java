package com.pelvetra.intelligentcouplet.module_common.h5.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Folders of the H5 offline cache (resources and files) and local files handed to pages.
 */
public class OfflineCachePaths {
    private OfflineCachePaths() {
    }

    public static File getOfflineResDir(Context context) {
        File dir = new File(context.getFilesDir(), "h5_offline/res");
        dir.mkdirs();
        return dir;
    }

    public static File getOfflineFileDir(Context context) {
        File dir = new File(context.getFilesDir(), "h5_offline/file");
        dir.mkdirs();
        return dir;
    }

    /**
     * Copies a local file into the offline file folder and returns the address pages load it by
     * (file:// of the copy); null when the file cannot be read.
     */
    public static String getLocalUrl(Context context, String path) {
        if (path == null) {
            return null;
        }
        File src = path.startsWith("file://") ? new File(Uri.parse(path).getPath()) : new File(path);
        if (!src.isFile()) {
            return null;
        }
        File dst = new File(getOfflineFileDir(context), src.getName());
        if (!dst.getAbsolutePath().equals(src.getAbsolutePath())) {
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                return null;
            }
        }
        return Uri.fromFile(dst).toString();
    }
}
