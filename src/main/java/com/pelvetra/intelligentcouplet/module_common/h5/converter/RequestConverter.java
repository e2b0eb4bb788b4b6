package com.pelvetra.intelligentcouplet.module_common.h5.converter;

import com.pelvetra.intelligentcouplet.module_common.h5.cache.WebRequestConverter;

/**
 * An X5 request as a platform request, as {@link WebRequestConverter}.
 */
public class RequestConverter {
    private RequestConverter() {
    }

    public static android.webkit.WebResourceRequest convert(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return WebRequestConverter.convert(request);
    }
}
