package com.pelvetra.intelligentcouplet.module_common.ui.web;

public class WebPrefixManager {
}
