package com.pelvetra.intelligentcouplet.module_common.util;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera sizes and orientation: the preview size closest to the view's shape, the picture size
 * of the preview's shape, the display orientation for the screen's rotation, and turning a
 * taken picture upright.
 */
public class BitmapUtil {
    private BitmapUtil() {
    }

    /** The size whose ratio is closest to width:height (long side over short side), the larger on a tie. */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        double target = (double) Math.max(width, height) / Math.max(1, Math.min(width, height));
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size s : sizes) {
            double ratio = (double) Math.max(s.width, s.height) / Math.min(s.width, s.height);
            double diff = Math.abs(ratio - target);
            if (best == null || diff < bestDiff - 0.001 || (Math.abs(diff - bestDiff) <= 0.001 && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** The largest picture size with the preview's shape (else the one closest to the view's shape). */
    public static Camera.Size getOptimalPictureSize(List<Camera.Size> sizes, int width, int height, Camera.Size preview) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (preview != null) {
            double target = (double) preview.width / preview.height;
            Camera.Size best = null;
            for (Camera.Size s : sizes) {
                if (Math.abs((double) s.width / s.height - target) < 0.01 && (best == null || s.width * s.height > best.width * best.height)) {
                    best = s;
                }
            }
            if (best != null) {
                return best;
            }
        }
        return getOptimalPreviewSize(sizes, width, height);
    }

    /** Sets the camera's display orientation for the screen rotation (Surface.ROTATION_*). */
    public static void setCameraDisplayOrientation(int rotation, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /** The picture taken by the camera turned upright (front camera also mirrored). */
    public static Bitmap rotateForCamera(int cameraId, Bitmap bitmap) {
        return CameraBitmapUtil.rotate(cameraId, bitmap);
    }
}
