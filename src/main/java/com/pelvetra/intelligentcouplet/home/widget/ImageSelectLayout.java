/*
 * Two-slot photo widget, left and right, filled from the camera. A tap on an empty slot only
 * notifies ImageSelectListener, so the host starts the capture and must forward onActivityResult
 * with request code 1 for the left slot or 2 for the right. The captured temp file is decoded,
 * saved again and compressed, and the compressed file is shown in the matching slot, whose path
 * the getters then return. Deleting a slot deletes its file and shows the empty layout again;
 * tapping a shown image previews it through the optional SelectionDialog.
 */
package com.pelvetra.intelligentcouplet.home.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.logic.dialog.SelectionDialog;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.FileCompressor;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.ImageSaver;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.pictureediting.ImageEditor;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class ImageSelectLayout extends FrameLayout implements View.OnClickListener {

    public Context context;
    /**
     * Notified when an empty slot is tapped; may stay null, in which case those taps do nothing.
     */
    ImageSelectListener listener;
    LinearLayout leftLayout;
    LinearLayout rightLayout;

    RoundedImageView liftImage;
    ImageView deleteLiftButton;
    RelativeLayout liftImageLayout;


    RoundedImageView rightImage;
    ImageView deleteRightButton;
    RelativeLayout rightImageLayout;


    /**
     * Optional; without it, tapping a shown image opens no preview.
     */
    private SelectionDialog imagePicker;

    /**
     * Path of the compressed file shown in each slot, null while the slot is empty.
     */
    private String liftPath;
    private String rightPath;

    public ImageSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_image_layout, this);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        deleteLiftButton = findViewById(R.id.iv_delete_lift);
        deleteRightButton = findViewById(R.id.iv_delete_right);
        deleteLiftButton.setOnClickListener(this);
        deleteRightButton.setOnClickListener(this);

        liftImage = findViewById(R.id.image_lift);
        rightImage = findViewById(R.id.image_right);
        liftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        liftImageLayout = findViewById(R.id.rl_image_lift);
        rightImageLayout = findViewById(R.id.rl_image_right);
    }

    public void addListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    public void setImagePicker(SelectionDialog imagePicker) {
        this.imagePicker = imagePicker;
    }

    /**
     * requestCode selects the slot (1 left, 2 right) and is read later inside the compression
     * callback, hence final. For example, code 2 ends in showImage(2, path) and fills the right
     * slot.
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 || requestCode == 2) {
            // Nothing can be shown for a cancelled capture or without a camera temp file.
            if (resultCode != Activity.RESULT_OK || CameraUtil.tempFile == null) {
                return;
            }
            String file_path = CameraUtil.tempFile.getAbsolutePath(); // 原文件路径

            String file_name = CameraUtil.tempFile.getName(); // 原文件名字
            LogUtil.d("     file.length();==" + CameraUtil.tempFile.length());
            // The temp image is decoded, passed through decodeBitmap and saved under its own name
            // in its own directory; if saveImage returns an empty name, processing stops here with
            // the slot unchanged.
            Bitmap img = ImageEditor.loadBitmap(file_path);
            img = SelectionDialog.decodeBitmap(img);

            String picName = ImageSaver.saveImage(CameraUtil.tempFile.getParent(), file_name, img);
            if (!TextUtils.isEmpty(picName)) {
                // Compression reads CameraUtil.tempFile, not the name returned by saveImage.
                FileCompressor.compress(context, CameraUtil.tempFile, new FileCompressor.CompressCallback() {
                    @Override
                    public void onSkip() {
                        // Shows the slot with a null path, so the getter for that slot then
                        // returns null.
                        showImage(requestCode, null);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // After release() the context is null, so a result that finishes late is
                        // dropped.
                        if (context == null) {
                            return;
                        }
                        // The temp file is deleted once the compressed copy exists; the slot keeps
                        // only the compressed path.
                        ImageSaver.deleteFile((Activity) context, CameraUtil.tempFile);
                        showImage(requestCode, file.getAbsolutePath());
                    }

                    // On failure, the slot goes back to its empty state, so the photo can be taken again.
                    @Override
                    public void onError(Throwable e) {
                        clearImage(requestCode);
                    }
                });
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Taps on empty slots are passed to the host; delete and image taps are handled here.
        switch (v.getId()) {
            case R.id.ll_left:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.ll_right:
                if (listener != null) {
                    listener.onRightClick();
                }
                break;
            case R.id.iv_delete_lift:
                // The delete buttons use the same 1/2 slot numbers as the request codes.
                clearImage(1);
                break;
            case R.id.iv_delete_right:
                clearImage(2);
                break;
            case R.id.image_lift:
                // 预览
                if (imagePicker != null) {
                    imagePicker.showPreview(liftPath, this);
                }
                break;
            case R.id.image_right:
                if (imagePicker != null) {
                    imagePicker.showPreview(rightPath, this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Swaps the slot from its add layout to the image layout and records path; types other than 1
     * and 2 change nothing.
     */
    private void showImage(int type, String path) {
        if (type == 1) {
            leftLayout.setVisibility(GONE);
            liftImageLayout.setVisibility(VISIBLE);

            ImageLoader.loadImage(context, path, liftImage);
            liftPath = path;
        } else if (type == 2) {
            rightLayout.setVisibility(GONE);
            rightImageLayout.setVisibility(VISIBLE);

            ImageLoader.loadImage(context, path, rightImage);
            rightPath = path;
        }
    }

    /**
     * Reverse of showImage: shows the add layout, deletes the stored file if there is one, and
     * clears the path and the image.
     */
    private void clearImage(int type) {
        if (type == 1) {
            liftImageLayout.setVisibility(GONE);
            leftLayout.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(liftPath)) {
                ImageSaver.deleteFile((Activity) context, new File(liftPath));
            }
            liftPath = null;
            liftImage.setImageBitmap(null);
        } else if (type == 2) {
            rightLayout.setVisibility(VISIBLE);
            rightImageLayout.setVisibility(GONE);
            if (!TextUtils.isEmpty(rightPath)) {
                ImageSaver.deleteFile((Activity) context, new File(rightPath));
            }
            rightPath = null;
            rightImage.setImageBitmap(null);
        }
    }

    public String getImagePathLift() {
        return liftPath;
    }

    public String getImagePathRight() {
        return rightPath;
    }

    /**
     * Callbacks for taps on the empty left and right slots; the host decides how to obtain the
     * photo.
     */
    public interface ImageSelectListener {

        void onLeftClick();

        void onRightClick();
    }

    /**
     * Drops the context, listener and picker references; clearImage uses context afterwards, and
     * pending compression callbacks then do nothing.
     */
    public void release() {
        context = null;
        listener = null;
        imagePicker = null;
    }

}
