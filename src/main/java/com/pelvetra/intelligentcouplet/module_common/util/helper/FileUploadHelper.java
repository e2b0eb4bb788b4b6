package com.pelvetra.intelligentcouplet.module_common.util.helper;

import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.io.File;
import java.util.List;

/**
 * Uploads of an H5 task page, as {@link UploadManager}.
 */
public class FileUploadHelper {
    private static final FileUploadHelper INSTANCE = new FileUploadHelper();

    private FileUploadHelper() {
    }

    public static FileUploadHelper getInstance() {
        return INSTANCE;
    }

    public void upload(List<String> paths, UploadCallback callback) {
        UploadManager.getInstance().uploadFiles(paths, callback);
    }

    /** Deletes a local file or folder (the page's temporary files). */
    public void deleteFile(File file) {
        UploadManager.getInstance().deleteFile(file);
    }
}
