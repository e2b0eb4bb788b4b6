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

    // end part: commonA

    // part: home (home tab presenters; paths as the older api/IIntelligentCoupletService)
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
    Call<HttpResult<Void>> homeAddMeterParams(@Body com.pelvetra.intelligentcouplet.main.data.bean.MaterReadingModel body);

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

    // end part: home

    // part: wo2 (work-order processing: actions, teams, materials, audits, payment; paths as the
    // older api/IIntelligentCoupletService names them)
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
    // end part: wo2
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
    // end part: wo1
}
