package com.pelvetra.intelligentcouplet.module_common.h5.cache;

public class WebRequestConverter {
}
