package com.pelvetra.intelligentcouplet.home.presenter.audit;

import android.content.Context;
import android.text.TextUtils;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.home.presenter.workorder.WorkOrderAuditPresenter;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionAuditing;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;
import com.pelvetra.intelligentcouplet.module_common.widget.FilterMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Audits: the work-order audit screen (audit information 4177, dictionary items 4386, the audit
 * action 9 with reply 4176) and the simple-order audit tasks (task lists under the request's own
 * event code, paging, completion 4452).
 */
public class OrderAuditPresenter extends WorkOrderAuditPresenter {
    /** All tasks come in one page; the screen pages them itself. */
    private static final int MAXIMUM = 10000;

    public OrderAuditPresenter(Context context) {
        super(context);
    }

    // ---- work-order audit ----

    public void loadOrderInfo(int workId) {
        getAuditInfo(workId);
    }

    public void loadPostItems(String pid) {
        getSelItems(pid);
    }

    public void submitAuditAction(int actionId, int workId, OrderActionAuditing req) {
        submitAudit(actionId, workId, req);
    }

    public void submitAuditAction(int actionId, int workId, OrderActionAuditing req, List<String> attachmentList) {
        submitAuditWithAttachments(actionId, workId, req, attachmentList);
    }

    // ---- simple-order audit tasks ----

    /**
     * Tasks of the order: tab 0 = all tasks, else the user's own; isExecuted 2 = default (not done),
     * 1 = software rectification, 0 = not done on top; the reply is posted under eventCode.
     */
    private void loadTasks(int tab, int taskClassify, int isExecuted, int orderId, String content, final int eventCode) {
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        Map<String, Object> req = new HashMap<>();
        req.put("token", MyApplication.getInstance().loginInfo.getToken());
        req.put("userid", MyApplication.getInstance().loginInfo.getId());
        req.put("dataId", 0);
        req.put("pageSize", MAXIMUM);
        req.put("isExecuted", isExecuted);
        if (!TextUtils.isEmpty(content)) {
            req.put("content", content);
        }
        req.put("taskClassify", taskClassify);
        req.put("orderId", orderId);
        HttpResultHandler.post(ApiManager.getInstance().getApiService()
                .getAuditTaskList(tab == 0 ? "all" : "personal", req), eventCode);
    }

    /** Sort menu item 1: tasks not done on top. */
    public void queryAllTasks(int taskType, int orderId, String keyword, int eventCode) {
        loadTasks(taskType, 0, 0, orderId, keyword, eventCode);
    }

    /** Sort menu item 0: the default order. */
    public void queryTasks(int taskType, int orderId, String keyword, int eventCode) {
        loadTasks(taskType, 0, 2, orderId, keyword, eventCode);
    }

    /** The sort menu of all tasks: default order, not done on top (a tap reloads the list: 4448). */
    public FilterMenu createAllTasksMenu(final FilterMenu.FilterMenuListener listener) {
        return menu(new String[]{"默认排序", "未完成置顶"}, listener);
    }

    /** The classification menu of the user's tasks (a tap reloads the list: 4448). */
    public FilterMenu createMyTasksMenu(final FilterMenu.FilterMenuListener listener) {
        return menu(new String[]{"全部", "客服", "绿化", "工程", "物管", "保洁", "装修"}, listener);
    }

    private FilterMenu menu(String[] names, final FilterMenu.FilterMenuListener listener) {
        int[] indexes = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            indexes[i] = i;
        }
        return new FilterMenu(context, names, indexes, new FilterMenu.FilterMenuListener() {
            @Override
            public void onMenuItemClick(FilterMenu filterMenu, int value, int position) {
                listener.onMenuItemClick(filterMenu, value, MsgConstant.AUDITTASK);
            }
        });
    }

    /** By classification: menu index 0 = all, then 客服, 绿化, 工程, 物管, 保洁, 装修. */
    public void queryMyTasks(int taskType, int menuIndex, int orderId, String keyword, int eventCode) {
        loadTasks(taskType, menuIndex, 2, orderId, keyword, eventCode);
    }

    public void searchTasks(int taskType, int orderId, String keyword) {
        loadTasks(taskType, 0, 2, orderId, keyword, 4480);
    }

    /** Pages needed for the tasks at the page size given (0 when there are none). */
    public int getPageCount(AuditOrderResp resp, int pageSize) {
        if (resp == null || resp.getTaskList() == null || resp.getTaskList().isEmpty()) {
            return 0;
        }
        int size = resp.getTaskList().size();
        return size / pageSize + (size % pageSize > 0 ? 1 : 0);
    }

    /** The tasks of one page (ten a page, zero-based); null when there are no tasks. */
    public List<AuditOrderResp.TaskListBean> getPageTasks(int page, AuditOrderResp resp) {
        if (resp == null || resp.getTaskList() == null || resp.getTaskList().isEmpty()) {
            return null;
        }
        List<AuditOrderResp.TaskListBean> all = resp.getTaskList();
        List<AuditOrderResp.TaskListBean> list = new ArrayList<>();
        int max = Math.min((page + 1) * 10, all.size());
        for (int i = page * 10; i < max; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** Completes the order (order/complete/{id}) with a description and attachments: event 4452. */
    public void completeOrder(final int orderId, final String desc, List<String> attachmentList) {
        if (MyApplication.getInstance().loginInfo == null) {
            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.COMPLETE_ORDER, null));
            return;
        }
        final Map<String, Object> req = new HashMap<>();
        req.put("token", MyApplication.getInstance().loginInfo.getToken());
        req.put("description", desc);
        if (attachmentList == null || attachmentList.isEmpty()) {
            complete(orderId, req);
            return;
        }
        UploadManager.getInstance().uploadFiles(attachmentList, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result == null) {
                    EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.COMPLETE_ORDER, null));
                    return;
                }
                req.put("attachment", OrderActionRepository.toBean(result));
                complete(orderId, req);
            }

            @Override
            public void onFailure(String code, String message) {
                EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.COMPLETE_ORDER, null));
            }
        });
    }

    private void complete(int orderId, Map<String, Object> req) {
        HttpResultHandler.post(ApiManager.getInstance().getApiService().completeOrder(orderId, req), MsgConstant.COMPLETE_ORDER);
    }

    /** The screen is going away: nothing is kept that refers to it. */
    public void detachView() {
    }
}
