package com.pelvetra.intelligentcouplet.module_common.h5.interceptor;

public class UrlInterceptor {
}
