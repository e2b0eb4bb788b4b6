package com.pelvetra.intelligentcouplet.home.presenter.patrol;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.home.presenter.audit.OrderAuditPresenter;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolPosItem;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.HashMap;
import java.util.List;

/**
 * A patrol order (the older PatrolController): its points (4464), a point marked where the user
 * stands (4465 with a map of code, id and msg; null on failure), the order completed (4452).
 */
public class PatrolPresenter extends OrderAuditPresenter {

    public PatrolPresenter(Context context) {
        super(context);
    }

    public void getPatrolDetail(long orderId) {
        ApiManager.getInstance().getApiService().simplePatrolPoints(orderId, OrderRequest.body())
                .enqueue(OrderRequest.<List<PatrolPosItem>>post(MsgConstant.PATROL_POS_LIST, null));
    }

    public void scanPoint(long orderId, String lat, String lon, final long pointId) {
        ApiManager.getInstance().getApiService().simpleMarkPoint(orderId,
                OrderRequest.body("id", pointId, "pointOutLatitude", lat, "pointOutLongitude", lon))
                .enqueue(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        HashMap<String, Object> map = new HashMap<>();
                        if (result != null) {
                            map.put("code", result.status);
                            map.put("id", pointId);
                            map.put("msg", result.msg);
                        }
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PATROL_POS_OPERATE, map));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.PATROL_POS_OPERATE, null));
                    }
                });
    }

    public void commitPatrol(int orderId, String suggestion, List<String> attachmentList) {
        completeOrder(orderId, suggestion, attachmentList);
    }
}
