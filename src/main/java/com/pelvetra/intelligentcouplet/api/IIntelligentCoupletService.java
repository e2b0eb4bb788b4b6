/*
 * Declares the HTTP endpoints that the app calls on its backend, as a Retrofit service interface.
 * Retrofit builds the implementation at runtime, and each method only describes one request: the
 * verb, a path relative to the base URL, and where each argument goes (JSON body, path segment or
 * query string). Calling a method sends nothing; the returned Call must be run with execute() or
 * enqueue(), and each Call can be run once. Every response is wrapped in HttpResult, whose type
 * argument is the type the converter decodes the payload into. Many request types are shared by
 * several endpoints, so changing one of them changes the body of each of those requests.
 */
package com.pelvetra.intelligentcouplet.api;

import com.pelvetra.intelligentcouplet.bean.AddressReq;
import com.pelvetra.intelligentcouplet.bean.Addresses;
import com.pelvetra.intelligentcouplet.bean.AllReadReq;
import com.pelvetra.intelligentcouplet.bean.ApplyDutyReq;
import com.pelvetra.intelligentcouplet.bean.ApplyDutyResp;
import com.pelvetra.intelligentcouplet.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.bean.AuditTaskClassifyListReq;
import com.pelvetra.intelligentcouplet.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.bean.BaseInfoReq;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.BespeakReq;
import com.pelvetra.intelligentcouplet.bean.BlurPostReq;
import com.pelvetra.intelligentcouplet.bean.BlurPostResp;
import com.pelvetra.intelligentcouplet.bean.CancelOrderReq;
import com.pelvetra.intelligentcouplet.bean.CheckStockReq;
import com.pelvetra.intelligentcouplet.bean.CompletedFilesPathReq;
import com.pelvetra.intelligentcouplet.bean.CompletedFilesPathResp;
import com.pelvetra.intelligentcouplet.bean.DefaultPostItemReq;
import com.pelvetra.intelligentcouplet.bean.DefaultPostResp;
import com.pelvetra.intelligentcouplet.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.bean.DispatchAuditTaskReq;
import com.pelvetra.intelligentcouplet.bean.EquipmentList2Req;
import com.pelvetra.intelligentcouplet.bean.EquipmentListReq;
import com.pelvetra.intelligentcouplet.bean.EquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.EquipmentNameList;
import com.pelvetra.intelligentcouplet.bean.EquipmentTypeList;
import com.pelvetra.intelligentcouplet.bean.EquipmentTypesReq;
import com.pelvetra.intelligentcouplet.bean.GSmsCodeReq;
import com.pelvetra.intelligentcouplet.bean.GetSelItemReq;
import com.pelvetra.intelligentcouplet.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.bean.HandleManReq;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoReq;
import com.pelvetra.intelligentcouplet.bean.IntegralInfoSetResp;
import com.pelvetra.intelligentcouplet.bean.KnowledgeReq;
import com.pelvetra.intelligentcouplet.bean.KnowledgeResp;
import com.pelvetra.intelligentcouplet.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.bean.LocationProjectReq;
import com.pelvetra.intelligentcouplet.bean.LocationProjects;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.bean.MaintainFourType;
import com.pelvetra.intelligentcouplet.bean.MaintainType;
import com.pelvetra.intelligentcouplet.bean.MaintainTypeReq;
import com.pelvetra.intelligentcouplet.bean.ManHourInfoSetResp;
import com.pelvetra.intelligentcouplet.bean.ManListReq;
import com.pelvetra.intelligentcouplet.bean.ManReq;
import com.pelvetra.intelligentcouplet.bean.ManResp;
import com.pelvetra.intelligentcouplet.bean.MaterReadingModel;
import com.pelvetra.intelligentcouplet.bean.MaterialReq;
import com.pelvetra.intelligentcouplet.bean.MaterialResp;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.bean.MaterialStoreHouseReq;
import com.pelvetra.intelligentcouplet.bean.MaterialsReq;
import com.pelvetra.intelligentcouplet.bean.MatterTypeReq;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.bean.MessageReq;
import com.pelvetra.intelligentcouplet.bean.MessageResp;
import com.pelvetra.intelligentcouplet.bean.ModifyPersonalReq;
import com.pelvetra.intelligentcouplet.bean.ModifyPwdReq;
import com.pelvetra.intelligentcouplet.bean.MonthOrderInfo;
import com.pelvetra.intelligentcouplet.bean.MonthWorkTimeDetailResp;
import com.pelvetra.intelligentcouplet.bean.MsgOneReadReq;
import com.pelvetra.intelligentcouplet.bean.MsgWorkOrderInfoReq;
import com.pelvetra.intelligentcouplet.bean.NewAddress;
import com.pelvetra.intelligentcouplet.bean.NewAddressReq;
import com.pelvetra.intelligentcouplet.bean.NoticeReq;
import com.pelvetra.intelligentcouplet.bean.NoticeResp;
import com.pelvetra.intelligentcouplet.bean.OrderAuditInfo;
import com.pelvetra.intelligentcouplet.bean.OrderAuditInfoReq;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsResp;
import com.pelvetra.intelligentcouplet.bean.OrderBeanReq;
import com.pelvetra.intelligentcouplet.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteReq;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.bean.OrderDispatchReq;
import com.pelvetra.intelligentcouplet.bean.OrderListReq;
import com.pelvetra.intelligentcouplet.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.bean.OrderMaterialsConfirmReq;
import com.pelvetra.intelligentcouplet.bean.OrderMaterialsConfirmResp;
import com.pelvetra.intelligentcouplet.bean.OrderSetReq;
import com.pelvetra.intelligentcouplet.bean.OrderSetResp;
import com.pelvetra.intelligentcouplet.bean.OrderWaitConfirmMaterialsReq;
import com.pelvetra.intelligentcouplet.bean.OrderWaitConfirmMaterialsResp;
import com.pelvetra.intelligentcouplet.bean.OwnerInfoReq;
import com.pelvetra.intelligentcouplet.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.bean.PatrolPointReq;
import com.pelvetra.intelligentcouplet.bean.PatrolPosItem;
import com.pelvetra.intelligentcouplet.bean.PatrolReq;
import com.pelvetra.intelligentcouplet.bean.PayOrder;
import com.pelvetra.intelligentcouplet.bean.PayOrderReq;
import com.pelvetra.intelligentcouplet.bean.PayQueryReq;
import com.pelvetra.intelligentcouplet.bean.PayResult;
import com.pelvetra.intelligentcouplet.bean.PermissionsReq;
import com.pelvetra.intelligentcouplet.bean.PermissionsResp;
import com.pelvetra.intelligentcouplet.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.bean.PersonalReq;
import com.pelvetra.intelligentcouplet.bean.PersonalSettingsReq;
import com.pelvetra.intelligentcouplet.bean.PersonalSettingsResp;
import com.pelvetra.intelligentcouplet.bean.PointListBean;
import com.pelvetra.intelligentcouplet.bean.PointListPageReq;
import com.pelvetra.intelligentcouplet.bean.PointUpdateReq;
import com.pelvetra.intelligentcouplet.bean.ProblemFeedBackReq;
import com.pelvetra.intelligentcouplet.bean.Project;
import com.pelvetra.intelligentcouplet.bean.ProjectReq;
import com.pelvetra.intelligentcouplet.bean.ProprietorReq;
import com.pelvetra.intelligentcouplet.bean.QJWorkOrderDetailResp;
import com.pelvetra.intelligentcouplet.bean.QJWorkOrderReq;
import com.pelvetra.intelligentcouplet.bean.QuerySignStatusReq;
import com.pelvetra.intelligentcouplet.bean.RealWorkTimeReq;
import com.pelvetra.intelligentcouplet.bean.RealWorkTimeResp;
import com.pelvetra.intelligentcouplet.bean.RegisterReq;
import com.pelvetra.intelligentcouplet.bean.ReleaseRecordReq;
import com.pelvetra.intelligentcouplet.bean.SavePointInfoReq;
import com.pelvetra.intelligentcouplet.bean.SelCusRoomInfo;
import com.pelvetra.intelligentcouplet.bean.SelectAreaReq;
import com.pelvetra.intelligentcouplet.bean.SelectAreaResp;
import com.pelvetra.intelligentcouplet.bean.SelectProjectReq;
import com.pelvetra.intelligentcouplet.bean.SelectProjectResp;
import com.pelvetra.intelligentcouplet.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.bean.SelectSkillReq;
import com.pelvetra.intelligentcouplet.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.bean.ServerContentReq;
import com.pelvetra.intelligentcouplet.bean.ServerContentResp;
import com.pelvetra.intelligentcouplet.bean.SignInOrOut;
import com.pelvetra.intelligentcouplet.bean.SignStatus;
import com.pelvetra.intelligentcouplet.bean.SingleReportList;
import com.pelvetra.intelligentcouplet.bean.SingleReq;
import com.pelvetra.intelligentcouplet.bean.SmsCode;
import com.pelvetra.intelligentcouplet.bean.SpecialAuditReq;
import com.pelvetra.intelligentcouplet.bean.StatistyListReq;
import com.pelvetra.intelligentcouplet.bean.StatistyListResp;
import com.pelvetra.intelligentcouplet.bean.SubmitAuditTaskReq;
import com.pelvetra.intelligentcouplet.bean.Tasks;
import com.pelvetra.intelligentcouplet.bean.TasksReq;
import com.pelvetra.intelligentcouplet.bean.TeamDetailResp;
import com.pelvetra.intelligentcouplet.bean.TeamListReq;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.bean.UnReadMsgReq;
import com.pelvetra.intelligentcouplet.bean.UnReadMsgResp;
import com.pelvetra.intelligentcouplet.bean.UpdateLikeReq;
import com.pelvetra.intelligentcouplet.bean.UploadPicReq;
import com.pelvetra.intelligentcouplet.bean.UploadPicResp;
import com.pelvetra.intelligentcouplet.bean.UserAuthenticationBean;
import com.pelvetra.intelligentcouplet.bean.UserBean;
import com.pelvetra.intelligentcouplet.bean.UserPicReq;
import com.pelvetra.intelligentcouplet.bean.UserPicResp;
import com.pelvetra.intelligentcouplet.bean.UserReq;
import com.pelvetra.intelligentcouplet.bean.UserSignReq;
import com.pelvetra.intelligentcouplet.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.bean.VersionReq;
import com.pelvetra.intelligentcouplet.bean.WorkOrderActionInfoReq;
import com.pelvetra.intelligentcouplet.bean.WorkOrderFlowInfo;
import com.pelvetra.intelligentcouplet.bean.WorkOrderInfo;
import com.pelvetra.intelligentcouplet.bean.WorkOrderInfoReq;
import com.pelvetra.intelligentcouplet.bean.WorkTimeAnalysisResp;
import com.pelvetra.intelligentcouplet.bean.WorkingEquipmentListResp;
import com.pelvetra.intelligentcouplet.bean.WorkingHourReq;
import com.pelvetra.intelligentcouplet.bean.WorkingMaterialResp;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Nearly every method is a POST that carries a request object as its body, even when it only reads
 * data; the single GET, getSmartOrder3Authorization, has no body, as Retrofit requires for GET.
 * Several Java overloads share a name (getOrderList, getMaterialList, getPointList), so the type
 * of the body argument alone decides which endpoint a call reaches.
 */
public interface IIntelligentCoupletService {


    //app/validJpushAlias
    @POST("app/validJpushAlias")
    public Call<HttpResult<Object>> validJpushAlias(@Body Object object);


    /**
     * The body is a UserReq, and the LoginInfo payload is decoded from the data in the response.
     * The shown code does not show how the app keeps or reuses that result.
     */
    @POST("user/login")
    Call<HttpResult<LoginInfo>> loginIn(@Body UserReq userReq);

    /**
     * Both query values go on the URL and the PatrolReq goes in the body; for example type "1" and
     * tab "2" give order/page/app?type=1&tab=2. Retrofit leaves out a query parameter whose value
     * is null. This overload differs from the workingOrder/getOrderCount one only by its argument
     * list.
     */
    @POST("order/page/app")
    Call<HttpResult<PatrolItem>> getOrderList(@Query(value = "type") String type, @Query(value = "tab") String tab, @Body PatrolReq patrolReq);

    /**
     * Returns the same WorkOrderInfo type as getWorkOrderInfo, but the endpoint is selected by a
     * MsgWorkOrderInfoReq body rather than a WorkOrderInfoReq.
     */
    @POST("workingOrder/getMsgWorkInfo")
    Call<HttpResult<WorkOrderInfo>> getMsgWorkOrderInfo(@Body MsgWorkOrderInfoReq msgWorkOrderInfoReq);

    /**
     * WorkOrderInfoReq is also the body of getWorkActionList, so adding a field here changes both
     * requests.
     */
    @POST("workingOrder/getWorkInfo")
    Call<HttpResult<WorkOrderInfo>> getWorkOrderInfo(@Body WorkOrderInfoReq workOrderInfoReq);

    /**
     * The body is declared as Object, so the compiler accepts any value; its JSON shape depends on
     * the runtime object and the configured converter. The reply is decoded as HandleOrderResp.
     */
    @POST("workingOrder/actionWorkingOrder")
    Call<HttpResult<HandleOrderResp>> workingOrderAction(@Body Object object);

    /**
     * Shares ManReq with getTeamDetail; the two endpoints differ only in path and response type.
     */
    @POST("team/getCompleteUserList")
    Call<HttpResult<ManResp>> getMan(@Body ManReq tasksReq);

    /**
     * The same ManReq body posted to getCompleteUserInfo yields a TeamDetailResp instead of the
     * ManResp list.
     */
    @POST("team/getCompleteUserInfo")
    Call<HttpResult<TeamDetailResp>> getTeamDetail(@Body ManReq tasksReq);

    /**
     * Posts a ManListReq to user/frozenOrThawUser; the payload is typed Object, so callers get no
     * typed data back.
     */
    @POST("user/frozenOrThawUser")
    Call<HttpResult<Object>> getPersonList(@Body ManListReq manListReq);

    /**
     * 提交验收信息
     */
    @POST("order/complete/{orderId} ")
    Call<HttpResult<OrderCompleteResp>> completeOrder(@Path(value = "orderId") int orderId, @Body OrderCompleteReq workAcceptReq);

    /**
     * Sends PermissionsReq and decodes the reply into PermissionsResp.
     */
    @POST("power/getList")
    Call<HttpResult<PermissionsResp>> getPermissionsList(@Body PermissionsReq permissionsReq);

    /**
     * Posts a ModifyPersonalReq to user/modifyUserInfo; no typed payload is decoded from the
     * reply.
     */
    @POST("user/modifyUserInfo")
    Call<HttpResult<Object>> getUserInfo(@Body ModifyPersonalReq modifyPersonalReq);

    /**
     * Reads the current sign status as SignStatus; signInOrOut posts to the sibling user/userSign
     * endpoint.
     */
    @POST("user/getUserSign")
    Call<HttpResult<SignStatus>> getSignStatus(@Body QuerySignStatusReq querySignStatusReq);

    /**
     * UserSignReq carries the sign request; the SignInOrOut payload is the server's reply to it.
     */
    @POST("user/userSign")
    Call<HttpResult<SignInOrOut>> signInOrOut(@Body UserSignReq userSignReq);

    /**
     * Unlike most endpoints, the payload here is a bare JSON list, so the converter must find an
     * array of UserBean objects in the data.
     */
    @POST("user/getWorkUserList")
    Call<HttpResult<List<UserBean>>> getHandleManId(@Body HandleManReq handleManReq);

    /**
     * Posts only the shared BaseReq to user/quit, with no typed reply.
     */
    @POST("user/quit")
    Call<HttpResult<Object>> finishLogin(@Body BaseReq baseReq);

    //postType/getPostType
    @POST("postType/getPostType")
    Call<HttpResult<MaintainType>> getMaintainType(@Body MaintainTypeReq maintainTypeReq);

    /**
     * Uses the same MaintainTypeReq class as getMaintainType but posts to getPostItem and decodes
     * MaintainFourType.
     */
    @POST("postType/getPostItem")
    Call<HttpResult<MaintainFourType>> getMaintainTypeItems(@Body MaintainTypeReq maintainFourReq);

    /**
     * BlurPostReq is sent and the reply decodes into BlurPostResp.
     */
    @POST("postType/getBlurPostItemList")
    Call<HttpResult<BlurPostResp>> getBlurPostItemList(@Body BlurPostReq blurPostReq);

    /**
     * The path order/team/user is also used by getOrderTeamList; the same endpoint is decoded here
     * as TeamListResp from a TeamListReq body.
     */
    @POST("order/team/user")
    Call<HttpResult<TeamListResp>> getTeamUser(@Body TeamListReq teamListReq);


    /**
     * Posts a NoticeReq and decodes the reply as NoticeResp.
     */
    @POST("notice/getNewNotice")
    Call<HttpResult<NoticeResp>> getNotice(@Body NoticeReq noticeReq);

    /**
     * Returns UnReadMsgResp for an UnReadMsgReq body.
     */
    @POST("message/getUnreadCount")
    Call<HttpResult<UnReadMsgResp>> getUnreadCount(@Body UnReadMsgReq unReadMsgReq);

    /**
     * MessageReq is the body, MessageResp the decoded payload.
     */
    @POST("message/getList")
    Call<HttpResult<MessageResp>> getMessage(@Body MessageReq messageReq);

    /**
     * AllReadReq is the body; no typed payload comes back.
     */
    @POST("message/allRead")
    Call<HttpResult<Object>> allRead(@Body AllReadReq messageReq);

    /**
     * Marks one message through MsgOneReadReq, as opposed to allRead, which takes AllReadReq.
     */
    @POST("message/setRead")
    Call<HttpResult<Object>> setMsgRead(@Body MsgOneReadReq messageReq);


    /**
     * The payload is decoded as a list of MatterTypeSegment rather than a wrapper object.
     */
    @POST("postType/getList")
    Call<HttpResult<List<MatterTypeSegment>>> getMatterTypes(@Body MatterTypeReq reportTypeReq);

    /**
     * Needs nothing but the shared BaseReq and returns DepartmentListResp.
     */
    @POST("department/getAllList")
    Call<HttpResult<DepartmentListResp>> getAllDepartmentList(@Body BaseReq baseReq);

    /**
     * Sends ProjectReq to area/getList and decodes the payload into Project.
     */
    @POST("area/getList")
    Call<HttpResult<Project>> getProjectType(@Body ProjectReq baseReq);

    /**
     * SelectProjectReq is also the body of selectRole, so both requests send the same fields.
     */
    @POST("item/getItemList")
    Call<HttpResult<SelectProjectResp>> selectProject(@Body SelectProjectReq selectProjectReq);

    /**
     * Posts SelectAreaReq to area/getAreaList, a different path from the area/getList used by
     * getProjectType.
     */
    @POST("area/getAreaList")
    Call<HttpResult<SelectAreaResp>> selectArea(@Body SelectAreaReq selectAreaReq);

    /**
     * Reuses SelectProjectReq as its body, though the path is role/getList and the reply is
     * SelectRoleResp.
     */
    @POST("role/getList")
    Call<HttpResult<SelectRoleResp>> selectRole(@Body SelectProjectReq selectProjectReq);

    /**
     * Posts SelectSkillReq and decodes SelectSkillResp.
     */
    @POST("skill/getList")
    Call<HttpResult<SelectSkillResp>> selectSkill(@Body SelectSkillReq selectSkillReq);

    /**
     * Posts a QJWorkOrderReq to order/save/checkAccept; no typed payload is returned.
     */
    @POST("order/save/checkAccept")
    Call<HttpResult<Object>> saveQJWorkOrder(@Body QJWorkOrderReq qjWorkOrderReq);

    /**
     * Same path as getTeamUser; here the reply is parsed as OrderBeanResp from an OrderBeanReq
     * body, so the two methods can disagree if the server response changes.
     */
    @POST("order/team/user")
    Call<HttpResult<OrderBeanResp>> getOrderTeamList(@Body OrderBeanReq orderBeanReq);

    //    判断是否是物业公司
    @POST("user/getItemByDegree")
    Call<HttpResult<LocationProjects>> getLocationProjects(@Body LocationProjectReq locationProjectReq);

    //    上传用户头像
    @POST("user/modifyUserPic")
    Call<HttpResult<UserPicResp>> getUserPic(@Body UserPicReq userPicReq);

    //  查询是否有未处理的报事
    @POST("workingOrder/getOrderCount")
    Call<HttpResult<OrderListResp>> getOrderList(@Body OrderListReq tasksReq);

    /**
     * Posts TasksReq to workingOrder/myWork and decodes Tasks.
     */
    @POST("workingOrder/myWork")
    Call<HttpResult<Tasks>> getTasks(@Body TasksReq tasksReq);

    /**
     * The int id becomes a path segment, for example 42 gives order/beforeCheck/42, while BaseReq
     * is sent as the body.
     */
    @POST("order/beforeCheck/{id}")
    Call<HttpResult<QJWorkOrderDetailResp>> beforeCheck(@Path(value = "id") int id, @Body BaseReq baseReq);

    //    物品详情
    @POST("workingOrder/getWorkingMaterialOrder")
    Call<HttpResult<WorkingMaterialResp>> getMaterials(@Body MaterialsReq materialReq);

    /**
     * Shares MaterialsReq with getMaterials but asks the equipment-list endpoint, with
     * WorkingEquipmentListResp as the payload.
     */
    @POST("workingOrder/getWorkingEquipmentList")
    Call<HttpResult<WorkingEquipmentListResp>> getWorkEquipment(@Body MaterialsReq materialReq);

    //    取消派单
    @POST("cloudMaterial/deleteCancelOrder")
    Call<HttpResult<WorkingMaterialResp>> deleteCancelOrder(@Body CancelOrderReq cancelOrderReq);

    //    发送图片
    @POST("workingOrder/saveUploadFile")
    Call<HttpResult<List<CompletedFilesPathResp>>> saveUploadFile(@Body CompletedFilesPathReq completedFilesPathReq, @Query(value = "workingId") long workingId);

    //    查看图片
    @POST("workingOrder/getCompletedFilesPath")
    Call<HttpResult<List<CompletedFilesPathResp>>> getCompletedFilesPath(@Body CompletedFilesPathReq completedFilesPathReq);

    //    删除图片
    @POST("workingOrder/deleteFiles")
    Call<HttpResult<CompletedFilesPathResp>> deleteFiles(@Body CompletedFilesPathReq completedFilesPathReq);

    /**
     * Uses the same WorkOrderInfoReq as getWorkOrderInfo, so the same request identifies the order
     * for both its info and its action list.
     */
    @POST("workingOrder/getWorkActionList")
    Call<HttpResult<WorkOrderFlowInfo>> getWorkActionList(@Body WorkOrderInfoReq workOrderInfoReq);

    /**
     * The payload is typed Object, so a caller that needs fields must convert the decoded value
     * itself.
     */
    @POST("workingOrder/getWorkActionInfo")
    Call<HttpResult<Object>> getWorkActionInfo(@Body WorkOrderActionInfoReq workOrderActionInfoReq);

    //    处理审核的详情
    @POST("workingOrder/getOrderVerifyInfo")
    Call<HttpResult<OrderAuditInfo>> getOrderAuditInfo(@Body OrderAuditInfoReq orderAuditInfoReq);

    //    查看实时间的工单
    @POST("workingOrder/getWorkList")
    Call<HttpResult<OrderSetResp>> getOrderSet(@Body OrderSetReq orderSetReq);

    //    设置返还积分
    @POST("user/savePointInfo")
    Call<HttpResult> savePointInfo(@Body SavePointInfoReq savePointInfoReq);

    /**
     * WorkingHourReq in, ManHourInfoSetResp out.
     */
    @POST("workingHours/getList")
    Call<HttpResult<ManHourInfoSetResp>> getWorkingHoursInfo(@Body WorkingHourReq workingHourReq);

    //    查看积分操作的记录
    @POST("point/getPointPage")
    Call<HttpResult<IntegralInfoSetResp>> getIntegralInfo(@Body IntegralInfoReq integralInfoReq);

    //    查看个人信息
    @POST("user/getMemberDetails")
    Call<HttpResult<PersonalDetails>> getPersonalDetails(@Body PersonalReq personalReq);

    /**
     * Posts RealWorkTimeReq to workingOrder/getActualHours and decodes RealWorkTimeResp.
     */
    @POST("workingOrder/getActualHours")
    Call<HttpResult<RealWorkTimeResp>> getRealWorKTime(@Body RealWorkTimeReq realWorkTimeReq);


    //  用户分享码
    @POST("user/getShareCode")
    Call<HttpResult<String>> getShareCode(@Body BaseReq baseReq);

    //  查询用户状态
    @POST("messageOrNo/getState")
    Call<HttpResult<PersonalSettingsResp>> getState(@Body PersonalSettingsReq personalSettingsReq);

    //  修改消息推送状态
    @POST("messageOrNo/updateSysState")
    Call<HttpResult<PersonalSettingsResp>> updateSysState(@Body PersonalSettingsReq personalSettingsReq);

    //  修改声音推送状态
    @POST("messageOrNo/updateSoundState")
    Call<HttpResult<PersonalSettingsResp>> updateSoundState(@Body PersonalSettingsReq personalSettingsReq);

    //    客户端版本
    @POST("app/getversions")
    Call<HttpResult<VersionInfo>> getVersion(@Body VersionReq versionReq);

    /**
     * KnowledgeReq selects the page of knowledge items decoded into KnowledgeResp.
     */
    @POST("Knowledge/getList")
    Call<HttpResult<KnowledgeResp>> getKnowledge(@Body KnowledgeReq knowledgeReq);

    //    知识库类型
    @POST("Knowledge/getTag")
    Call<HttpResult<List<KnowledgeType>>> getKnowledgeTag(@Body BaseReq baseReq);

    //    知识点赞
    @POST("Knowledge/updateLike")
    Call<HttpResult<Object>> updateLike(@Body UpdateLikeReq updateLikeReq);


    //    查询业主信息
    @POST("erp/getCustList")
    Call<HttpResult<SelCusRoomInfo>> getCusRoomInfo(@Body ProprietorReq proprietorReq);

    /**
     * Unlike getCusRoomInfo, the owner data arrives as a plain String payload; any parsing of that
     * text is left to the caller.
     */
    @POST("fhh/custRoomInfo/getOwnerInfo")
    Call<HttpResult<String>> getOwnerInfo(@Body OwnerInfoReq ownerInfoReq);

    //    查询地址
    @POST("serverAddress/getAddresses")
    Call<HttpResult<List<NewAddress>>> getNewAddress(@Body NewAddressReq newAddressReq);

    /**
     * Posts EquipmentTypesReq and decodes EquipmentTypeList.
     */
    @POST("serverAddress/getEquipmentTypes")
    Call<HttpResult<EquipmentTypeList>> getEquipmentTypesList(@Body EquipmentTypesReq equipmentTypesReq);

    //    查询设备列表
    @POST("serverAddress/getEquipmentList")
    Call<HttpResult<EquipmentListResp>> getEquipmentList(@Body EquipmentListReq equipmentListReq);

    /**
     * Same serverAddress prefix as getEquipmentList, but the getEquipmentList2 path takes
     * EquipmentList2Req and decodes EquipmentNameList.
     */
    @POST("serverAddress/getEquipmentList2")
    Call<HttpResult<EquipmentNameList>> getEquipmentNameList(@Body EquipmentList2Req equipmentListReq);

    /**
     * Distinct from getNewAddress: serverAddress/getList returns an Addresses wrapper, while
     * getAddresses returns a bare list.
     */
    @POST("serverAddress/getList")
    Call<HttpResult<Addresses>> getAddress(@Body AddressReq addressReq);

    //    提交报事
    @POST("workingOrder/bespeak")
    Call<HttpResult<Object>> getBespeak(@Body BespeakReq bespeakReq);

    //    查询物品
    @POST("Materiel/getUseMateriel")
    Call<HttpResult<MaterialResp>> getMaterialList(@Body MaterialReq materialReq);

    //    查询验算物料物料
    @POST("Materiel/getMaterielList")
    Call<HttpResult<MaterialStoreHouse>> getMaterialList(@Body MaterialStoreHouseReq materialStoreHouseReq);

    //    查询验算物料物料
    @POST("Materiel/getMaterielType")
    Call<HttpResult<MaterialStoreHouse>> getMaterialTypeList(@Body MaterialStoreHouseReq materialStoreHouseReq);

    //    查询验算物料物料
    @POST("Materiel/getMaterielDB")
    Call<HttpResult<MaterialStoreHouse>> getMaterialStoreHouseList(@Body MaterialStoreHouseReq materialStoreHouseReq);

    /**
     * Posts GoMatterReq to workingOrder/send; no typed payload is decoded.
     */
    @POST("workingOrder/send")
    Call<HttpResult<Object>> goMatter(@Body GoMatterReq goMatterReq);

    /**
     * SpecialAuditReq is the body; the reply has no typed payload.
     */
    @POST("workingOrder/specialAudit")
    Call<HttpResult<Object>> specialAudit(@Body SpecialAuditReq specialAuditReq);

    //    统计工单
    @POST("bi/baseinfo")
    Call<HttpResult<MonthOrderInfo>> statisticsOrders(@Body BaseInfoReq baseInfoReq);

    //    编码语
    @POST("dict/getSelItem")
    Call<HttpResult<List<GetSelItemResp>>> getSelItem(@Body GetSelItemReq getSelItemReq);

    /**
     * The picture is sent inside the UploadPicReq JSON body, not as a multipart part, and the
     * result decodes into UploadPicResp.
     */
    @POST("common/upload")
    Call<HttpResult<UploadPicResp>> uploadPic(@Body UploadPicReq uploadPicReq);

    /**
     * OrderMaterialsConfirmReq in, OrderMaterialsConfirmResp out.
     */
    @POST("Materiel/materialConfirm")
    Call<HttpResult<OrderMaterialsConfirmResp>> materialConfirm(@Body OrderMaterialsConfirmReq orderMaterialsConfirmReq);

    /**
     * Third getMaterialList overload; passing an OrderWaitConfirmMaterialsReq is what routes a
     * call to this endpoint instead of the other two.
     */
    @POST("Materiel/getOrderWaitConfirmMaterials")
    Call<HttpResult<OrderWaitConfirmMaterialsResp>> getMaterialList(@Body OrderWaitConfirmMaterialsReq orderWaitConfirmMaterialsReq);

    /**
     * Posts DefaultPostItemReq to workingOrder/getPosttypeItem and decodes DefaultPostResp.
     */
    @POST("workingOrder/getPosttypeItem")
    Call<HttpResult<DefaultPostResp>> getDefaultPostItemList(@Body DefaultPostItemReq defaultPostItemReq);

    //    查询默认维修类型列表(四级的维修类型)
    @POST("postType/getPostItemList")
    Call<HttpResult<ServerContentResp>> getServerContent(@Body ServerContentReq serverContentReq);

    /**
     * The parameter is named workTimeAnalysisReq but its type is StatistyListReq, and the reply
     * decodes as StatistyListResp.
     */
    @POST("bi/workbench/workTimeDetail/list")
    Call<HttpResult<StatistyListResp>> getDayWorkTimeDetail(@Body StatistyListReq workTimeAnalysisReq);


    /**
     * BaseInfoReq is the body here and for statisticsOrders and getWorkTimeAnalysis; this one
     * returns a bare list of MonthWorkTimeDetailResp.
     */
    @POST("bi/workbench/workTimeDetail/statisty")
    Call<HttpResult<List<MonthWorkTimeDetailResp>>> getMonthWorkTimeDetail(@Body BaseInfoReq baseInfoReq);

    /**
     * Shares BaseInfoReq with the other bi endpoints; the payload is a list of
     * WorkTimeAnalysisResp.
     */
    @POST("bi/workbench/workTimeAnalysis")
    Call<HttpResult<List<WorkTimeAnalysisResp>>>
    getWorkTimeAnalysis(@Body BaseInfoReq baseInfoReq);

    /**
     * The only GET and the only method with no arguments; the authorization value comes back as a
     * String payload.
     */
    @GET("auth/getSmartOrder3Authorization")
    Call<HttpResult<String>> getSmartOrder3Authorization();


    /**
     * Returns the same MaterialStoreHouse type as the Materiel list queries, from a CheckStockReq
     * body.
     */
    @POST("Materiel/checkStock")
    Call<HttpResult<MaterialStoreHouse>> checkStock(@Body CheckStockReq checkStockReq);

    /**
     * The id fills the {id} segment, for example 7 gives order/dispatch/7. HttpResult is used
     * without a type argument, so no payload type is bound for the converter.
     */
    @POST("order/dispatch/{id}")
    Call<HttpResult> submitAuthOrderDispatch(@Path(value = "id") int id, @Body OrderDispatchReq
            orderDispatchReq);

    /**
     * 提交认证
     */
    @POST("user/authentication")
    Call<HttpResult<Object>> submitAuthentication(@Body UserAuthenticationBean authenticationBean);

    /**
     * 找回密码
     */
    @POST("user/findPassword")
    Call<HttpResult<Object>> findPassword(@Body RegisterReq info);

    /**
     * 注册
     */
    @POST("user/register")
    Call<HttpResult<Object>> register(@Body RegisterReq info);

    /**
     * 获取短信验证码
     */
    @POST("user/sendCode")
    Call<HttpResult<SmsCode>> getSmsCode(@Body GSmsCodeReq gSmsCodeReq);

    /**
     * 修改密码
     */
    @POST("user/modifyPassword")
    Call<HttpResult<Object>> modifyPassword(@Body ModifyPwdReq modifyPwdReq);

    /**
     * 提交审核任务
     */
    @POST("order/auditTask/execute/{id}")
    Call<HttpResult<Object>> submitAuditTask(@Path(value = "id") int id, @Body SubmitAuditTaskReq req);

    /**
     * 审核任务
     */
    @POST("order/auditTask/page/app")
    Call<HttpResult<AuditOrderResp>> getAuditTaskList(@Query("tab") String tab, @Body IntegralInfoReq integralInfoReq);

    /**
     * 审核任务明细
     */
    @POST("order/auditTask/{id}")
    Call<HttpResult<List<OrderAuditTaskDetailsResp>>> getPointList(@Path(value = "id") int id, @Body
            BaseReq baseReq);

    /**
     * 审核任务明细
     */
    @POST("order/auditTask/detail/{id}")
    Call<HttpResult<OrderAuditTaskDetailsComplete>> getPointListDetail(@Path(value = "id") int id, @Body
            BaseReq baseReq);

    /**
     * PointUpdateReq is also the body of pointUpdate; here no id is put in the path.
     */
    @POST("patrol/fetchPoint")
    Call<HttpResult<Object>> fetchPoint(@Body PointUpdateReq req);

    /**
     * Same PointUpdateReq as fetchPoint, with the point id as a path segment, for example 3 gives
     * patrol/point/update/3.
     */
    @POST("patrol/point/update/{id}")
    Call<HttpResult<Object>> pointUpdate(@Path(value = "id") int id, @Body PointUpdateReq req);

    /**
     * Only the point id in the path selects what is deleted; the body is just the shared BaseReq.
     */
    @POST("patrol/point/delete/{id}")
    Call<HttpResult<Object>> pointDelete(@Path(value = "id") int id, @Body BaseReq req);

    /**
     * PointListPageReq in, PointListBean out.
     */
    @POST("patrol/point/listPage")
    Call<HttpResult<PointListBean>> getPointListPage(@Body PointListPageReq req);

    /**
     * orderId is a boxed Long; Retrofit throws IllegalArgumentException for a null path value, so
     * callers must pass a non-null id.
     */
    @POST("order/point/{orderId}")
    Call<HttpResult<Object>> markPatrolPoint(@Path(value = "orderId") Long orderId, @Body PatrolPointReq req);

    /**
     * This overload takes a raw okhttp3 RequestBody, which Retrofit sends as is without the JSON
     * converter, so the caller builds the content and media type. The Long orderId must be
     * non-null, as for markPatrolPoint.
     */
    @POST("order/getPointList/{orderId}")
    Call<HttpResult<List<PatrolPosItem>>> getPointList(@Path(value = "orderId") Long orderId,
                                                       @Body okhttp3.RequestBody requestBody);

    /**
     * ApplyDutyReq is posted and ApplyDutyResp decoded.
     */
    @POST("workingOrder/applyDuty")
    Call<HttpResult<ApplyDutyResp>> applyDuty(@Body ApplyDutyReq applyDutyReq);

    /**
     * 工单派遣
     */
    @POST("order/auditTask/classify/dispatch")
    Call<HttpResult<Object>> dispatchAuditTask(@Body DispatchAuditTaskReq req);

    /**
     * 审核任务分类
     */
    @POST("order/auditTask/classify/list")
    Call<HttpResult<AuditTaskList>> getAuditTaskClassifyList(@Body AuditTaskClassifyListReq req);

    /**
     * Posts ReleaseRecordReq to temporary/add; no typed payload.
     */
    @POST("temporary/add")
    Call<HttpResult<Object>> addReleaseRecord(@Body ReleaseRecordReq req);

    //填写表抄表
    @POST("meter/addMeterParams")
    Call<HttpResult<Object>> addMeterParams(@Body MaterReadingModel req);

    /**
     * SingleReq in, SingleReportList out, from the publicIncome endpoint.
     */
    @POST("publicIncome/getPulicIncomeUseItemList")
    Call<HttpResult<SingleReportList>> getSingle(@Body SingleReq singleReq);

    /**
     * 有偿服务支付
     */
    @POST("payment/paidService/pay")
    Call<HttpResult<PayOrder>> payOrder(@Body PayOrderReq payOrderReq);

    /**
     * 查询支付结果
     */
    @POST("payment/paidService/query")
    Call<HttpResult<PayResult>> queryPayResult(@Body PayQueryReq payQueryReq);

    /**
     * 问题反馈
     */
    @POST("ReportProblem/save")
    Call<HttpResult<Object>> reportProblem(@Body ProblemFeedBackReq problemFeedBackReq);
}
