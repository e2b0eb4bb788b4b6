package com.pelvetra.intelligentcouplet.module_common.bean.face;

/**
 * One face check of a photo: the photo's path and whether it passed.
 */
public class FaceCheckResult {
    private final String faceImgPath;
    private final boolean result;

    public FaceCheckResult(String faceImgPath, boolean result) {
        this.faceImgPath = faceImgPath;
        this.result = result;
    }

    public String getFaceImgPath() { return faceImgPath; }
    public boolean isResult() { return result; }
}
