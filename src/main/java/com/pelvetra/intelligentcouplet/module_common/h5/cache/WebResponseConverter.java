package com.pelvetra.intelligentcouplet.module_common.h5.cache;

/**
 * A platform response (from the offline cache) as a response of the X5 web view; null stays null
 * (the page then loads from the network).
 */
public class WebResponseConverter {
    private WebResponseConverter() {
    }

    public static com.tencent.smtt.export.external.interfaces.WebResourceResponse convert(android.webkit.WebResourceResponse response) {
        if (response == null) {
            return null;
        }
        com.tencent.smtt.export.external.interfaces.WebResourceResponse out =
                new com.tencent.smtt.export.external.interfaces.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
        if (response.getReasonPhrase() != null) {
            out.setStatusCodeAndReasonPhrase(response.getStatusCode(), response.getReasonPhrase());
        }
        out.setResponseHeaders(response.getResponseHeaders());
        return out;
    }
}
