/*
 * Fetches audit information for a work order, sends a special audit decision, and merges two post
 * item sources into one list. The two network methods add the user's token to a request, enqueue
 * it, and post the server's HttpResult, or null, as an Event on the shared Dispatcher. The merge
 * method runs synchronously and returns its list directly.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderAuditInfo;
import com.pelvetra.intelligentcouplet.bean.OrderAuditInfoReq;
import com.pelvetra.intelligentcouplet.bean.PostItemArrBean;
import com.pelvetra.intelligentcouplet.bean.SpecialAuditReq;
import com.pelvetra.intelligentcouplet.bean.SrvTypeWrapper;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;

public class OrderAuditingController extends BaseListController{

    public OrderAuditingController(Context ctx) {
        super(ctx);
    }


    /**
     * Sends workId with the logged-in user's id and token. Without a login it posts a null
     * ORDER_AUDITING_INFO event and returns before any request. The request object is created
     * before that check but is only filled after it.
     */
    public void getOrderAuditInfo(final int workId) {
        OrderAuditInfoReq req = new OrderAuditInfoReq();
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_AUDITING_INFO, null));
            return;
        }
        req.setWorkId(workId);
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        Call<HttpResult<OrderAuditInfo>> call = ApiManage.getInstance().getApiService().getOrderAuditInfo(req);
        call.enqueue(new HttpResultCallback<OrderAuditInfo>() {
            @Override
            public void onSuccess(HttpResult<OrderAuditInfo> data) {
                HttpResult<OrderAuditInfo> object = null;
                if (data != null)
                    object = data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_AUDITING_INFO, object));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<OrderAuditInfo> object = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_AUDITING_INFO, object));
            }

        });
    }
    /**
     * Sends the opinion, action type and agree flag for workId and posts the outcome under
     * SPECIAL_ORDER_AUDITING_INFO, or null on error. It reads loginInfo without a null check, so
     * callers must only invoke it while logged in.
     */
    public void specialAudit(final int workId,int actionType,String desc,int isAgree){
        SpecialAuditReq req=new SpecialAuditReq();
        req.setWorkId(workId);
        req.setOpinion(desc);
        req.setActionType(actionType);
        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setIsAgree(isAgree);
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().specialAudit(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> data) {
                HttpResult<Object> object=null;
                if (data!=null)
                    object=data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SPECIAL_ORDER_AUDITING_INFO,object));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<Object> object = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SPECIAL_ORDER_AUDITING_INFO,object));
            }

        });
    }
    /**
     * 去重岗位
     */
    public ArrayList<PostItemArrBean> removeDuplication(List<PostItemArrBean> list, List<SrvTypeWrapper> list1) {
        // LinkedHashSet keeps first-seen order and drops an entry only when PostItemArrBean's
        // equals and hashCode match one already present. Items from list are added first, then
        // those built from list1.
        Set<PostItemArrBean> set = new LinkedHashSet<PostItemArrBean>();
        if (list!=null&&list.size()>0){
            set.addAll(list);
        }
        if (list1 != null && list1.size()>0) {
            // Each SrvTypeWrapper is copied field by field into a new PostItemArrBean, so both
            // sources end up as one type in the set.
            for (int i = 0;i<list1.size();i++) {
                PostItemArrBean postItemArrBean1 = new PostItemArrBean();
                postItemArrBean1.setPostItemId(list1.get(i).getId());
                // Working hours arrive as a string. A null value leaves the standard time unset,
                // while a non-integer value such as "1.5" makes Integer.parseInt throw
                // NumberFormatException.
                if (list1.get(i).getWorkingHours()!=null){
                    postItemArrBean1.setStandardTime(Integer.parseInt(list1.get(i).getWorkingHours()));
                }

                postItemArrBean1.setTypeName(list1.get(i).getTypeName());
                // The count is stored as text; for example, num 3 becomes "3".
                postItemArrBean1.setPostNum(String.valueOf(list1.get(i).getNum()));
                postItemArrBean1.setUnit(list1.get(i).getUnit());
                postItemArrBean1.setLaborCost(list1.get(i).getLaborCost());
                set.add(postItemArrBean1);
            }
        }
        // Copies the set into a new ArrayList in iteration order. If both inputs are null or
        // empty, the result is an empty list, not null.
        ArrayList<PostItemArrBean> listWithoutDuplicates = new ArrayList<PostItemArrBean>(set);
        return listWithoutDuplicates;
    }
}
