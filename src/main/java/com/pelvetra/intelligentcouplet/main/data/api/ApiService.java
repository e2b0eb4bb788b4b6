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

    // splash, login and account presenters; bodies are maps of the fields sent
    /** The launch ad shown by the splash screen on the next start. */
    @POST("app/getAd")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.AdBean>> getSplashAd();

    /** Password login (loginType 1) or SMS-code login (loginType 2). */
    @POST("user/login")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo>> login(@Body java.util.Map<String, Object> body);

    @POST("user/sendCode")
    Call<HttpResult<Object>> sendCode(@Body java.util.Map<String, Object> body);

    @POST("user/register")
    Call<HttpResult<Object>> register(@Body java.util.Map<String, Object> body);

    @POST("user/findPassword")
    Call<HttpResult<Object>> findPassword(@Body java.util.Map<String, Object> body);

    @POST("user/sendCode")
    Call<HttpResult<Object>> sendSecurityCode(@Body java.util.Map<String, Object> body);

    @POST("user/checkCode")
    Call<HttpResult<Object>> checkSecurityCode(@Body java.util.Map<String, Object> body);

    @POST("user/changePassword")
    Call<HttpResult<Object>> changePasswordBySecurityCode(@Body com.pelvetra.intelligentcouplet.main.data.bean.ChangePasswordReq req);

    /** Key info of the one-key login SDK; empty when one-key login is not offered. */
    @POST("user/getOneKeyLoginInfo")
    Call<HttpResult<String>> getOneKeyLoginInfo();

    @POST("user/oneKeyLogin")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo>> oneKeyLogin(@Body com.pelvetra.intelligentcouplet.main.data.bean.UserOneLoginReq req);

    /** Login with the token kept by a login that was not authenticated yet. */
    @POST("user/loginByToken")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo>> loginByToken(@Body java.util.Map<String, Object> body);

    @POST("user/bindOldAccount")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo>> bindOldAccount(@Body com.pelvetra.intelligentcouplet.main.data.bean.BindOldAccountReq req);

    @POST("user/getOldAccount")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo>> queryOldAccount(@Body java.util.Map<String, Object> body);

    @POST("user/createAccountByBip")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo>> createAccountByBip(@Body java.util.Map<String, Object> body);

    /** The account's details (AccountInfoBean fields) for a telephone. */
    @POST("user/getAuthState")
    Call<HttpResult<Object>> queryAccountInfo(@Body java.util.Map<String, Object> body);

    /** The staff record (UserIDCardInfoBean fields) for an ID card number. */
    @POST("user/getInfoByIDCard")
    Call<HttpResult<Object>> queryStaffByIdCard(@Body java.util.Map<String, Object> body);

    @POST("user/bindStaff")
    Call<HttpResult<Object>> bindStaff(@Body java.util.Map<String, Object> body);
    /** The account's attest state and ID card number (main screen checks). */
    @POST("user/getLoginStatus")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LoginStatusBean>> getLoginStatus(@Body java.util.Map<String, Object> body);

    @POST("message/getUnreadCount")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.UnReadMsgResp>> getUnreadCount(@Body java.util.Map<String, Object> body);
    /** A location point of the background location upload (LBSUploadService). */
    @POST("user/savePointInfo")
    Call<HttpResult<Object>> savePointInfo(@Body com.pelvetra.intelligentcouplet.main.data.bean.SavePointInfoReq req);
    // module_common presenters; paths as the older api/IIntelligentCoupletService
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

    // home tab presenters; paths as the older api/IIntelligentCoupletService where it has the call
    @POST("power/getList")
    Call<HttpResult<java.util.Map<String, java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel>>>> homePermissions(@Body java.util.Map<String, Object> body);

    @POST("user/getUserSign")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SignStatus>> homeSignStatus(@Body java.util.Map<String, Object> body);

    @POST("user/userSign")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SignStatus>> homeSign(@Body java.util.Map<String, Object> body);

    @POST("user/getItemByDegree")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.LocationProjects>> homeLocationProjects(@Body java.util.Map<String, Object> body);

    @POST("area/getList")
    Call<HttpResult<java.util.Map<String, java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo.AppAreaList>>>> homeAreaList(@Body java.util.Map<String, Object> body);

    @POST("user/getUserInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails>> homeUserInfo(@Body java.util.Map<String, Object> body);

    @POST("app/getBanner")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.HomeBanners>> homeBanners(@Body java.util.Map<String, Object> body);

    @POST("app/getAd")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.AdItemBean>> homeAd(@Body java.util.Map<String, Object> body);

    @POST("notice/getNewNotice")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.NoticeResp>> homeNotices(@Body java.util.Map<String, Object> body);

    @POST("bi/baseinfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MonthOrderInfo>> homeMonthOrders(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/myWork")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.Tasks>> homeTasks(@Body java.util.Map<String, Object> body);

    @retrofit2.http.GET("auth/getSmartOrder3Authorization")
    Call<HttpResult<String>> homeSmartOrderToken();

    @POST("meter/addMeterParams")
    Call<HttpResult<Object>> homeAddMeterParams(@Body com.pelvetra.intelligentcouplet.main.data.bean.MaterReadingModel body);

    @POST("temporary/add")
    Call<HttpResult<Object>> homeAddReleaseRecord(@Body com.pelvetra.intelligentcouplet.main.data.bean.ReleaseRecordReq body);

    @POST("order/save/checkAccept")
    Call<HttpResult<Object>> homeSaveQJWorkOrder(@Body com.pelvetra.intelligentcouplet.main.data.bean.QJWorkOrderReq body);

    @POST("item/getItemList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SelectProjectResp>> homeProjects(@Body java.util.Map<String, Object> body);

    @POST("order/beforeCheck/{id}")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.QJWorkOrderDetailResp>> homeQJWorkOrderDetail(@retrofit2.http.Path("id") int id, @Body java.util.Map<String, Object> body);

    @POST("patrol/point/listPage")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PointListBean>> homePatrolPoints(@Body java.util.Map<String, Object> body);

    @POST("patrol/fetchPoint")
    Call<HttpResult<Object>> homeAddPatrolPoint(@Body java.util.Map<String, Object> body);

    @POST("patrol/point/update/{id}")
    Call<HttpResult<Object>> homeUpdatePatrolPoint(@retrofit2.http.Path("id") int id, @Body java.util.Map<String, Object> body);

    @POST("patrol/point/delete/{id}")
    Call<HttpResult<Object>> homeDeletePatrolPoint(@retrofit2.http.Path("id") int id, @Body java.util.Map<String, Object> body);

    @POST("workingOrder/getOrderCount")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp>> homeOrderCounts(@Body java.util.Map<String, Object> body);

    /**
     * The engineering manager's order overview of an area (engineer sub tab). No file of the code names
     * this request's path; it is named after the request bean.
     */
    @POST("workingOrder/getEngineerMgrOrderStatistics")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.home.bean.statistics.OrderStatistics>>> homeEngineerMgrOrderStatistics(@Body com.pelvetra.intelligentcouplet.main.data.bean.EngineerMgrOrderStatisticsReq req);

    /**
     * The comprehensive sub tab's menu: categories with their menus as children. No file of the code names
     * this request's path; it is named after the request bean.
     */
    @POST("power/getComprehensiveMenu")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.PowerItemModel>>> homeComprehensiveMenu(@Body com.pelvetra.intelligentcouplet.main.data.bean.ComprehensiveMenuReq req);


    // work-order processing: actions, teams, materials, audits, payment; paths as the
    // older api/IIntelligentCoupletService names them
    @POST("workingOrder/actionWorkingOrder")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp>> workingOrderAction(@Body Object req);

    @POST("Materiel/checkStock")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse>> checkStock(@Body java.util.Map<String, Object> req);

    @POST("Materiel/getMaterielDB")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse>> getMaterialStoreHouseList(@Body java.util.Map<String, Object> req);

    @POST("Materiel/getMaterielType")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse>> getMaterialTypeList(@Body java.util.Map<String, Object> req);

    @POST("Materiel/getMaterielList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse>> getMaterialStockList(@Body java.util.Map<String, Object> req);

    @POST("Materiel/getOrderWaitConfirmMaterials")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderWaitConfirmMaterialsResp>> getOrderWaitConfirmMaterials(@Body java.util.Map<String, Object> req);

    @POST("Materiel/materialConfirm")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderMaterialsConfirmResp>> materialConfirm(@Body java.util.Map<String, Object> req);

    @POST("Materiel/getYuncangInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.GetYuncangInfoResp>> getYuncangInfo(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/getWorkingMaterialOrder")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkingMaterialResp>> getWorkingMaterials(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/getWorkingEquipmentList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkingEquipmentListResp>> getWorkingEquipments(@Body java.util.Map<String, Object> req);

    @POST("cloudMaterial/deleteCancelOrder")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkingMaterialResp>> deleteCancelOrder(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/getOrderVerifyInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditInfo>> getOrderAuditInfo(@Body java.util.Map<String, Object> req);

    @POST("dict/getSelItem")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp>>> getSelItem(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/specialAudit")
    Call<HttpResult<Object>> specialAudit(@Body java.util.Map<String, Object> req);

    @POST("postType/getPostType")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MaintainType>> getMaintainType(@Body java.util.Map<String, Object> req);

    @POST("order/auditTask/{id}")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsResp>>> getAuditTaskPoints(@retrofit2.http.Path("id") int id, @Body java.util.Map<String, Object> req);

    @POST("order/auditTask/detail/{id}")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsComplete>> getAuditTaskDetail(@retrofit2.http.Path("id") int id, @Body java.util.Map<String, Object> req);

    @POST("order/auditTask/page/app")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp>> getAuditTaskList(@retrofit2.http.Query("tab") String tab, @Body java.util.Map<String, Object> req);

    @POST("order/auditTask/execute/{id}")
    Call<HttpResult<Object>> submitAuditTask(@retrofit2.http.Path("id") int id, @Body java.util.Map<String, Object> req);

    @POST("order/complete/{orderId}")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderCompleteResp>> completeOrder(@retrofit2.http.Path("orderId") int orderId, @Body java.util.Map<String, Object> req);

    @POST("workingOrder/getActualHours")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.RealWorkTimeResp>> getRealWorkTime(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/getPosttypeItem")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.DefaultPostResp>> getDefaultPostItems(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/getPaidInfo")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PaidInfoResp>> getPaidInfo(@Body java.util.Map<String, Object> req);

    @POST("workingOrder/send")
    Call<HttpResult<Object>> sendWorkOrder(@Body com.pelvetra.intelligentcouplet.main.data.bean.GoMatterReq req);

    @POST("postType/getList")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment>>> getMatterTypes(@Body java.util.Map<String, Object> req);

    @POST("user/getWorkUserList")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.UserBean>>> getHandleMen(@Body java.util.Map<String, Object> req);

    @POST("publicIncome/getPulicIncomeUseItemList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SingleReportList>> getSingleItems(@Body java.util.Map<String, Object> req);

    @POST("payment/paidService/pay")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PayOrder>> payOrder(@Body com.pelvetra.intelligentcouplet.main.data.bean.PayOrderReq req);

    @POST("payment/paidService/query")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PayResult>> queryPayResult(@Body com.pelvetra.intelligentcouplet.main.data.bean.PayQueryReq req);
    // work-order lists, creation and pickers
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

    @POST("workingOrder/applyDuty")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.ApplyDutyResp>> applyDuty(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/getWorkActionList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.WorkOrderFlowInfo>> getWorkActionList(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/getWorkActionInfo")
    Call<HttpResult<Object>> getWorkActionInfo(@Body java.util.Map<String, Object> body);

    /** Tasks of the user (to-do screen). */
    @POST("workingOrder/myWork")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.Tasks>> getTasks(@Body java.util.Map<String, Object> body);
    @POST("serverAddress/getEquipmentTypes")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.EquipmentTypeList>> getEquipmentTypesList(@Body java.util.Map<String, Object> body);

    @POST("serverAddress/getEquipmentList2")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.EquipmentNameList>> getEquipmentNameList(@Body java.util.Map<String, Object> body);
    @POST("postType/getPostItem")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MaintainFourType>> getMaintainTypeItems(@Body java.util.Map<String, Object> body);

    @POST("erp/getCustList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.SelCusRoomInfo>> getCusRoomInfo(@Body java.util.Map<String, Object> body);

    /** The people who may report for a project (report screen's reporter picker). */
    @POST("user/getRepairPersonList")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.RepairPersonBean>>> getRepairPersons(@Body java.util.Map<String, Object> body);
    /** The addresses under a parent (pid 0: the top level) of a project. */
    @POST("serverAddress/getAddresses")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.NewAddress>>> getNewAddress(@Body java.util.Map<String, Object> body);
    @POST("postType/getBlurPostItemList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.BlurPostResp>> getBlurPostItemList(@Body java.util.Map<String, Object> body);

    // the mine tab's pages; paths as the older api/IIntelligentCoupletService where it has the call
    @POST("user/getMemberDetails")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails>> mineGetPersonalDetails(@Body java.util.Map<String, Object> body);

    @POST("user/getShareCode")
    Call<HttpResult<String>> mineGetShareCode(@Body java.util.Map<String, Object> body);

    @POST("user/quit")
    Call<HttpResult<Object>> mineQuit(@Body java.util.Map<String, Object> body);

    @POST("user/logOff")
    Call<HttpResult<Object>> mineLogOff(@Body java.util.Map<String, Object> body);

    /** One field of the user's details per call (ModifyPersonalReq type/content). */
    @POST("user/modifyUserInfo")
    Call<HttpResult<Object>> mineModifyUserInfo(@Body com.pelvetra.intelligentcouplet.main.data.bean.ModifyPersonalReq req);

    @POST("user/modifyPassword")
    Call<HttpResult<Object>> mineModifyPassword(@Body com.pelvetra.intelligentcouplet.main.data.bean.ModifyPwdReq req);

    @POST("user/modifyUserPic")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.UserPicResp>> mineModifyUserPic(@Body java.util.Map<String, Object> body);

    /** The user's roles, and the projects of one role. */
    @POST("user/getRoleList")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.UserRoleBean>>> mineGetRoles(@Body java.util.Map<String, Object> body);

    @POST("user/getRoleProjects")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.UserProjectBean>>> mineGetRoleProjects(@Body java.util.Map<String, Object> body);

    /** A team member's details (the same fields as the user's own). */
    @POST("team/getMemberDetails")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails>> mineGetTeamMemberDetails(@Body java.util.Map<String, Object> body);

    /** action 0 freezes the member, 1 thaws. */
    @POST("user/frozenOrThawUser")
    Call<HttpResult<Object>> mineFrozenOrThawUser(@Body java.util.Map<String, Object> body);

    @POST("point/getPointPage")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.IntegralInfoSetResp>> mineGetIntegralInfo(@Body java.util.Map<String, Object> body);

    @POST("workingHours/getList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.ManHourInfoSetResp>> mineGetWorkingHours(@Body java.util.Map<String, Object> body);

    @POST("bi/workbench/workTimeAnalysis")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.WorkTimeAnalysisResp>>> mineWorkTimeAnalysis(@Body java.util.Map<String, Object> body);

    @POST("bi/workbench/workTimeDetail/statisty")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.MonthWorkTimeDetailResp>>> mineWorkTimeMonths(@Body java.util.Map<String, Object> body);

    @POST("bi/workbench/workTimeDetail/list")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.StatistyListResp>> mineWorkTimeDetail(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/getState")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalSettingsResp>> mineGetSettingsState(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/updateSysState")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalSettingsResp>> mineUpdateSysState(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/updateSoundState")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalSettingsResp>> mineUpdateSoundState(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/updateReceiveTime")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PersonalSettingsResp>> mineUpdateReceiveTime(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/getSettings")
    Call<HttpResult<com.pelvetra.intelligentcouplet.mine.model.MessageSettings>> mineGetMessageSettings(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/updateSettings")
    Call<HttpResult<com.pelvetra.intelligentcouplet.mine.model.MessageSettings>> mineUpdateMessageSettings(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/saveTimeRange")
    Call<HttpResult<Object>> mineSaveTimeRange(@Body java.util.Map<String, Object> body);

    @POST("messageOrNo/deleteTimeRange")
    Call<HttpResult<Object>> mineDeleteTimeRange(@Body java.util.Map<String, Object> body);

    /** Certification audit: users waiting for review, each with the areas and projects applied for. */
    @POST("user/getCertificationAuditList")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.CertificationAuditResp>>> mineGetAuditList(@Body java.util.Map<String, Object> body);

    @POST("user/auditPass")
    Call<HttpResult<Object>> mineAuditPass(@Body java.util.Map<String, Object> body);

    @POST("user/auditReject")
    Call<HttpResult<Object>> mineAuditReject(@Body java.util.Map<String, Object> body);

    @POST("user/getAuditAreas")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.AuditArea>>> mineGetAuditAreas(@Body java.util.Map<String, Object> body);

    @POST("user/getAuditProjects")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.AuditProject>>> mineGetAuditProjects(@Body java.util.Map<String, Object> body);

    @POST("user/getAuditRoles")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.AuditRole>>> mineGetAuditRoles(@Body java.util.Map<String, Object> body);

    @POST("user/getAuditSkills")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.AuditSkill>>> mineGetAuditSkills(@Body java.util.Map<String, Object> body);

    @POST("user/saveProjectRoleSkill")
    Call<HttpResult<Object>> mineSaveProjectRoleSkill(@Body com.pelvetra.intelligentcouplet.main.data.bean.ProjectRoleSkillReq req);

    @POST("dict/getSelItem")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp>>> mineGetSelItems(@Body java.util.Map<String, Object> body);

    @POST("ReportProblem/save")
    Call<HttpResult<String>> mineSaveFeedback(@Body com.pelvetra.intelligentcouplet.main.data.bean.ProblemFeedBackReq req);
    /** The team's orders (type 5) or reports (type 6) counted by status. */
    @POST("workingOrder/getOrderCount")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderListResp>> mineGetTeamOrderCounts(@Body java.util.Map<String, Object> body);

    // message centre and knowledge base; paths as the older api/IIntelligentCoupletService
    @POST("message/getUnreadCount")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.UnReadMsgResp>> msgUnreadCount(@Body java.util.Map<String, Object> body);

    @POST("message/getList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MessageResp>> msgList(@Body com.pelvetra.intelligentcouplet.main.data.bean.MessageReq req);

    @POST("message/allRead")
    Call<HttpResult<Object>> msgAllRead(@Body java.util.Map<String, Object> body);

    @POST("message/setRead")
    Call<HttpResult<Object>> msgSetRead(@Body java.util.Map<String, Object> body);

    /** The message centre's menu: top entries with their tabs (children) and filter conditions. */
    @POST("message/getMenu")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.message.bean.MessageMenuBean>>> msgMenu(@Body java.util.Map<String, Object> body);

    /** One tab's messages: the tab's statusInfo and the chosen filter values are sent as fields. */
    @POST("message/getPageList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.MessageResp>> msgPageList(@Body java.util.Map<String, Object> body);

    @POST("Knowledge/getList")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp>> knowledgeList(@Body com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeReq req);

    @POST("Knowledge/getTag")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeType>>> knowledgeTags(@Body java.util.Map<String, Object> body);

    @POST("Knowledge/getDetail")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp.KnowListBean>> knowledgeDetail(@Body java.util.Map<String, Object> body);

    @POST("Knowledge/updateLike")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeResp.KnowListBean>> knowledgeLike(@Body java.util.Map<String, Object> body);

    // simple orders; paths as the older api/IIntelligentCoupletService
    @POST("order/page/app")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem>> simpleOrderList(@retrofit2.http.Query("type") String type, @retrofit2.http.Query("tab") String tab, @Body java.util.Map<String, Object> body);

    @POST("order/auditTask/classify/list")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.AuditTaskList>> simpleClassifyList(@Body java.util.Map<String, Object> body);

    @POST("order/auditTask/classify/dispatch")
    Call<HttpResult<Object>> simpleDispatchTask(@Body java.util.Map<String, Object> body);

    @POST("order/team/user")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.OrderBeanResp>> simpleOrderTeam(@Body java.util.Map<String, Object> body);

    @POST("order/team/user")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.TeamListResp>> simpleTeamUsers(@Body java.util.Map<String, Object> body);

    @POST("order/dispatch/{id}")
    Call<HttpResult<Object>> simpleDispatchOrder(@retrofit2.http.Path("id") int id, @Body com.pelvetra.intelligentcouplet.main.data.bean.OrderDispatchReq req);

    @POST("order/getPointList/{orderId}")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.PatrolPosItem>>> simplePatrolPoints(@retrofit2.http.Path("orderId") long orderId, @Body java.util.Map<String, Object> body);

    @POST("order/point/{orderId}")
    Call<HttpResult<Object>> simpleMarkPoint(@retrofit2.http.Path("orderId") long orderId, @Body java.util.Map<String, Object> body);
    // a work order's pictures, for the photo grid; paths as the older api/IIntelligentCoupletService
    @POST("workingOrder/saveUploadFile")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.CompletedFilesPathResp>>> saveUploadFile(@Body java.util.Map<String, Object> body, @retrofit2.http.Query("workingId") long workingId);

    @POST("workingOrder/getCompletedFilesPath")
    Call<HttpResult<java.util.List<com.pelvetra.intelligentcouplet.main.data.bean.CompletedFilesPathResp>>> getCompletedFilesPath(@Body java.util.Map<String, Object> body);

    @POST("workingOrder/deleteFiles")
    Call<HttpResult<com.pelvetra.intelligentcouplet.main.data.bean.CompletedFilesPathResp>> deleteFiles(@Body java.util.Map<String, Object> body);
}
