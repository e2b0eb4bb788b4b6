/*
 * Lifecycle of a location source, which reports its results to an added LocationCallBackListener.
 */
package com.pelvetra.intelligentcouplet.listener;

public interface LocationInterface {

    void  startLocation();

    void  stopLocation();

    void  destroyLocation();

    void addListener(LocationCallBackListener callBackListener);
}
