/*
 * Retrofit endpoints that POST a caller-built request body, for attachment upload or crash-log
 * reporting.
 */
package com.pelvetra.intelligentcouplet.api;

import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.UploadAttachmentResp;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IUploadService {

    /**
     * 上传附件接口
     */
    @POST("common/appUploadFileByMultipartFile")
    Call<HttpResult<UploadAttachmentResp>> uploadAttachment(@Body RequestBody body);


    /**
     * The payload type is Object, and the body's encoding is left to the caller.
     */
    @POST("crash/log")
    Call<HttpResult<Object>> sendCrashLog(@Body RequestBody body);
}
