package com.pelvetra.intelligentcouplet.module_common.h5.model;

public class H5NotifyEvent {
}
