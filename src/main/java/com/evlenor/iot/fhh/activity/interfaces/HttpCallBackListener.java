/*
 * Single-method callback that passes the response to its listener as one string.
 */
package com.evlenor.iot.fhh.activity.interfaces;

/**
 * HTTP请求的响应结果回调
 */
public interface HttpCallBackListener {
    void onFinish(String response);



}
