package com.pelvetra.intelligentcouplet.module_common.ui.provider;

public class ContentItemProvider {
}
