package com.pelvetra.intelligentcouplet.module_common.bean.watermark;

public class MarkData {
}
