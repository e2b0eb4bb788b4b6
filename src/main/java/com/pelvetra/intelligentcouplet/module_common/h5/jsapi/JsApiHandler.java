package com.pelvetra.intelligentcouplet.module_common.h5.jsapi;

public class JsApiHandler {
}
