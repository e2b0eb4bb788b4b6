package com.pelvetra.intelligentcouplet.module_common.callback;

public interface UploadCallback {
}
