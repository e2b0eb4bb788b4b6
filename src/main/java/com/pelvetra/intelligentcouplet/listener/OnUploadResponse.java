package com.pelvetra.intelligentcouplet.listener;

/**
 * Desc: 数据上传监听
 */
public interface OnUploadResponse<T> {
    /**
     * 请求成功
     *
     * @param t
     */
    void onSuccess(T t);

    /**
     * 请求失败
     *
     * @param errorCode 错误码
     * @param message   提示信息
     */
    void onFail(String errorCode, String message);
}
