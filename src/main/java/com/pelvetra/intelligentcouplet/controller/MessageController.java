/*
 * Wraps the message-centre endpoints: fetching a page of messages, counting unread messages, and
 * marking all or one message read. Each method builds a request bean with the token held in the
 * MyApplication singleton and enqueues the matching Retrofit call. The outcome is reported only by
 * posting an Event through the Dispatcher singleton, so callers must listen for the MsgConstant
 * key instead of reading a return value. A null payload means failure, and in getMessage and
 * getunReadMessage it also means that no one is logged in.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AllReadReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MessageReq;
import com.pelvetra.intelligentcouplet.bean.MessageResp;
import com.pelvetra.intelligentcouplet.bean.MsgOneReadReq;
import com.pelvetra.intelligentcouplet.bean.UnReadMsgReq;
import com.pelvetra.intelligentcouplet.bean.UnReadMsgResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class MessageController extends BaseController {
    public MessageController(Context baseContext) {
        super(baseContext);
    }

    /**
     * 获取消息中心的数据
     * 首先判断有没有登录信息
     */
    public void getMessage(String dataID, String type) {
        MessageReq req = new MessageReq();
        // Without login info there is no token to send, so the listener gets the same null-payload
        // LOAD_MESSAGE event as a network failure and no request is made.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_MESSAGE, null));
            return;
        }
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        // Page size comes from the application-wide pageSize and is sent as a string;
        // concatenating with "" turns, for example, 20 into "20".
        req.setPageSize("" + MyApplication.getInstance().pageSize);
        // dataID and type are passed through unchanged, with no null check here.
        req.setDataId(dataID);
        req.setType(type);
        Call<HttpResult<MessageResp>> call = ApiManage.getInstance().getApiService().getMessage(req);
        // enqueue runs the call asynchronously, so getMessage returns before any event is posted.
        call.enqueue(new HttpResultCallback<MessageResp>() {
            @Override
            public void onSuccess(HttpResult<MessageResp> httpResult) {
                // The conditional yields httpResult as it is, so a null result and a failed call
                // look the same to listeners.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_MESSAGE, httpResult != null ? httpResult : null));

            }

            @Override
            public void onError(Throwable t) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_MESSAGE, null));
            }
        });
    }


    /**
     * Requests the unread count for the given type; the answer arrives as a UN_READ_MSG_COUNT
     * event, which is null when no one is logged in or the call fails.
     */
    public void getunReadMessage(int type) {

        UnReadMsgReq unReadMsgReq = new UnReadMsgReq();

        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.UN_READ_MSG_COUNT, null));
            return;
        }

        unReadMsgReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        unReadMsgReq.setType(type);
        Call<HttpResult<UnReadMsgResp>> unReadMsgCall = ApiManage.getInstance().getApiService().getUnreadCount(unReadMsgReq);
        unReadMsgCall.enqueue(new HttpResultCallback<UnReadMsgResp>() {
            @Override
            public void onSuccess(HttpResult<UnReadMsgResp> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UN_READ_MSG_COUNT, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.UN_READ_MSG_COUNT, null));
            }
        });
    }



    /**
     * type is final so the anonymous callbacks can read it to choose the event: 0 posts
     * MSG_ALL_LOAD_AGAIN, and any other value posts MSGALLREAD_LOAD_AGAIN, on success and on error
     * alike.
     */
    public void setAllRead(final int type) {
        AllReadReq allReadReq = new AllReadReq();
        // The token is added only when logged in; unlike getMessage, the request is sent either
        // way.
        if (MyApplication.getInstance().loginInfo != null)
            allReadReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        allReadReq.setType(type);
        Call<HttpResult<Object>> allReadCall = ApiManage.getInstance().getApiService().allRead(allReadReq);
        allReadCall.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                if (type == 0){
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MSG_ALL_LOAD_AGAIN, httpResult != null ? httpResult : null));
                }else{
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MSGALLREAD_LOAD_AGAIN, httpResult != null ? httpResult : null));
                }


            }

            @Override
            public void onError(Throwable error) {
                if (type == 0){
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MSG_ALL_LOAD_AGAIN, null));
                }else{
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.MSGALLREAD_LOAD_AGAIN,null));
                }

            }
        });


    }

    /**
     * Marks the message with this id as read and posts MSG_SET_READ with the reply, or with null
     * on error; the token is set only when login info exists.
     */
    public void setOneRead(int id) {
        MsgOneReadReq req = new MsgOneReadReq();
        if (MyApplication.getInstance().loginInfo != null)
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setMessageId(id);
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().setMsgRead(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MSG_SET_READ, httpResult != null ? httpResult : null));
            }

            @Override
            public void onError(Throwable error) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MSG_SET_READ, null));
            }
        });
    }
}
