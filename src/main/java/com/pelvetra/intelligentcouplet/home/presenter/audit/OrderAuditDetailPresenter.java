package com.pelvetra.intelligentcouplet.home.presenter.audit;

import android.content.Context;
import android.text.TextUtils;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAuditTaskDetailsResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Audit task of an order (simple-order audits): its details (event 4454), its check points
 * (event 4450) and the audit result with attachments (event 4451). Every event carries the
 * HttpResult, or null when logged out or when the call failed.
 */
public class OrderAuditDetailPresenter {
    private final Context context;

    public OrderAuditDetailPresenter(Context context) {
        this.context = context;
    }

    private static Map<String, Object> tokenReq() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().loginInfo.getToken());
        return map;
    }

    private static <T> ApiCallback<T> poster(final int code) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(HttpResult<T> result) {
                EventBusHelper.getInstance().post(EventMessage.create(code, result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(code, null));
            }
        };
    }

    public void requestOrderAuditDetails(int id) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ORDERAUDIT_DETAIL, null));
            return;
        }
        ApiManager.getInstance().getApiService().getAuditTaskDetail(id, tokenReq())
                .enqueue(OrderAuditDetailPresenter.<OrderAuditTaskDetailsComplete>poster(MsgConstant.ORDERAUDIT_DETAIL));
    }

    public void loadTaskDetails(int id) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ORDERAUDIT_DETAILS, null));
            return;
        }
        ApiManager.getInstance().getApiService().getAuditTaskPoints(id, tokenReq())
                .enqueue(OrderAuditDetailPresenter.<List<OrderAuditTaskDetailsResp>>poster(MsgConstant.ORDERAUDIT_DETAILS));
    }

    public void submitAudit(final int id, boolean qualified, boolean createNewOrder, List<String> fileList, String desc) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SUBMIT_AUDITTASK, null));
            return;
        }
        final Map<String, Object> req = tokenReq();
        req.put("isPassed", qualified ? 1 : 0);
        req.put("isCreateNewOrder", createNewOrder ? 1 : 0);
        req.put("description", TextUtils.isEmpty(desc) ? "" : desc);
        if (fileList == null || fileList.isEmpty()) {
            send(id, req);
            return;
        }
        UploadManager.getInstance().uploadFiles(fileList, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result == null) {
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SUBMIT_AUDITTASK, null));
                    return;
                }
                req.put("attachment", OrderActionRepository.toBean(result));
                send(id, req);
            }

            @Override
            public void onFailure(String code, String message) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SUBMIT_AUDITTASK, null));
            }
        });
    }

    private void send(int id, Map<String, Object> req) {
        ApiManager.getInstance().getApiService().submitAuditTask(id, req).enqueue(OrderAuditDetailPresenter.<Object>poster(MsgConstant.SUBMIT_AUDITTASK));
    }
}
