package com.pelvetra.intelligentcouplet.module_common.util.download;

public class DownloadHelper {
}
