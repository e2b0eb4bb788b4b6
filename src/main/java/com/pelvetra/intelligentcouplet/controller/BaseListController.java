/*
 * Sends the work-order requests of the list screens to the server and hands results back as events
 * posted through Dispatcher, not as return values. Each request method reads the user id, token
 * and project id from MyApplication's login info, fills a request bean, enqueues a Retrofit call
 * and posts the response under a message code. A null payload marks a missing login, a network
 * error or a failed upload. Order actions get their message code from worderActionPostMsg, and the
 * attachment variants upload files first and then fall through to the plain submission. The class
 * also sorts order and status lists, totals status counts, stores a failed completion in the local
 * database and opens the filter screen.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.activity.OrderFilterActivity;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.BaseHandleReq;
import com.pelvetra.intelligentcouplet.bean.BespeakReq;
import com.pelvetra.intelligentcouplet.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ItemArrBean;
import com.pelvetra.intelligentcouplet.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.bean.MsgWorkOrderInfoReq;
import com.pelvetra.intelligentcouplet.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.bean.OrderActionCancel;
import com.pelvetra.intelligentcouplet.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.bean.OrderActionCompleteAndSuggest;
import com.pelvetra.intelligentcouplet.bean.OrderActionSinglePin;
import com.pelvetra.intelligentcouplet.bean.OrderActionStartHandle;
import com.pelvetra.intelligentcouplet.bean.OrderBean;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteReq;
import com.pelvetra.intelligentcouplet.bean.OrderCompleteResp;
import com.pelvetra.intelligentcouplet.bean.OrderListReq;
import com.pelvetra.intelligentcouplet.bean.OrderListResp;
import com.pelvetra.intelligentcouplet.bean.OrderSearchItem;
import com.pelvetra.intelligentcouplet.bean.OrderSetReq;
import com.pelvetra.intelligentcouplet.bean.OrderSetResp;
import com.pelvetra.intelligentcouplet.bean.OrderStatusBean;
import com.pelvetra.intelligentcouplet.bean.UserArrEntityBean;
import com.pelvetra.intelligentcouplet.bean.WorkOrderInfo;
import com.pelvetra.intelligentcouplet.bean.WorkOrderInfoReq;
import com.pelvetra.intelligentcouplet.db.DBManager;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.UmengEventUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * mContext and uploadAttachments, used below, are inherited from BaseController. Listeners match
 * replies to requests only by message code, so two requests that post the same code cannot be told
 * apart by the receiver.
 */
public class BaseListController extends BaseController {
    /**
     * Each of these four fields holds the latest call of its kind and is overwritten by the next
     * request, so the matching cancel method reaches only the most recent call.
     */
    private Call<HttpResult<OrderListResp>> orderListCall;
    private Call<HttpResult<OrderSetResp>> orderSetCall;
    private Call<HttpResult<WorkOrderInfo>> workOrderInfoCall;
    private Call<HttpResult<HandleOrderResp>> orderActionCall = null;

    public BaseListController(Context c){
        super(c);
    }

    /**
     * isExecuted() becomes true once enqueue has run, so a call that was built but never enqueued
     * is not cancelled. The field keeps its reference after cancelling.
     */
    public void cancelOrderListReq(){
        if(orderListCall != null && orderListCall.isExecuted()){
            orderListCall.cancel();
        }
    }

    /**
     * This cancel method also clears orderSetCall, so calling it again does nothing until a new
     * order-set request is made.
     */
    public void cancelOrderSetReq(){
        if(orderSetCall != null && orderSetCall.isExecuted()){
            orderSetCall.cancel();
            orderSetCall = null;
        }
    }

    /**
     * Cancels whichever call getOrderInfo stored last, whether it was the plain request or the
     * message-based one.
     */
    public void cancelWorkOrderInfoCall(){
        if(workOrderInfoCall != null && workOrderInfoCall.isExecuted()){
            workOrderInfoCall.cancel();
        }
    }

    /**
     * Reaches only the action call stored by the three-argument workOrderAction. Upload work
     * started by the attachment variants is not touched.
     */
    public void cancelReq() {
        if (orderActionCall != null && orderActionCall.isExecuted()) {
            orderActionCall.cancel();
        }
    }

    /**
     * The caller picks the message code, so several screens can share this request and tell their
     * replies apart by msgType.
     */
    public void getOrderList(String beginTime, String endTime , int type , final int msgType) {
        OrderListReq orderListReq = new OrderListReq();
        // Without a login there is no id or token to send, so listeners get a null payload at once
        // and no request is made.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(msgType, null));
            return;
        }
        orderListReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        orderListReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        orderListReq.setItemId(MyApplication.getInstance().projectId);
        orderListReq.setBeginTime(beginTime);
        orderListReq.setEndTime(endTime);
        orderListReq.setType(type);

        // The call is stored before enqueue so that cancelOrderListReq can reach it while it is in
        // flight.
        orderListCall = ApiManage.getInstance().getApiService().getOrderList(orderListReq);
        orderListCall.enqueue(new HttpResultCallback<OrderListResp>() {
            @Override
            public void onSuccess(HttpResult<OrderListResp> httpResult) {
                // A null httpResult from the callback is posted as null, the same as a network
                // error.
                HttpResult<OrderListResp> result = null;
                if (httpResult != null)
                    result = httpResult;
                Dispatcher.getInstance().post(Event.obtain(msgType, result));
            }

            @Override
            public void onError(Throwable e) {
                // Errors post a null payload. The Throwable is dropped, so listeners cannot see
                // why the request failed.
                HttpResult<OrderListResp> result = null;
                Dispatcher.getInstance().post(Event.obtain(msgType, result));
            }
        });
    }


    /**
     * searchAction == 1 routes every reply, including the no-login and error cases, to
     * SEARCH_RESULT. Any other value routes it to LOAD_ORDER_SET. For example, searchAction 0 with
     * a failed request posts LOAD_ORDER_SET with null.
     */
    public void getOrderSet(final String beginTime , final String endTime, int dataId, final int status, int scope,
                            String workNum, final int searchAction){
        // If building or enqueuing throws, the exception is only printed and no event is posted
        // for this request.
        try {
            OrderSetReq orderSetReq = new OrderSetReq();

            if (MyApplication.getInstance().loginInfo == null) {
                if(searchAction == 1)
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SEARCH_RESULT, null));
                else
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDER_SET, null));
                return;
            }

            orderSetReq.setUserid(MyApplication.getInstance().loginInfo.getId());
            orderSetReq.setToken(MyApplication.getInstance().loginInfo.getToken());
            orderSetReq.setItemId(MyApplication.getInstance().projectId);

            // An empty or null workNum leaves the field unset, so the request carries no
            // work-number filter.
            if(workNum != null && !TextUtils.isEmpty(workNum))
                orderSetReq.setWorkNum(workNum);

            orderSetReq.setScope(scope);
            orderSetReq.setStatus(status);
            orderSetReq.setBeginTime(beginTime);
            orderSetReq.setEndTime(endTime);
            orderSetReq.setDataId(dataId);
            // dataId and the app-wide pageSize are passed through unchanged from the caller and
            // MyApplication.
            orderSetReq.setPageSize(MyApplication.getInstance().pageSize);

            orderSetCall = ApiManage.getInstance().getApiService().getOrderSet(orderSetReq);
            orderSetCall.enqueue(new HttpResultCallback<OrderSetResp>() {
                @Override
                public void onSuccess(HttpResult<OrderSetResp> httpResult) {
                    HttpResult<OrderSetResp> result = null;
                    if (httpResult != null)
                        result = httpResult;
                    if (searchAction == 1)
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SEARCH_RESULT, result));
                    else
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDER_SET, result));
                }

                @Override
                public void onError(Throwable e) {
                    if (searchAction == 1)
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SEARCH_RESULT, null));
                    else
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDER_SET, null));
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Filter-driven search that always posts SEARCH_RESULT. A null searchItem throws at getScope
     * inside the try, so it is printed and no event is posted.
     */
    public void getOrderSet(final int dataId , final OrderSearchItem searchItem){
        try {
            OrderSetReq orderSetReq = new OrderSetReq();

            if (MyApplication.getInstance().loginInfo == null) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SEARCH_RESULT, null));
                return;
            }

            orderSetReq.setUserid(MyApplication.getInstance().loginInfo.getId());
            orderSetReq.setToken(MyApplication.getInstance().loginInfo.getToken());
            orderSetReq.setItemId(MyApplication.getInstance().projectId);

            // Status is fixed at 0 here, while the other overload takes it from the caller.
            orderSetReq.setScope(searchItem.getScope());
            orderSetReq.setStatus(0);

            if (!TextUtils.isEmpty(searchItem.getBeginTime()))
                orderSetReq.setBeginTime(searchItem.getBeginTime());

            if (!TextUtils.isEmpty(searchItem.getEndTime()))
                orderSetReq.setEndTime(searchItem.getEndTime());

            // isPaid is sent only when it is exactly "1" or "0". Any other text, such as "2",
            // leaves the paid filter unset.
            if (!TextUtils.isEmpty(searchItem.getIsPaid()) && (searchItem.getIsPaid().equals("1") || searchItem.getIsPaid().equals("0")))
                orderSetReq.setIsPaid(searchItem.getIsPaid());

            if (!TextUtils.isEmpty(searchItem.getPostSource()))
                orderSetReq.setPostSource(searchItem.getPostSource());

            if (!TextUtils.isEmpty(searchItem.getServiceType()))
                orderSetReq.setServiceType(searchItem.getServiceType());

            if (!TextUtils.isEmpty(searchItem.getContent()))
                orderSetReq.setContent(searchItem.getContent());

            if (!TextUtils.isEmpty(searchItem.getRepairManName()))
                orderSetReq.setRepairManName(searchItem.getRepairManName());

            orderSetReq.setDataId(dataId);
            orderSetReq.setPageSize(MyApplication.getInstance().pageSize);

            // This overwrites the same orderSetCall field as the other overload, so only the later
            // search can be cancelled.
            orderSetCall = ApiManage.getInstance().getApiService().getOrderSet(orderSetReq);
            orderSetCall.enqueue(new HttpResultCallback<OrderSetResp>() {
                @Override
                public void onSuccess(HttpResult<OrderSetResp> httpResult) {
                    HttpResult<OrderSetResp> result = null;
                    if (httpResult != null)
                        result = httpResult;
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SEARCH_RESULT, result));
                }

                @Override
                public void onError(Throwable e) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SEARCH_RESULT, null));
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both branches post LOAD_ORDER_INFO, so listeners receive the same reply shape whichever
     * endpoint answered.
     */
    public void getOrderInfo(int userId , int workID ,int messageId ) {
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDER_INFO, null));
            return;
        }
        // messageId -1 selects the plain work-order request. Any other value selects the
        // message-based request, which also carries messageId.
        if(messageId == -1){
            WorkOrderInfoReq req = new WorkOrderInfoReq();
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setWorkID(workID);
            workOrderInfoCall = ApiManage.getInstance().getApiService().getWorkOrderInfo(req);
        } else{
            MsgWorkOrderInfoReq req = new MsgWorkOrderInfoReq();
            req.setUserid(MyApplication.getInstance().loginInfo.getId());
            req.setToken(MyApplication.getInstance().loginInfo.getToken());
            req.setWorkID(workID);
            req.setMessageId(messageId);
            workOrderInfoCall = ApiManage.getInstance().getApiService().getMsgWorkOrderInfo(req);
        }

        // Both request types are stored in workOrderInfoCall before enqueue, so
        // cancelWorkOrderInfoCall can stop either one.
        workOrderInfoCall.enqueue(new HttpResultCallback<WorkOrderInfo>() {
            @Override
            public void onSuccess(HttpResult<WorkOrderInfo> httpResult) {
                HttpResult<WorkOrderInfo> result = null;
                if (httpResult != null)
                    result = httpResult;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDER_INFO, result));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<WorkOrderInfo> result = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.LOAD_ORDER_INFO, result));
            }
        });
    }

    /**
     * 工单动作处理
     * @param actionId 动作ID
     * @param workId 工单ID
     * @param req 需要的参数
     */
    public void workOrderAction(final int actionId , final int workId ,Object req){
        // A null req posts a null payload under the code for actionId. For an id that
        // worderActionPostMsg does not map, that code is -1.
        if(req == null){
            Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
            return;
        }
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
            return;
        }

        // Only BaseHandleReq subclasses get the user id, token, action id, work id and project id
        // filled in. Any other object is sent exactly as the caller built it.
        if(req instanceof BaseHandleReq) {
            ((BaseHandleReq) req).setUserid(MyApplication.getInstance().loginInfo.getId());
            ((BaseHandleReq) req).setToken(MyApplication.getInstance().loginInfo.getToken());
            ((BaseHandleReq) req).setActionId(actionId);
            ((BaseHandleReq) req).setWorkId(workId);
            ((BaseHandleReq) req).setItemId(MyApplication.getInstance().projectId);
        }

        // The stored call is what cancelReq cancels.
        orderActionCall = ApiManage.getInstance().getApiService().workingOrderAction(req);
        orderActionCall.enqueue(new HttpResultCallback<HandleOrderResp>() {
            // result is a field of the callback object, not a local. onError therefore posts
            // whatever it holds, which is null unless onSuccess has run first.
            HttpResult<HandleOrderResp> result = null;
            @Override
            public void onSuccess(HttpResult<HandleOrderResp> httpResult) {
                if (httpResult != null) {
                    result = httpResult;
                    // The server's data is replaced by a new HandleOrderResp that holds only
                    // actionId and workId. Listeners learn which order and action succeeded from
                    // this, not from the response body.
                    HandleOrderResp handleOrderResp = new HandleOrderResp();
                    handleOrderResp.setActionId(actionId);
                    handleOrderResp.setWorkId(workId);
                    result.data = handleOrderResp;


                    //---统计计算区域
                    if(MyApplication.getInstance().loginInfo != null){
                        if (actionId == 1){
                            UmengEventUtils.orderOptClick(mContext, MyApplication.getInstance().loginInfo.getTelephone(), "grab_order",
                                    MyApplication.getInstance().projectName);
                        }

                        if (actionId == 7){
                            UmengEventUtils.orderOptClick(mContext, MyApplication.getInstance().loginInfo.getTelephone(), "complete_order",
                                    MyApplication.getInstance().projectName);
                        }

                        if (actionId == 9){
                            UmengEventUtils.orderOptClick(mContext, MyApplication.getInstance().loginInfo.getTelephone(), "audit_order",
                                    MyApplication.getInstance().projectName);
                        }
                    }

                }
                // A null httpResult skips the block above and posts null, the same as a failure.
                Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), result));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), result));
            }
        });
    }

    /**
     * Unlike the other requests, workID is a String here, and a missing login returns without
     * posting WORK_ORDER_BESPEAK, so listeners get no reply.
     */
    public void bespeak(String bespeakTime , String workID){
        BespeakReq req = new BespeakReq();
        if(MyApplication.getInstance().loginInfo == null){
            return;
        }
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setBespeakTime(bespeakTime);
        req.setWorkId(workID);
        req.setBespeakTime(bespeakTime);
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().getBespeak(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                HttpResult<Object> result = null;
                if(httpResult != null)
                    result = httpResult;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_ORDER_BESPEAK , result));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<Object> result = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.WORK_ORDER_BESPEAK , result));
            }
        });
    }

    /**
     * 将工单集合按创建时间倒序排序
     */
    public void orderSort (List<OrderBean> orderBeanList) {
        // Sorts in place, newest first. A null list is left untouched.
        if (orderBeanList != null) {
            Collections.sort(orderBeanList, new Comparator<OrderBean>() {

                @Override
                public int compare(OrderBean orderBean, OrderBean t1) {
                    long millionSeconds0 = (long) 0;
                    long millionSeconds1 = (long) 0;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    // Each time is read on its own. A missing time or one that fails to parse
                    // stays 0 and counts as the earliest possible time.
                    millionSeconds0 = parseCreateTime(sdf, orderBean.getCreateTime());
                    millionSeconds1 = parseCreateTime(sdf, t1.getCreateTime());
                    // Reversed comparison gives descending order. For example, times 1000 and 2000
                    // return 1, so the order created at 2000 comes first. Orders with a missing or
                    // unreadable time get 0 and sink to the end.
                    if (millionSeconds0 < millionSeconds1) {
                        return 1;
                    } else if (millionSeconds0 == millionSeconds1) {
                        return 0;
                    } else if (millionSeconds0 > millionSeconds1) {
                        return -1;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * A null createTime gives 0 without parsing. Text that does not match "yyyy-MM-dd HH:mm",
     * including an empty string, throws ParseException, which is logged and also gives 0.
     */
    private long parseCreateTime(SimpleDateFormat sdf, String createTime) {
        if (createTime == null)
            return 0;
        try {
            // parse(String) may stop before the end of the text, so trailing characters after the
            // minutes do not cause a failure.
            return sdf.parse(createTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtils.e(e.getLocalizedMessage());
            return 0;
        }
    }

    /**
     * Sorts status entries in place by numeric code, ascending. A null list is left untouched.
     */
    public void orderStatusSort(List<OrderStatusBean> orderStatusBean){
        if (orderStatusBean != null) {
            Collections.sort(orderStatusBean, new Comparator<OrderStatusBean>() {

                @Override
                public int compare(OrderStatusBean orderBean, OrderStatusBean t1) {
                    // Codes are compared as numbers, so "2" sorts before "10", whereas a string
                    // comparison would put "10" first. A null or non-numeric code throws
                    // NumberFormatException, and that exception leaves the sort.
                    int code1 =Integer.parseInt(orderBean.getCode());
                    int code2 =Integer.parseInt(t1.getCode());
                    if (code1 < code2) {
                        return -1;
                    } else if (code1 == code2) {
                        return 0;
                    } else if (code1 > code2) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Maps an action id to the message code that its result is posted under. The attachment and
     * plain paths both use it, so both reach the same listener.
     */
    public int worderActionPostMsg(int actionId){
        // Ids with no case, such as 11 or 14, return -1, and their events are posted under -1.
        int msg = -1;
        switch (actionId){
            // Actions 1, 2 and 3 share HANDLE_ORDER_RESULT, so a listener must look at the action
            // id in the payload to tell them apart.
            case 1://抢单
                msg = MsgConstant.HANDLE_ORDER_RESULT;
                break;
            case 2:
                msg = MsgConstant.HANDLE_ORDER_RESULT;
                break;
            case 3:
                msg = MsgConstant.HANDLE_ORDER_RESULT;
                break;
            case 4:
                msg = MsgConstant.SEND_SINGLE_COMMIT;
                break;
            case 5:
                msg = MsgConstant.MATERIAL_LAOCK;
                break;
            case 6://开始处理
                msg = MsgConstant.START_HANDLE;
                break;
            case 7://完工
                msg = MsgConstant.COMPLETE_ORDER_SURE;
                break;
            case 8:
                msg = MsgConstant.SINGLE_PIN;
                break;
            case 9:
                msg = MsgConstant.ORDER_AUDITING_COMMIT;
                break;
            case 10:
                msg = MsgConstant.MATERIAL;
                break;
            case 12:
                msg = MsgConstant.CANDEL_ORDER;
                break;
            case 13:
                msg = MsgConstant.GET_SUGGEST_RESULT;
                break;
            case 15:
                msg = 4486;
                break;

        }
        return msg;
    }

    /**
     * 统计所有状态的工单总数
     */
    public int getOrderCount(List<OrderStatusBean> datas){
        // Sums getCount() over every entry. For example, counts 3 and 5 give 8. A null or empty
        // list gives 0.
        int count = 0;
        if(datas != null && datas.size() >= 0){
            for(OrderStatusBean bean : datas){
                count += bean.getCount();
            }
        }
        return count;
    }

    /**
     * Copies a completion request into database beans so that it is kept locally. A null req
     * returns without starting background work.
     */
    public void saveFailedRecords(final OrderActionCompleteAndSuggest req){
        if(req == null)
            return;
        // The copy and the insert run through MyApplication.runBackground, so the caller is not
        // held up by the database write.
        MyApplication.runBackground(new Runnable() {
            @Override
            public void run() {
                // Login is checked inside the task, at the time it runs, because the user id is
                // read from it below.
                if(MyApplication.getInstance().loginInfo == null)
                    return;
                CompleteOrderBean bean = new CompleteOrderBean();
                bean.setItemId(MyApplication.getInstance().projectId);
                bean.setActionId(req.getActionId());
                bean.setWorkId(req.getWorkId());
                bean.setIswarranty(req.getIswarranty());
                bean.setReason(req.getReason());
                bean.setProductName(req.getProductName());
                bean.setProductModelName(req.getProductModelName());
                bean.setBuilederName(req.getBuilederName());
                bean.setCost(req.getCost());
                bean.setMaterialInfo(req.getMaterialInfo());
                bean.setRepairInfo(req.getRepairInfo());
                bean.setCompleteTime(req.getCompleteTime());
                bean.setUserid(MyApplication.getInstance().loginInfo.getId());
                bean.setOpinion(req.getOpinion());
                bean.setDegree(req.getDegree());
                bean.setIsRepeat(req.getIsRepeat());
                bean.setSignImg(req.getSignImg());
                bean.setIsPaid(req.getIsPaid());

                List<String> pics = req.getImgList();
                // Paths are joined with "|" after each one, so ["a.jpg", "b.jpg"] becomes
                // "a.jpg|b.jpg|" and a null or empty list becomes "".
                String pic = "";
                if(pics != null && pics.size() > 0){
                    for(int i = 0;i < pics.size();i++){
                        pic  += pics.get(i);
                        pic += "|";
                    }
                }
                bean.setImgList(pic);

                // Each worker becomes a child row keyed by the order's workId, widened to long. A
                // null worker list gives an empty list, not null.
                List<ManArrBean> userArrEntities = req.getUserArr();
                List<UserArrEntityBean> userArrEntityBeans = new ArrayList<>();
                if(userArrEntities != null){
                    for(ManArrBean userArrEntity : userArrEntities){
                        UserArrEntityBean userArrEntityBean = new UserArrEntityBean();
                        userArrEntityBean.setRatio(userArrEntity.getRatio());
                        userArrEntityBean.setUserid(userArrEntity.getUserid());
                        userArrEntityBean.setWorkId((long) req.getWorkId());
                        userArrEntityBeans.add(userArrEntityBean);
                    }
                }

                // Material items follow the same rule: each row carries the workId, and a null
                // list gives an empty list.
                List<ItemArrBean> itemarrEntities = req.getItemarr();
                List<ItemarrEntityBean> itemarrEntityBeans = new ArrayList<>();
                if(itemarrEntities != null){
                    for(ItemArrBean item : itemarrEntities){
                        ItemarrEntityBean itemarrEntityBean = new ItemarrEntityBean();
                        itemarrEntityBean.setWorkId((long) req.getWorkId());
                        itemarrEntityBean.setHasnum(item.getHasnum());
                        itemarrEntityBean.setItemid(item.getItemid());
                        itemarrEntityBeans.add(itemarrEntityBean);
                    }
                }
                // The order bean and both child lists are written in one call.
                DBManager.getInstance().insertCompleteOrder(bean , userArrEntityBeans , itemarrEntityBeans);
            }
        });
    }
    // 搜索动作
    public void searchAction(int code , int type , Context context){
        // code and type come from the caller, while enter_type is always the int 1 and operate the
        // String "1". The filter screen must read each extra with the matching type.
        HashMap map = new HashMap<>();
        map.put("code", code);
        map.put("type", type);
        map.put("enter_type", 1);
        map.put("operate", "1");
        // The map is handed to ActivityUtil.skipAnotherActivityAndFinish with OrderFilterActivity
        // as the target.
        ActivityUtil.skipAnotherActivityAndFinish(context, OrderFilterActivity.class, map);
    }

    /**
     * 工单完工
     */
    private void completeOrder(int workId, String desc, AttachmentBean attachmentBean){
        // Used only by completeSimpleOrder. Every reply, including no-login and errors, is posted
        // as COMPLETE_ORDER.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.COMPLETE_ORDER, null));
            return;
        }
        OrderCompleteReq orderCompleteReq = new OrderCompleteReq();
        orderCompleteReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        orderCompleteReq.setAttachment(attachmentBean);
        orderCompleteReq.setDescription(desc);
        // Only the token goes into the body. workId is passed to completeOrder as its own
        // argument, and attachmentBean is null when no files were given.
        Call<HttpResult<OrderCompleteResp>> call = ApiManage.getInstance().getApiService().completeOrder(workId, orderCompleteReq);
        call.enqueue(new HttpResultCallback<OrderCompleteResp>() {
            @Override
            public void onSuccess(HttpResult<OrderCompleteResp> httpResult) {
                // The raw httpResult is posted as it arrives, even when it is null.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.COMPLETE_ORDER, httpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.COMPLETE_ORDER, null));
            }
        });
    }

    /**
     * 工单标准完工
     */
    public void completeSimpleOrder(final int workId, final String desc, List<String> attachmentList){
        // With a non-empty list, the files are uploaded first and the order is completed only
        // after the upload succeeds. A null or empty list completes at once with no attachment.
        if (attachmentList != null && attachmentList.size() > 0) {
            uploadAttachments(attachmentList, new OnUploadResponse() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        // The upload result must be an AttachmentBean, or the cast throws
                        // ClassCastException inside the upload callback.
                        AttachmentBean attachmentBean = (AttachmentBean) object;

                        if (attachmentBean!= null) {
                            completeOrder(workId, desc, attachmentBean);
                        } else {
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.COMPLETE_ORDER, null));
                        }
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.COMPLETE_ORDER, null));
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.COMPLETE_ORDER, null));
                }
            });
        } else {
            // No files to upload, so the completion request is sent directly with a null
            // attachment.
            completeOrder(workId, desc, null);
        }
    }

    /**
     * 工单动作处理，先上传附件再提交
     * @param actionId 动作ID
     * @param workId 工单ID
     * @param req 需要的参数
     * @param attachmentList 附件
     */
    public void workOrderAction(final int actionId , final int workId ,Object req, List<String> attachmentList){
        // With a non-empty list, the upload runs first and the three-argument overload runs only
        // after it succeeds. A failed or empty upload posts null under the action's message code.
        if (attachmentList != null && attachmentList.size() > 0) {
            uploadAttachments(attachmentList, new OnUploadResponse() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        AttachmentBean attachmentBean = (AttachmentBean) object;

                        if (attachmentBean!= null) {
                            // The attachment must be set on req before the call below, because
                            // that call sends req as it stands at that moment.
                            setAttachment(actionId, req, attachmentBean);
                            workOrderAction(actionId, workId, req);
                        } else {
                            Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
                        }
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    Dispatcher.getInstance().post(Event.obtain(worderActionPostMsg(actionId), null));
                }
            });
        } else {
            // A null or empty list skips the upload, and req goes out unchanged.
            workOrderAction(actionId,workId, req);
        }
    }

    /**
     * Attaches the uploaded files to the request type that belongs to actionId. req must be of
     * that class, or the cast throws ClassCastException.
     */
    private void setAttachment(int actionId, Object req, AttachmentBean attachmentBean) {
        if (req != null) {
            // Action ids with no case here, such as 1 or 9, leave req unchanged, so the uploaded
            // attachment is not sent with the request.
            switch (actionId) {
                case 4:
                    ((OrderAcitonSendSing) req).setAttachment(attachmentBean);
                    break;
                case 8:
                    ((OrderActionSinglePin) req).setAttachment(attachmentBean);
                    break;
                case 6://开始处理
                    ((OrderActionStartHandle) req).setAttachment(attachmentBean);
                    break;
                case 7://完工
                    ((OrderActionComplete) req).setAttachment(attachmentBean);
                    break;
                case 13:
                    ((OrderActionCompleteAndSuggest) req).setAttachment(attachmentBean);
                    break;
                case 12:
                    ((OrderActionCancel) req).setAttachment(attachmentBean);
                    break;
            }
        }
    }
}
