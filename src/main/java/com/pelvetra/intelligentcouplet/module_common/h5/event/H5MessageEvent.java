package com.pelvetra.intelligentcouplet.module_common.h5.event;

public class H5MessageEvent {
}
