package com.pelvetra.intelligentcouplet.module_common.util.helper;

public class MediaPickerHelper {
}
