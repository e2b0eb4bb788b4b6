package com.pelvetra.intelligentcouplet.module_common.bean.bridge;

public class WaterMarkResult {
}
