package com.pelvetra.intelligentcouplet.module_common.util.helper;

import android.app.Activity;
import android.content.Intent;

import com.pelvetra.intelligentcouplet.module_common.ui.SelectCameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Pickers of an H5 task page; results come back to the page's screen under request codes 100
 * (album), 101 (one picture), 102 (camera photo), 103 (photo to edit), 104 (video).
 */
public class MediaPickerHelper {
    public static final int REQUEST_ALBUM = 100;
    public static final int REQUEST_SINGLE_ALBUM = 101;
    public static final int REQUEST_CAMERA = 102;
    public static final int REQUEST_CROP_CAMERA = 103;
    public static final int REQUEST_VIDEO = 104;
    private static final int FEATURE_CAPTURE = 257;
    private static final int FEATURE_RECORD = 258;
    private static final MediaPickerHelper INSTANCE = new MediaPickerHelper();

    private MediaPickerHelper() {
    }

    public static MediaPickerHelper getInstance() {
        return INSTANCE;
    }

    public void openAlbum(Activity activity, int maxCount) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(maxCount > 1)
                .maxSelectable(Math.max(1, maxCount))
                .showSingleMediaType(true)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_ALBUM);
    }

    /** One picture (the size limits are the page's, checked when it is uploaded). */
    public void openSingleAlbum(Activity activity, int minSize, int maxSize) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_SINGLE_ALBUM);
    }

    private void camera(Activity activity, int features, boolean edit, int requestCode) {
        Intent intent = new Intent(activity, SelectCameraActivity.class);
        intent.putExtra(SelectCameraActivity.FEATURES_STATE, features);
        intent.putExtra(SelectCameraActivity.EDITPHOTO, edit);
        intent.putExtra(SelectCameraActivity.CALLBACKCODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openCamera(Activity activity) {
        camera(activity, FEATURE_CAPTURE, false, REQUEST_CAMERA);
    }

    public void openCropCamera(Activity activity) {
        camera(activity, FEATURE_CAPTURE, true, REQUEST_CROP_CAMERA);
    }

    public void openVideoPicker(Activity activity) {
        camera(activity, FEATURE_RECORD, false, REQUEST_VIDEO);
    }
}
