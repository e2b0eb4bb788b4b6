package com.pelvetra.intelligentcouplet.message.presenter;

import android.content.Context;

import com.byd.lib_base.ResultCallback;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageReq;
import com.pelvetra.intelligentcouplet.main.data.bean.MessageResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message-centre requests. Outcomes go out on the event bus, with a null payload on any failure:
 * a message list 4213, the unread counts 4390, all read 4400 (one kind) or 4629 (type 0, every
 * kind), the message menu 24592, one message read from a menu page 24608.
 */
public class MessageCountHelper {

    /** Rows of a message page (a shorter page means no more data). */
    public static final int PAGE_SIZE = 20;

    private final Context context;

    public MessageCountHelper(Context context) {
        this.context = context;
    }

    /** 消息列表 of one kind, from the cursor lastId ("0" = first page). */
    public void getMessageList(String lastId, String type) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(MsgConstant.LOAD_MESSAGE, null);
            return;
        }
        MessageReq req = new MessageReq();
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setPageSize(String.valueOf(PAGE_SIZE));
        req.setDataId(lastId);
        req.setType(type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().msgList(req), MsgConstant.LOAD_MESSAGE);
    }

    /** 未读消息数及最新消息 */
    public void loadUnreadCount(int type) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(MsgConstant.UN_READ_MSG_COUNT, null);
            return;
        }
        Map<String, Object> body = tokenBody();
        body.put("type", type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().msgUnreadCount(body), MsgConstant.UN_READ_MSG_COUNT);
    }

    /** 全部已读: type 0 marks every kind read. */
    public void readAll(final int type) {
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        Map<String, Object> body = tokenBody();
        body.put("type", type);
        final int code = type == 0 ? 4629 : MsgConstant.MSGALLREAD_LOAD_AGAIN;
        HttpResultHandler.post(ApiManager.getInstance().getApiService().msgAllRead(body), code);
    }

    /** Marks one message read; the message tab then asks for its counts again (4629). */
    public static void readMessage(long messageId) {
        if (MyApplication.getInstance().loginInfo == null) {
            return;
        }
        ApiManager.getInstance().getApiService().msgSetRead(readBody(messageId)).enqueue(new ApiCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (result != null && result.isSuccess()) {
                    post(4629, result);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /** Marks one message of a menu page read (24608). */
    public void readMenuMessage(long messageId) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(24608, null);
            return;
        }
        HttpResultHandler.post(ApiManager.getInstance().getApiService().msgSetRead(readBody(messageId)), 24608);
    }

    /** 消息菜单 */
    public void loadMessageMenu(int type) {
        if (MyApplication.getInstance().loginInfo == null) {
            post(24592, null);
            return;
        }
        Map<String, Object> body = tokenBody();
        body.put("type", type);
        HttpResultHandler.post(ApiManager.getInstance().getApiService().msgMenu(body), 24592);
    }

    /**
     * One page of a menu tab: the tab's statusInfo and the filter values (key -> value) go with
     * the cursor. The answer (null on failure) goes to the asking page only, on the main thread.
     */
    public void loadMenuMessages(String statusInfo, Map<String, String> filters, String lastId,
                                 final ResultCallback<HttpResult<MessageResp>> callback) {
        if (MyApplication.getInstance().loginInfo == null) {
            callback.onResult(null);
            return;
        }
        Map<String, Object> body = tokenBody();
        if (filters != null) {
            body.putAll(filters);
        }
        body.put("statusInfo", statusInfo);
        body.put("dataId", lastId);
        body.put("pageSize", PAGE_SIZE);
        ApiManager.getInstance().getApiService().msgPageList(body).enqueue(new ApiCallback<MessageResp>() {
            @Override
            public void onSuccess(HttpResult<MessageResp> result) {
                answer(callback, result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                answer(callback, null);
            }
        });
    }

    /** The page gets its answer on the main thread. */
    private static void answer(final ResultCallback<HttpResult<MessageResp>> callback, final HttpResult<MessageResp> result) {
        MyApplication.mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    private static Map<String, Object> readBody(long messageId) {
        Map<String, Object> body = tokenBody();
        body.put("messageId", messageId);
        return body;
    }

    private static Map<String, Object> tokenBody() {
        Map<String, Object> body = new HashMap<>();
        body.put("token", MyApplication.getInstance().loginInfo.getToken());
        return body;
    }

    private static void post(int code, Object data) {
        EventBusHelper.getInstance().post(EventMessage.create(code, data));
    }
}
