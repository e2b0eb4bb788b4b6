/*
 * Shows a live preview from one device camera on a SurfaceView through the android.hardware.Camera
 * API. The surface callback drives the lifecycle: creation closes any held camera, opens the one
 * for cameraId and starts the preview; a size change stops and restarts it; destruction releases
 * it. Each start reapplies focus, sizes, the stored zoom and the display orientation, and reports
 * sizes and preview start to the optional CameraPreviewHost. Zoom, flash and camera-switch calls
 * act on the open camera and return 0, null or false, or do nothing, while none is open.
 */
package com.pelvetra.intelligentcouplet.module_common.ui.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pelvetra.intelligentcouplet.module_common.ui.face.CameraPreviewHost;
import com.pelvetra.intelligentcouplet.module_common.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机预览view
 *
 */
public class CameraSurfaceView extends SurfaceView {

    public static int BACK_CAMERA = Camera.CameraInfo.CAMERA_FACING_BACK;

    public static int FRONT_CAMERA = Camera.CameraInfo.CAMERA_FACING_FRONT;


    /**
     * The facing constant stored here is passed straight to Camera.open as the camera id.
     */
    private int cameraId = BACK_CAMERA;
    /**
     * Last zoom level set through changeZoom; configureCamera reapplies it on every preview start,
     * and a successful switchCamera resets it to 0.
     */
    private int zoom = 0;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * Kept so that startPreview can reattach it after the camera is reopened.
     */
    private Camera.PreviewCallback previewCallback;
    private CameraPreviewHost container;
    /**
     * Flash mode remembered only for the front camera, whose flash calls never reach the camera
     * parameters.
     */
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public CameraSurfaceView(Context context, int cameraId) {
        super(context);
        this.cameraId = cameraId;
        init();
    }

    public CameraSurfaceView(Context context) {
        this(context, BACK_CAMERA);
    }

    private void init() {
        surfaceHolder = getHolder();
        createSurfaceCallback();
        surfaceHolder.addCallback(surfaceCallback);
    }

    private void createSurfaceCallback() {
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Closes a camera still held from an earlier surface before Camera.open is called
                // again.
                releaseCamera();
                camera = openCamera(cameraId);
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Stops the running preview so startPreview can apply sizes matched to the new
                // surface dimensions.
                restartPreview();
                startPreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }
        };
    }

    /**
     * 开始预览
     */
    public void startPreview() {
        try {
            // openCamera returns null when the device could not be opened, so nothing is started
            // then.
            if (camera == null) return;
            configureCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            if (container != null) {
                container.onStartPreview();
            }
        } catch (Exception ignored) {
            // Any failure in configuring or starting is printed and swallowed; the caller gets no
            // signal.
            ignored.printStackTrace();
        }
    }

    private void configureCamera() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous picture focus is used only when the device lists it; otherwise the current
        // focus mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        // Both sizes are chosen by BitmapUtil from the supported lists using this view's current
        // width and height; the picture size is also given the chosen preview size.
        Camera.Size optimalPreviewSize = BitmapUtil.getOptimalPreviewSize(previewSizes, containerWidth, containerHeight);
        parameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        Camera.Size optimalPictureSize = BitmapUtil.getOptimalPictureSize(pictureSizes, containerWidth, containerHeight, optimalPreviewSize);
        parameters.setPictureSize(optimalPictureSize.width, optimalPictureSize.height);
        // Reapplies the stored zoom so a restarted or reopened preview keeps its level.
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        if (container != null) {
            // The host gets the picture height as its first argument and the width as its second.
            container.resizeContent(optimalPictureSize.height, optimalPictureSize.width);
        }
        // Without a host, rotation 0 is passed to the orientation helper.
        int rotation = container != null ? container.getDisplayRotation() : 0;
        BitmapUtil.setCameraDisplayOrientation(rotation, cameraId, camera);
    }

    /**
     * 停止预览并通知容器
     */
    public void restartPreview() {
        if (camera == null) return;
        // Only stops the preview; surfaceChanged follows this with startPreview to run it again.
        camera.stopPreview();
        if (container != null) {
            container.onStartPreview();
        }
    }

    /**
     * 修改缩放
     */
    public void changeZoom(float scale) {
        try {
            if (camera == null) return;
            Camera.Parameters parameters = camera.getParameters();
            int curZoom = parameters.getZoom();
            int maxZoom = parameters.getMaxZoom();
            int step = 6;
            // Zooming in adds the scale, capped at 6, to the current level; the compound
            // assignment truncates to int, so curZoom 10 and scale 1.5 give 11, which is then
            // capped at maxZoom.
            if (scale > 1) {
                curZoom += Math.min(scale, 6);
                parameters.setZoom(Math.min(curZoom, maxZoom));
            } else {
                // Zooming out subtracts (1 - scale) times the step of 6, truncated and floored at
                // 0: curZoom 10 and scale 0.5 give 10 - 3 = 7.
                parameters.setZoom(Math.max((int) (curZoom - (1 - scale) * step), 0));
            }
            // Read back after clamping so the stored zoom matches what is sent to the camera.
            zoom = parameters.getZoom();
            camera.setParameters(parameters);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 获取当前缩放比例
     */
    public int getCameraCurZoom() {
        try {
            if (camera == null) return 0;
            Camera.Parameters parameters = camera.getParameters();
            return parameters.getZoom();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取最大缩放比例
     */
    public int getCameraMaxZoom() {
        try {
            if (camera == null) return 0;
            Camera.Parameters parameters = camera.getParameters();
            return parameters.getMaxZoom();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return 0;
    }

    /**
     * 设置Flash
     */
    public boolean setFlashMode(String mode) {
        try {
            if (camera == null) return false;
            // For the front camera the mode is only stored and reported as success, without
            // checking device support.
            if (isFrontCamera()) {
                flashMode = mode;
                return true;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // Returns false when the device lists no flash modes or not the requested one, leaving
            // the current mode unchanged.
            if (modes == null || modes.isEmpty()) return false;
            if (!modes.contains(mode)) return false;
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * 获取支持的Flash Mode
     */
    public List<String> getSupportFlashModes() {
        try {
            if (camera == null) return null;
            if (isFrontCamera()) {
                // The front camera reports these three fixed modes, matching what setFlashMode
                // accepts for it.
                List<String> modes = new ArrayList<>();
                modes.add(Camera.Parameters.FLASH_MODE_ON);
                modes.add(Camera.Parameters.FLASH_MODE_OFF);
                modes.add(Camera.Parameters.FLASH_MODE_AUTO);
                return modes;
            }
            Camera.Parameters parameters = camera.getParameters();
            return parameters.getSupportedFlashModes();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前flash mode
     */
    public String getFlashMode() {
        try {
            if (camera == null) return null;
            if (isFrontCamera()) {
                return flashMode;
            }
            Camera.Parameters parameters = camera.getParameters();
            return parameters.getFlashMode();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        try {
            if (camera == null) {
                return;
            }
            // The preview callback is detached first, then the preview is stopped, then the device
            // is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field lets the null checks elsewhere treat the camera as closed.
            camera = null;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 打开相机
     */
    private Camera openCamera(int id) {
        Camera c = null;
        try {
            // An open failure is caught and yields null, which callers check.
            c = Camera.open(id);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return c;
    }

    /**
     * 切换镜头
     */
    public boolean switchCamera() {
        try {
            // Toggles the id; any id other than BACK_CAMERA becomes BACK_CAMERA.
            cameraId = cameraId == BACK_CAMERA ? FRONT_CAMERA : BACK_CAMERA;
            releaseCamera();
            camera = openCamera(cameraId);
            if (camera == null) {
                // If the other camera cannot be opened, the id is flipped back, the previous
                // camera is reopened and previewed, and false is returned; zoom is not reset on
                // this path.
                cameraId = cameraId == BACK_CAMERA ? FRONT_CAMERA : BACK_CAMERA;
                camera = openCamera(cameraId);
                startPreview();
                return false;
            }
            zoom = 0;
            startPreview();
            return true;
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return false;
        }
    }

    /**
     * 拍照
     */
    public void takePicture(Camera.PictureCallback callback) {
        if (camera == null) return;
        // Only the JPEG callback is given; shutter and raw callbacks are null.
        camera.takePicture(null, null, callback);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (camera != null) {
            // Applies at once to an open camera; otherwise startPreview attaches it later.
            camera.setPreviewCallback(callback);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void setContainer(CameraPreviewHost container) {
        this.container = container;
    }

    public int getCameraId() {
        return cameraId;
    }

    public boolean isFrontCamera() {
        return cameraId == FRONT_CAMERA;
    }

    /**
     * Besides closing the camera, drops the host and preview callback so later starts notify
     * neither.
     */
    public void release() {
        releaseCamera();
        container = null;
        previewCallback = null;
    }

}
