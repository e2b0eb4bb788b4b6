package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.DispatchController;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.home.controller.workorder.WorkOrderFlowController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.GoMatterReq;
import com.pelvetra.intelligentcouplet.main.data.bean.Typesbean;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.List;

/**
 * A work order's own data for the detail, create and equipment screens: its flow (4214) and one
 * step's details (4407), equipment types (4610) and names (4453), the materials and equipment of
 * the order (4614, 4616), a material refund (4617); reports go as DispatchController sends them.
 */
public class WorkOrderPresenter extends DispatchController {
    private final WorkOrderFlowController flowController;

    public WorkOrderPresenter(Context context) {
        super(context);
        flowController = new WorkOrderFlowController(context);
    }

    /** The order's steps: 4214 with HttpResult&lt;WorkOrderFlowInfo&gt;. */
    public void getWorkOrderFlowInfo(String workId) {
        flowController.getWorkActionList(workId);
    }

    /** One step's details: 4407 with List&lt;WorkOrderActionBean&gt;. */
    public void getWorkOrderAction(String actionRecordId, String workId, String orderStatus, boolean isTodo) {
        flowController.getWorkActionInfo(Integer.parseInt(actionRecordId));
    }

    /** Equipment types under parentId/typeId of a project: 4610 with HttpResult&lt;EquipmentTypeList&gt;. */
    public void getEquipmentTypeList(String parentId, String typeId, String projectCode) {
        ApiManager.getInstance().getApiService()
                .getEquipmentTypesList(OrderRequest.body("parentId", parentId, "typeId", typeId, "projectId", projectCode))
                .enqueue(OrderRequest.post(MsgConstant.EQUIPMENTTYPES, null));
    }

    /** Equipment of the chosen types at an address: 4453 with HttpResult&lt;EquipmentNameList&gt;. */
    public void getEquipmentNameList(String projectId, String postTypeId, String addressId, List<Typesbean> types) {
        ApiManager.getInstance().getApiService()
                .getEquipmentNameList(OrderRequest.body("projectId", projectId, "postTypeId", postTypeId,
                        "addressId", addressId, "typeIds", types))
                .enqueue(OrderRequest.post(MsgConstant.EQUIPMENTLIST, null));
    }

    /** Keeps the report as a draft (no network). */
    public void saveDraft(GoMatterReq req) {
        saveOffline(req);
    }

    /** Sends the report: 4130. */
    public void submitReport(GoMatterReq req) {
        submit(req);
    }

    /** The order's materials: 4614 with HttpResult&lt;WorkingMaterialResp&gt;. */
    public void loadWorkingMaterials(String workId) {
        ApiManager.getInstance().getApiService()
                .getWorkingMaterials(OrderRequest.body("workingId", workId, "workId", workId, "itemId", ProjectSelection.getProjectId()))
                .enqueue(OrderRequest.post(MsgConstant.WORK_MATERIAL, null));
    }

    /** The order's equipment: 4616 with HttpResult&lt;WorkingEquipmentListResp&gt;. */
    public void loadWorkingEquipments(String workId) {
        ApiManager.getInstance().getApiService()
                .getWorkingEquipments(OrderRequest.body("workingId", workId, "workId", workId))
                .enqueue(OrderRequest.post(MsgConstant.WORK_EQUIPMENT, null));
    }

    /** Tells the material screens to reload: 4624. */
    public void refreshMaterialList() {
        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH, null));
    }

    /** Withdraws a material refund: 4617. */
    public void cancelMaterialRefund(String workingId, String cancelStockNo, String cancelId) {
        ApiManager.getInstance().getApiService()
                .deleteCancelOrder(OrderRequest.body("workingId", workingId, "cancelStockNo", cancelStockNo, "cancelId", cancelId))
                .enqueue(OrderRequest.post(MsgConstant.CANCEK_ORDER, null));
    }

    /**
     * The order types a pre-intervention (QJ) order offers (home part's order-type screen): the
     * project's service types, answered as 4354 like loadReportTypes.
     */
    public void loadWorkOrderTypes() {
        loadReportTypes();
    }
}
