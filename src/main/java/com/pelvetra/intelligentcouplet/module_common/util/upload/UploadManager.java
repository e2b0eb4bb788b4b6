package com.pelvetra.intelligentcouplet.module_common.util.upload;

public class UploadManager {
}
