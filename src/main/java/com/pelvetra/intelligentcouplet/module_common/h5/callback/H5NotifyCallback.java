package com.pelvetra.intelligentcouplet.module_common.h5.callback;

public class H5NotifyCallback {
}
