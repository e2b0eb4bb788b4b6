package com.pelvetra.intelligentcouplet.module_common.manager;

public class FaceImageManager {
}
