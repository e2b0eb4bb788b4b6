package com.pelvetra.intelligentcouplet.module_common.widget.dialog;

public class LoadingDialog {
}
