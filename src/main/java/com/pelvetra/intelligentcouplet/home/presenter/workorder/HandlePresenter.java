package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionStartHandle;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start of handling: the handle action (6, reply event 4150), the material shortage (5, event
 * 4201) and the stock check of the order's materials (event 4198 with the MaterialStoreHouse).
 */
public class HandlePresenter extends OrderActionRepository {

    public HandlePresenter(Context context) {
        super(context);
    }

    public void submitHandle(int actionId, int workId, OrderActionStartHandle req, List<String> attachmentList) {
        submitAction(actionId, workId, req, attachmentList);
    }

    public void submitMaterialLack(int actionId, int workId, OrderActionStartHandle req) {
        submitAction(actionId, workId, req);
    }

    /** Materials of the order with their stock (actionType 1 handling, 2 completing, 3 audit). */
    public void checkStock(int workId, int actionType) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.MATERIAL_SELECT_INFO, null));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userid", MyApplication.getInstance().loginInfo.getId());
        map.put("token", MyApplication.getInstance().loginInfo.getToken());
        map.put("workid", workId);
        map.put("actionType", actionType);
        ApiManager.getInstance().getApiService().checkStock(map).enqueue(new ApiCallback<MaterialStoreHouse>() {
            @Override
            public void onSuccess(HttpResult<MaterialStoreHouse> result) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.MATERIAL_SELECT_INFO, result == null ? null : result.data));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.MATERIAL_SELECT_INFO, null));
            }
        });
    }
}
