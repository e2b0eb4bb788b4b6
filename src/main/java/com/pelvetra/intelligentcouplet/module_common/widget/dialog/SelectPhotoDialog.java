package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Choice between taking a photo and picking one from the album.
 */
public class SelectPhotoDialog {
    private SelectPhotoDialog() {
    }

    public static class Builder {
        private final Activity activity;
        private OnSelectListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener == null) {
                                return;
                            }
                            if (which == 0) {
                                listener.onTakePhoto();
                                listener.onCameraClick();
                            } else {
                                listener.onPickPhoto();
                                listener.onAlbumClick();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
            dialog.show();
            return dialog;
        }
    }

    /** Take (onTakePhoto / onCameraClick) or pick (onPickPhoto / onAlbumClick). */
    public interface OnSelectListener {
        default void onTakePhoto() {
        }

        default void onPickPhoto() {
        }

        default void onCameraClick() {
        }

        default void onAlbumClick() {
        }
    }
}
