/*
 * Two photo slots, left and right, each showing a take-photo button until a photo fills it. When a
 * button is tapped, the listener is told, and the host opens the camera. The host must then
 * forward its activity result here with request code CAREMA_LIFT or CAREMA_RIGHT, which also name
 * the slot. The photo is read from CameraUtil.tempFile, has text drawn on it, and is saved and
 * compressed; the compressed file's path becomes the slot's path, returned by getImagePathLift and
 * getImagePathRight. Tapping a photo asks the controller to show it large, and the delete icon
 * removes the file and empties the slot.
 */
package com.pelvetra.intelligentcouplet.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.controller.VehicleRecordController;
import com.pelvetra.intelligentcouplet.ui.pictureediting.BitmapUtils;
import com.pelvetra.intelligentcouplet.util.CameraUtil;
import com.pelvetra.intelligentcouplet.util.CompressHelp;
import com.pelvetra.intelligentcouplet.util.FileUtils;
import com.pelvetra.intelligentcouplet.util.ImageLoader;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class ImageSelectLayout extends FrameLayout implements View.OnClickListener {

    /**
     * These serve both as the camera request codes the host must use and as the slot selectors for
     * photographsCompleted and imageDelete.
     */
    public static final int CAREMA_LIFT = 1;
    public static final int CAREMA_RIGHT = 2;

    LinearLayout llLeft;
    LinearLayout llRight;
    ImageView ivDeleteLift;
    ImageView ivDeleteRight;
    RelativeLayout rlImageLift;
    RelativeLayout rlImageRight;
    RoundedImageView imageLift;
    RoundedImageView imageRight;

    private OnImageSelectLayoutListener listener;
    public Context context;

    /**
     * Paths of the compressed photos; null while a slot is empty or while its compression has not
     * yet succeeded.
     */
    private String mPathLift;
    private String mPathRight;

    /**
     * Optional; without it, tapping a photo does nothing.
     */
    private VehicleRecordController mController;

    public interface OnImageSelectLayoutListener {
        // 打开相机
        void onOpenCameraLeft();
        void onOpenCameraRight();
    }

    public ImageSelectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_image_layout, this);
        llLeft = (LinearLayout) findViewById(R.id.ll_left);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        llLeft.setOnClickListener(this);
        llRight.setOnClickListener(this);

        ivDeleteLift = (ImageView) findViewById(R.id.iv_delete_lift);
        ivDeleteRight = (ImageView) findViewById(R.id.iv_delete_right);
        ivDeleteLift.setOnClickListener(this);
        ivDeleteRight.setOnClickListener(this);

        imageLift = (RoundedImageView) findViewById(R.id.image_lift);
        imageRight = (RoundedImageView) findViewById(R.id.image_right);
        imageLift.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        rlImageLift = (RelativeLayout) findViewById(R.id.rl_image_lift);
        rlImageRight = (RelativeLayout) findViewById(R.id.rl_image_right);
    }

    public void addListener(OnImageSelectLayoutListener listener){
        this.listener = listener;
    }

    public void addController(VehicleRecordController controller) {
        this.mController = controller;
    }

    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        // Results with other codes, or from a cancelled camera, are ignored, so the host may pass
        // every result through.
        if ((requestCode == CAREMA_LIFT || requestCode == CAREMA_RIGHT) && resultCode == Activity.RESULT_OK) {
            File file = CameraUtil.tempFile;
            // CameraUtil.tempFile is shared static state set when the camera is launched; null
            // means there is no photo to process.
            if (file == null) return;
            String parentPath = CameraUtil.tempFile.getAbsolutePath();
            String fileName = CameraUtil.tempFile.getName();

            // 打印图片大小
            LogUtils.d("     file.length();==" + CameraUtil.tempFile.length());

            // The decoded photo gets text drawn on it by the controller before it is saved.
            Bitmap bitmap = VehicleRecordController.drawTextToCenter((BitmapUtils.getBitmap(parentPath)));

            // The marked bitmap is written into the temp file's folder under the temp file's name;
            // an empty returned path skips compression and leaves the slot unchanged.
            String getPath = FileUtils.saveBitmap(CameraUtil.tempFile.getParent(), fileName, bitmap);
            if (!TextUtils.isEmpty(getPath)) {
                // Compression reads CameraUtil.tempFile, and each callback uses the requestCode
                // captured here to find its slot.
                CompressHelp.load(context, CameraUtil.tempFile, new CompressHelp.onCompressHelpListener() {
                    @Override
                    public void onStart() {
                        // At start the slot already switches to its image view, but with a null
                        // path, so the path getters return null until onSuccess runs.
                        photographsCompleted(requestCode, null);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The uncompressed temp file is removed once the compressed copy exists,
                        // and the slot path then points at the compressed file.
                        FileUtils.deleteFile(CameraUtil.tempFile);
                        photographsCompleted(requestCode, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The slot goes back to its "take photo" button so the photo can be taken again.
                        LogUtils.d("compress error: " + e);
                        // onStart has already set this slot's path to null, so imageDelete only
                        // resets the views and deletes no file.
                        imageDelete(requestCode);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                if(listener != null) {
                    // The camera permission and the first two storage permissions must all be
                    // granted already; this only checks for them, without requesting any, and
                    // shows a toast otherwise. Without a listener the tap does nothing.
                    if (XXPermissions.isHasPermission(context, Permission.CAMERA, Permission.Group.STORAGE[0], Permission.Group.STORAGE[1])) {
                        this.listener.onOpenCameraLeft();
                    } else {
                        ToastUtil.setToatBytTime(context, context.getString(R.string.ask_again), 2000);
                    }
                }
                break;
            case R.id.ll_right:
                if(listener != null) {
                    if (XXPermissions.isHasPermission(context, Permission.CAMERA, Permission.Group.STORAGE[0], Permission.Group.STORAGE[1])) {
                        this.listener.onOpenCameraRight();
                    } else {
                        ToastUtil.setToatBytTime(context, context.getString(R.string.ask_again), 2000);
                    }
                }
                break;
            case R.id.image_lift:
                if (mController != null){
                    // Passes the slot's path, which is null while compression is still running.
                    mController.showBigPic(mPathLift,this);
                }
                break;
            case R.id.image_right:
                if (mController != null){
                    mController.showBigPic(mPathRight,this);
                }
                break;
            case R.id.iv_delete_lift:
                imageDelete(CAREMA_LIFT);
                break;
            case R.id.iv_delete_right:
                imageDelete(CAREMA_RIGHT);
                break;
        }
    }


    private void photographsCompleted(int cameraType, String parent) {
        if (cameraType == CAREMA_LIFT) {
            llLeft.setVisibility(GONE);
            rlImageLift.setVisibility(VISIBLE);
            // The path may be null, as when this is called from onStart.
            ImageLoader.loadImageDiskCache(context, parent, imageLift);
            this.mPathLift = parent;
        } else if (cameraType == CAREMA_RIGHT) {
            llRight.setVisibility(GONE);
            rlImageRight.setVisibility(VISIBLE);
            ImageLoader.loadImageDiskCache(context, parent, imageRight);
            this.mPathRight = parent;
        }
    }

    /**
     * Deletes the photo file from disk, not only from the view, so a path handed out earlier by
     * getImagePathLift or getImagePathRight no longer exists afterwards.
     */
    private void imageDelete(int cameraType) {
        if (cameraType == CAREMA_LIFT) {
            rlImageLift.setVisibility(GONE);
            llLeft.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(mPathLift)) {
                FileUtils.deleteFile(new File(mPathLift));
            }
            mPathLift = null;
            imageLift.setImageBitmap(null);
        } else if (cameraType == CAREMA_RIGHT) {
            llRight.setVisibility(VISIBLE);
            rlImageRight.setVisibility(GONE);
            if (!TextUtils.isEmpty(mPathRight)) {
                FileUtils.deleteFile(new File(mPathRight));
            }
            mPathRight = null;
            imageRight.setImageBitmap(null);
        }
    }

    public String getImagePathLift(){
        return mPathLift;
    }

    public String getImagePathRight(){
        return mPathRight;
    }


    /**
     * Drops the references to the host's context, listener and controller.
     */
    public void onDestroy() {
        context = null;
        listener = null;
        mController = null;
    }

}
