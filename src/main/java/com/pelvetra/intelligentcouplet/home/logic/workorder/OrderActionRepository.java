package com.pelvetra.intelligentcouplet.home.logic.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentItem;
import com.pelvetra.intelligentcouplet.main.data.bean.BaseHandleReq;
import com.pelvetra.intelligentcouplet.main.data.bean.FileBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionAuditing;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionCancel;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionCompleteAndSuggest;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionSinglePin;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionStartHandle;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderTransferReq;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.util.upload.UploadManager;
import com.byd.lib_base.project.ProjectSelection;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a work-order action (workingOrder/actionWorkingOrder): the attachments are uploaded first
 * and put on the request, the reply is posted under the event code of the action.
 */
public class OrderActionRepository {
    protected final Context context;

    public OrderActionRepository(Context context) {
        this.context = context;
    }

    /** Event code each action's reply is posted under. */
    public static int eventCodeOf(int actionId) {
        switch (actionId) {
            case 1:
            case 2:
            case 3:
                return MsgConstant.HANDLE_ORDER_RESULT;
            case 4:
                return MsgConstant.SEND_SINGLE_COMMIT;
            case 5:
                return MsgConstant.MATERIAL_LAOCK;
            case 6:
                return MsgConstant.START_HANDLE;
            case 7:
                return MsgConstant.COMPLETE_ORDER_SURE;
            case 8:
                return MsgConstant.SINGLE_PIN;
            case 9:
            case 30:
            case 41:
            case 51:
                return MsgConstant.ORDER_AUDITING_COMMIT;
            case 10:
                return MsgConstant.MATERIAL;
            case 12:
                return MsgConstant.CANDEL_ORDER;
            case 13:
                return MsgConstant.GET_SUGGEST_RESULT;
            case 15:
                return 4632;
            default:
                return -1;
        }
    }

    public void submitSinglePin(int actionId, int workId, OrderActionSinglePin req, List<String> attachmentList) {
        submitAction(actionId, workId, req, attachmentList);
    }

    /** Uploads the attachments (if any), puts them on the request and sends the action. */
    public void submitAction(final int actionId, final int workId, final Object req, List<String> attachmentList) {
        if (attachmentList == null || attachmentList.isEmpty()) {
            submitAction(actionId, workId, req);
            return;
        }
        UploadManager.getInstance().uploadFiles(attachmentList, new UploadCallback<AttachmentItem>() {
            @Override
            public void onSuccess(AttachmentItem result) {
                if (result == null) {
                    post(actionId, null);
                    return;
                }
                setAttachment(req, toBean(result));
                submitAction(actionId, workId, req);
            }

            @Override
            public void onFailure(String code, String message) {
                post(actionId, null);
            }
        });
    }

    /** Sends the action: the caller's request with the login, action, order and project filled in. */
    public void submitAction(final int actionId, final int workId, Object req) {
        LoginInfo loginInfo = MyApplication.getInstance() == null ? null : MyApplication.getInstance().loginInfo;
        if (req == null || loginInfo == null) {
            post(actionId, null);
            return;
        }
        Object body = req;
        if (req instanceof BaseHandleReq) {
            BaseHandleReq handleReq = (BaseHandleReq) req;
            handleReq.setUserid(loginInfo.getId());
            handleReq.setToken(loginInfo.getToken());
            handleReq.setActionId(actionId);
            handleReq.setWorkId(workId);
            handleReq.setItemId(ProjectSelection.getItemId());
        } else {
            // a request that carries no order fields of its own (e.g. the cancel form) still has to
            // name the order and the action
            JsonElement tree = new Gson().toJsonTree(req);
            JsonObject json = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
            json.addProperty("token", loginInfo.getToken());
            json.addProperty("userid", loginInfo.getId());
            json.addProperty("actionId", actionId);
            json.addProperty("workId", workId);
            json.addProperty("itemId", ProjectSelection.getItemId());
            body = json;
        }
        ApiManager.getInstance().getApiService().workingOrderAction(body).enqueue(new ApiCallback<HandleOrderResp>() {
            @Override
            public void onSuccess(HttpResult<HandleOrderResp> result) {
                if (result != null) {
                    HandleOrderResp resp = new HandleOrderResp();
                    resp.setActionId(actionId);
                    resp.setWorkId(workId);
                    result.data = resp;
                }
                post(actionId, result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                post(actionId, null);
            }
        });
    }

    private void post(int actionId, HttpResult<?> result) {
        EventBusHelper.getInstance().post(EventMessage.create(eventCodeOf(actionId), result));
    }

    public static AttachmentBean toBean(AttachmentItem item) {
        AttachmentBean bean = new AttachmentBean();
        bean.setImg(paths(item.getImg()));
        bean.setFile(paths(item.getFile()));
        bean.setVideo(paths(item.getVideo()));
        bean.setAudio(paths(item.getAudio()));
        bean.setOther(paths(item.getOther()));
        return bean;
    }

    private static List<String> paths(List<FileBean> files) {
        List<String> list = new ArrayList<>();
        if (files != null) {
            for (FileBean f : files) {
                list.add(f.getFilePath());
            }
        }
        return list;
    }

    private static void setAttachment(Object req, AttachmentBean bean) {
        if (req instanceof OrderTransferReq) {
            ((OrderTransferReq) req).setAttachment(bean);
        } else if (req instanceof OrderAcitonSendSing) {
            ((OrderAcitonSendSing) req).setAttachment(bean);
        } else if (req instanceof OrderActionSinglePin) {
            ((OrderActionSinglePin) req).setAttachment(bean);
        } else if (req instanceof OrderActionStartHandle) {
            ((OrderActionStartHandle) req).setAttachment(bean);
        } else if (req instanceof OrderActionComplete) {
            ((OrderActionComplete) req).setAttachment(bean);
        } else if (req instanceof OrderActionCompleteAndSuggest) {
            ((OrderActionCompleteAndSuggest) req).setAttachment(bean);
        } else if (req instanceof OrderActionAuditing) {
            ((OrderActionAuditing) req).setAttachment(bean);
        } else if (req instanceof OrderActionCancel) {
            ((OrderActionCancel) req).setAttachment(bean);
        }
    }
}
