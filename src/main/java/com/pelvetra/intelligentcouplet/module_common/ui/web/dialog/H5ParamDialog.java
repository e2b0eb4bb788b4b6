package com.pelvetra.intelligentcouplet.module_common.ui.web.dialog;

public class H5ParamDialog {
}
