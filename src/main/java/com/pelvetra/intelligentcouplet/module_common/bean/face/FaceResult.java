package com.pelvetra.intelligentcouplet.module_common.bean.face;

public class FaceResult {
}
