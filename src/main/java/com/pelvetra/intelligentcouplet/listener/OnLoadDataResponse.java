package com.pelvetra.intelligentcouplet.listener;

/**
 * Desc: 数据加载监听
 */
public interface OnLoadDataResponse<T> {

    /**
     * 准备就绪
     *
     * @param table 数据返回结果
     */
    void onDataReady(T table);

    /**
     * 数据加载异常
     *
     * @param code    异常码
     * @param message 异常信息
     */
    void onDataError(int code, String message);
}
