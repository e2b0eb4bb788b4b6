package com.pelvetra.intelligentcouplet.module_common.widget;

public class SwitchButton {
}
