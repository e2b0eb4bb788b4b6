package com.pelvetra.intelligentcouplet.module_common.ui.face;

public interface CameraPreviewHost {
}
