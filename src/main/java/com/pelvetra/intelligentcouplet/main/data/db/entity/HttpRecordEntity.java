package com.pelvetra.intelligentcouplet.main.data.db.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * One HTTP call as the debug network pages show it: request, answer, state and time taken.
 */
public class HttpRecordEntity implements Serializable {
    private String method;
    private String url;
    private int status;
    private int httpCode;
    private String exceptionMsg;
    private long costTime;
    private Map<String, String> reqeustHeaders;
    private String requestBody;
    private Map<String, String> responseHeaders;
    private String responseBody;

    /** Sent, no answer yet. Any status other than the two below means answered: see httpCode. */
    public static final int STATUS_REQUESTING = 0;
    /** Failed without an answer: see exceptionMsg. */
    public static final int STATUS_EXCEPTION = 2;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public Map<String, String> getReqeustHeaders() {
        return reqeustHeaders;
    }

    public void setReqeustHeaders(Map<String, String> reqeustHeaders) {
        this.reqeustHeaders = reqeustHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
