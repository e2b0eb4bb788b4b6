package com.pelvetra.intelligentcouplet.module_common.ui.face;

/**
 * The screen around a camera preview: its display rotation, the preview's start, and the size
 * the content is to take for the chosen picture size.
 */
public interface CameraPreviewHost {
    int getDisplayRotation();

    void onStartPreview();

    void resizeContent(int width, int height);
}
