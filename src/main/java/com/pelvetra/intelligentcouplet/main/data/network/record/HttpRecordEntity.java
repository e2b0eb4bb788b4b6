package com.pelvetra.intelligentcouplet.main.data.network.record;

import java.io.Serializable;
import java.util.Map;

/**
 * One HTTP exchange as the debug network screens show it: method, address, state, HTTP code,
 * time taken, and the request's and response's headers and bodies.
 */
public class HttpRecordEntity implements Serializable {

    public static final int STATUS_REQUESTING = 0;
    public static final int STATUS_COMPLETE = 1;
    public static final int STATUS_EXCEPTION = 2;

    private String method;
    private String url;
    private int status = STATUS_REQUESTING;
    private int httpCode;
    private String exceptionMsg;
    private long costTime;
    private Map<String, String> reqeustHeaders;
    private String requestBody;
    private Map<String, String> responseHeaders;
    private String responseBody;

    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getHttpCode() { return httpCode; }
    public void setHttpCode(int httpCode) { this.httpCode = httpCode; }
    public String getExceptionMsg() { return exceptionMsg; }
    public void setExceptionMsg(String exceptionMsg) { this.exceptionMsg = exceptionMsg; }
    public long getCostTime() { return costTime; }
    public void setCostTime(long costTime) { this.costTime = costTime; }
    public Map<String, String> getReqeustHeaders() { return reqeustHeaders; }
    public void setReqeustHeaders(Map<String, String> reqeustHeaders) { this.reqeustHeaders = reqeustHeaders; }
    public String getRequestBody() { return requestBody; }
    public void setRequestBody(String requestBody) { this.requestBody = requestBody; }
    public Map<String, String> getResponseHeaders() { return responseHeaders; }
    public void setResponseHeaders(Map<String, String> responseHeaders) { this.responseHeaders = responseHeaders; }
    public String getResponseBody() { return responseBody; }
    public void setResponseBody(String responseBody) { this.responseBody = responseBody; }
}
