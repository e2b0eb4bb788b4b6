package com.pelvetra.intelligentcouplet.listener;

/**
 * When no data is passed, data is an empty array, so check its length before reading it.
 */
public interface IModelChangeListener {
    /**
     * 模块状态发生变化，通知刷新
     *
     * @param code 标识
     * @param data 数据(根据具体刷新任务传递进来，没有可以不传)
     */
    void onModelChanged(int code, Object... data);
}
