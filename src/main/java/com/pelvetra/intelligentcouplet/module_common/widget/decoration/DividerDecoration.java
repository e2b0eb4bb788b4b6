package com.pelvetra.intelligentcouplet.module_common.widget.decoration;

public class DividerDecoration {
}
