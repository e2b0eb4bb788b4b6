package com.pelvetra.intelligentcouplet.home.presenter.material;

import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderMaterialsConfirmResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderWaitConfirmMaterialsResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Materials of an order waiting for the handler's confirmation (event 4881) and their confirmation
 * (event 4882). Without a login the event is posted at once with null and nothing is sent.
 */
public class MaterialAuditPresenter {

    public void loadWaitConfirmMaterials(long workId) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS, null));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().loginInfo.getToken());
        map.put("workingId", workId);
        ApiManager.getInstance().getApiService().getOrderWaitConfirmMaterials(map)
                .enqueue(new MaterialLoader.Poster<OrderWaitConfirmMaterialsResp>(MsgConstant.GET_ORDER_WAIT_CONFIRM_MATERIALS));
    }

    public void confirmMaterials(long workId, String applyNos, String confirmDesc) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ORDER_MATERIALS_CONFIRM, null));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().loginInfo.getToken());
        map.put("workingId", workId);
        map.put("applyNos", applyNos);
        map.put("confirmDesc", confirmDesc);
        ApiManager.getInstance().getApiService().materialConfirm(map)
                .enqueue(new MaterialLoader.Poster<OrderMaterialsConfirmResp>(MsgConstant.ORDER_MATERIALS_CONFIRM));
    }
}
