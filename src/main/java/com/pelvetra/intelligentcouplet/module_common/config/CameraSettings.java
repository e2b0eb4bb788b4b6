package com.pelvetra.intelligentcouplet.module_common.config;

public class CameraSettings {
}
