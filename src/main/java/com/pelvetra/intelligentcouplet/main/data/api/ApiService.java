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

    // part: wo1
    /** Work-order menus (tabs) of a list screen; menuType 3 to do, 4 seize, 5 data, 6 all, 7 history. */
    @POST("workingOrder/getOrderMenu")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.home.model.bean.JobOrderMenuBean>>> getOrderMenu(@Body java.util.Map<String, Object> body);

    /** The work-order statuses (code, name) of the filter dialog. */
    @POST("workingOrder/getOrderStatusList")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.home.model.bean.OrderStatusBean2>>> getOrderStatusList(@Body java.util.Map<String, Object> body);

    /** The projects the user belongs to. */
    @POST("user/getUserProject")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp>> getUserProject(@Body java.util.Map<String, Object> body);

    /** One page of work orders (cursor dataId) for the list fragments. */
    @POST("workingOrder/getOrderPage")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.JobOrderPageResp>> getOrderPage(@Body java.util.Map<String, Object> body);
    @POST("workingOrder/getWorkList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderSetResp>> getOrderSet(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/getWorkInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderInfo>> getWorkOrderInfo(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/getMsgWorkInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderInfo>> getMsgWorkOrderInfo(@Body java.util.Map<String, Object> body);

    /** An action on a work order (the body: BaseHandleReq or a map with token, actionId, workId). */
    @POST("workingOrder/actionWorkingOrder")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp>> actionWorkingOrder(@Body Object body);

    @POST("workingOrder/applyDuty")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.ApplyDutyResp>> applyDuty(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/getWorkActionList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderFlowInfo>> getWorkActionList(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/getWorkActionInfo")
    Call<HttpResult<Object>> getWorkActionInfo(@Body java.util.Map<String, Object> body);

    /** Tasks of the user (to-do screen). */
    @POST("workingOrder/myWork")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.Tasks>> getTasks(@Body java.util.Map<String, Object> body);
    // end part: wo1
}
