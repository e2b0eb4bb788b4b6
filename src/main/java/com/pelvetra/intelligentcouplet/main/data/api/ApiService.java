package com.pelvetra.intelligentcouplet.main.data.api;

import com.pelvetra.intelligentcouplet.main.data.bean.AccountInfoReq;
import com.pelvetra.intelligentcouplet.main.data.bean.GetPrivacyIsOpenResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionReq;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's back-end API (paths relative to ApiConfig.BASE_URL). Where the older
 * api/IIntelligentCoupletService has the same call, its path is used.
 */
public interface ApiService {

    /** Version check; enterType is set by the caller. */
    @POST("app/getversions")
    Call<HttpResult<VersionInfo>> getVersion(@Body VersionReq versionReq);

    /** Whether the privacy dialog is to be shown (guide screen). */
    @POST("app/getPrivacyIsOpen")
    Call<HttpResult<GetPrivacyIsOpenResp>> getPrivacyIsOpen();

    /** The unified account's details for a phone number; data comes encoded (DataUtil.decode). */
    @POST("systemUniAuth/findUserInfoByPhone")
    Call<HttpResult<Object>> systemUniAuthFindUserInfoByPhone(@Body AccountInfoReq accountInfoReq);
}
