package com.pelvetra.intelligentcouplet.module_common.h5.converter;

import com.pelvetra.intelligentcouplet.module_common.h5.cache.WebResponseConverter;

/**
 * A platform response as an X5 response, as {@link WebResponseConverter}.
 */
public class ResponseConverter {
    private ResponseConverter() {
    }

    public static com.tencent.smtt.export.external.interfaces.WebResourceResponse convert(android.webkit.WebResourceResponse response) {
        return WebResponseConverter.convert(response);
    }
}
