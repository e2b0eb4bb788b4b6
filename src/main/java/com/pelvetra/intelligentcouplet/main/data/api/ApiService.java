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

    // part: commonA (module_common presenters; paths as the older api/IIntelligentCoupletService)
    @POST("area/getAreaList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SelectAreaResp>> commonSelectArea(@Body java.util.Map<String, Object> body);

    @POST("item/getItemList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SelectProjectResp>> commonSelectProject(@Body java.util.Map<String, Object> body);

    @POST("department/getAllList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.DepartmentListResp>> commonDepartmentList(@Body java.util.Map<String, Object> body);

    @POST("role/getList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SelectTypeRoleResp>> commonSelectRole(@Body java.util.Map<String, Object> body);

    @POST("skill/getList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp>> commonSelectSkill(@Body java.util.Map<String, Object> body);

    @POST("user/checkJobNumber")
    Call<HttpResult<Integer>> commonCheckJobNumber(@Body java.util.Map<String, Object> body);

    @POST("user/authentication")
    Call<HttpResult<Object>> commonSubmitAuthentication(@Body com.pelvetra.intelligentcouplet.main.data.bean.UserAuthenticationBean bean);

    @POST("team/getCompleteUserList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.ManResp>> commonGetMan(@Body java.util.Map<String, Object> body);

    @POST("team/getCompleteUserInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.TeamDetailResp>> commonGetTeamDetail(@Body java.util.Map<String, Object> body);

    /** The type of a scanned device (id 1: repair scan page). */
    @POST("equipment/getEquipmentType")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.EquipmentTypeResp>> commonGetEquipmentType(@Body java.util.Map<String, Object> body);
    // end part: commonA
}
