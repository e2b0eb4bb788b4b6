/*
 * Receives the outcome of a location attempt: an error code string when it fails, or a
 * SavePointInfoReq when it succeeds.
 */
package com.pelvetra.intelligentcouplet.listener;

import com.pelvetra.intelligentcouplet.bean.SavePointInfoReq;

public interface LocationCallBackListener {

     /**
      * 定位失败
      * @param errorCode
      */
     void locationFailure(String errorCode);

     /**
      * 定位成功
      * @param savePointInfoReq
      */
     void locationSuccessful(SavePointInfoReq savePointInfoReq);

}
