package com.pelvetra.intelligentcouplet.module_common.ui.web.bridge;

public class JsInterface {
}
