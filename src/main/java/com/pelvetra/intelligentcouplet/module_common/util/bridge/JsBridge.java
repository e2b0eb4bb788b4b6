package com.pelvetra.intelligentcouplet.module_common.util.bridge;

public class JsBridge {
}
