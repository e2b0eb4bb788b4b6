package com.pelvetra.intelligentcouplet.home.presenter.order;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderDispatchReq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;

import java.util.List;
import java.util.Map;

/**
 * Dispatching simple orders (the older OrderController's calls): the team of a skill (4441), the
 * order handed to a handler (4449), audit-task classifications handed to a handler (4489).
 */
public class OrderPresenter {
    private final Context context;

    public OrderPresenter(Context context) {
        this.context = context;
    }

    /** The team that may take the order: event 4441 with HttpResult&lt;OrderBeanResp&gt;, null on failure. */
    public void getTeamList(int skillId) {
        Map<String, Object> body = OrderRequest.body("skillId", skillId, "projectId", ProjectSelection.getProjectId(),
                "serviceClassify", 0, "actionId", 0, "posttypeId", 0);
        ApiManager.getInstance().getApiService().simpleOrderTeam(body).enqueue(OrderRequest.<OrderBeanResp>post(MsgConstant.ORDER_TEAM, null));
    }

    public void loadTeamList(int skillId) {
        getTeamList(skillId);
    }

    /** The logged-in user when the team holds them (the last match), else null. */
    public OrderBeanResp.TeamListBean getDefaultMember(List<OrderBeanResp.TeamListBean> team) {
        OrderBeanResp.TeamListBean self = null;
        if (team != null && MyApplication.getInstance().loginInfo != null) {
            for (OrderBeanResp.TeamListBean member : team) {
                if (member.getUserId() == MyApplication.getInstance().loginInfo.getId()) {
                    self = member;
                }
            }
        }
        return self;
    }

    public OrderBeanResp.TeamListBean findDefaultMember(List<OrderBeanResp.TeamListBean> team) {
        return getDefaultMember(team);
    }

    /** Hands the order to the handler in req, the files uploaded first: event 4449 once. */
    public void dispatchOrder(final int workId, final OrderDispatchReq req, List<String> files) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.ORDER_DISPATCH, null));
            return;
        }
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        upload(files, MsgConstant.ORDER_DISPATCH, new Runnable() {
            @Override
            public void run() {
                ApiManager.getInstance().getApiService().simpleDispatchOrder(workId, req).enqueue(OrderRequest.<Object>post(MsgConstant.ORDER_DISPATCH, null));
            }
        }, req);
    }

    /** The classification names joined with "/"; null for none. */
    public String joinClassifyNames(List<AuditTaskList.ClassifyListBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("/");
            }
            sb.append(list.get(i).getTaskClassifyName());
        }
        return sb.toString();
    }

    /** Hands the order's tasks of the classifications to a handler, files uploaded first: event 4489. */
    public void dispatchTask(final String desc, final int orderId, final List<Integer> classifyIds, final int handlerId, List<String> files) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.AUDITTASK_DISPATCH, null));
            return;
        }
        final OrderDispatchReq holder = new OrderDispatchReq();
        upload(files, MsgConstant.AUDITTASK_DISPATCH, new Runnable() {
            @Override
            public void run() {
                Map<String, Object> body = OrderRequest.body("description", desc, "handlerId", handlerId,
                        "orderId", orderId, "taskClassify", classifyIds, "attachment", holder.getAttachment());
                ApiManager.getInstance().getApiService().simpleDispatchTask(body).enqueue(OrderRequest.<Object>post(MsgConstant.AUDITTASK_DISPATCH, null));
            }
        }, holder);
    }

    /** Runs send at once without files; else after the upload, with the attachment set on req. */
    private void upload(List<String> files, final int code, final Runnable send, final OrderDispatchReq req) {
        if (files == null || files.isEmpty()) {
            send.run();
            return;
        }
        UploadManager.getInstance().uploadFiles(files, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result == null) {
                    EventBusHelper.getInstance().post(EventMessage.create(code, null));
                    return;
                }
                req.setAttachment(OrderActionRepository.toBean(result));
                send.run();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                EventBusHelper.getInstance().post(EventMessage.create(code, null));
            }
        });
    }
}
