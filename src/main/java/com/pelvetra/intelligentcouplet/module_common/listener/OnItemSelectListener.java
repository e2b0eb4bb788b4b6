package com.pelvetra.intelligentcouplet.module_common.listener;

public class OnItemSelectListener {
}
