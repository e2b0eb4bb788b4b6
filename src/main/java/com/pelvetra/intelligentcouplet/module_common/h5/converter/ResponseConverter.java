package com.pelvetra.intelligentcouplet.module_common.h5.converter;

public class ResponseConverter {
}
