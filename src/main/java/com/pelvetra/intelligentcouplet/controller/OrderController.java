/*
 * Looks up the team for a work order, dispatches a work order action, and dispatches audit tasks;
 * it also provides two synchronous helpers over team and classify lists. The network methods check
 * MyApplication's loginInfo, put the token (and often the user id) into a request, and enqueue it.
 * Each posts the server's HttpResult as an Event on the shared Dispatcher, or null on no login, an
 * error or a failed upload. When files are given, uploadAttachments runs first, and its
 * AttachmentBean is set on the request before the send method is called. So with files, the
 * request is sent only after a successful upload.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.bean.DispatchAuditTaskReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderBeanReq;
import com.pelvetra.intelligentcouplet.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.bean.OrderDispatchReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;

import java.util.List;

import retrofit2.Call;

public class OrderController extends BaseListController{

    public OrderController(Context ctx) {
        super(ctx);
    }


    /**
     * Scans the team list for the entry whose user id equals the logged-in user's id. The loop
     * keeps going after a hit, so with several matches the last one wins. It returns null for a
     * null, empty or non-matching list. It reads loginInfo without a null check, so it must be
     * called while logged in.
     */
    public OrderBeanResp.TeamListBean isContainSelf(List<OrderBeanResp.TeamListBean> data){
        OrderBeanResp.TeamListBean teamListBean1=null;
        if(data!=null&&data.size()>0){
            for (int i=0;i<data.size();i++){
                OrderBeanResp.TeamListBean teamListBean= data.get(i);
                if(teamListBean.getUserId()==MyApplication.getInstance().loginInfo.getId()){
                    teamListBean1=teamListBean;
                }
            }
        }
        return teamListBean1;
    }

    /**
     * Requests the team list filtered by skill tag, project, service classify, building and post
     * type. The project id is taken from MyApplication, not from a parameter.
     */
    public void getOrderTeam(int conditionTag,int serviceClassify,int buildingsId, int postTypeId) {
        OrderBeanReq orderBeanReq = new OrderBeanReq();
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_TEAM, null));
            return;
        }
        orderBeanReq.setUserid(MyApplication.getInstance().loginInfo.getId());
        orderBeanReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        orderBeanReq.setSkillId(conditionTag);
        orderBeanReq.setProjectId(MyApplication.getInstance().projectId);
        orderBeanReq.setServiceClassify(serviceClassify);
        // The building id is sent in the request's action id field.
        orderBeanReq.setActionId(buildingsId);
        orderBeanReq.setPosttypeId(postTypeId);
        Call<HttpResult<OrderBeanResp>> call = ApiManage.getInstance().getApiService().getOrderTeamList(orderBeanReq);
        call.enqueue(new HttpResultCallback<OrderBeanResp>() {
            @Override
            public void onSuccess(HttpResult<OrderBeanResp> data) {
                HttpResult<OrderBeanResp> object = null;
                if (data != null)
                    object = data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_TEAM, object));
            }
            @Override
            public void onError(Throwable e) {
                HttpResult<OrderBeanResp> object = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_TEAM, object));
            }
        });
    }

    /**
     * Shorthand that passes 0 for service classify, building and post type. For example,
     * getOrderTeam(5) sends skill 5 with the other three filters at 0.
     */
    public void getOrderTeam(int conditionTag) {
        getOrderTeam(conditionTag,0,0,0);
    }



    /**
     * Fills token and user id into the caller's req, changing it in place. It then sends the
     * request directly, or after uploading fileList, and the outcome arrives as an ORDER_DISPATCH
     * event.
     */
    public void workOrderAction(int id, final OrderDispatchReq req, List<String> fileList) {
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_DISPATCH, null));
            return;
        }

        req.setToken(MyApplication.getInstance().loginInfo.getToken());
        req.setUserid(MyApplication.getInstance().loginInfo.getId());
        MyApplication.getInstance().loginInfo.getToken();

        if (fileList == null || fileList.size() == 0) {
            orderDispatch(id, req);
        } else {
            uploadAttachments(fileList, new OnUploadResponse() {
                @Override
                public void onSuccess(Object data) {
                    // A null upload result posts a null ORDER_DISPATCH event and nothing is sent.
                    // A result of another type than AttachmentBean makes the cast throw.
                    if (data != null) {
                        AttachmentBean attachmentBean = (AttachmentBean) data;
                        if (attachmentBean != null) {
                            req.setAttachment(attachmentBean);
                            orderDispatch(id, req);
                        }else{
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_DISPATCH, null));
                        }
                    }else{
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_DISPATCH, null));
                    }
                }

                @Override
                public void onFail(String errCode, String msg) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_DISPATCH, null));
                }
            });


        }
    }

    /**
     * Sends the prepared request for work order id using the raw HttpResult type, then posts the
     * response, or null, under ORDER_DISPATCH.
     */
    private void orderDispatch(int id, OrderDispatchReq req) {
        Call<HttpResult> call = ApiManage.getInstance().getApiService().submitAuthOrderDispatch(id, req);
        call.enqueue(new HttpResultCallback() {
            @Override
            public void onSuccess(HttpResult data) {

                HttpResult orderBeanResp = null;
                if (data != null)
                    orderBeanResp = data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_DISPATCH, orderBeanResp));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult orderBeanResp = null;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDER_DISPATCH, orderBeanResp));
            }

        });
    }

    /**
     * Core sender for audit task dispatch. It uses req when given, so an attachment set earlier is
     * kept, or creates a fresh request otherwise; it then sets token, handler, order id and
     * classify list. A null or empty desc leaves any existing description untouched. On success
     * the data is posted as received under AUDITTASK_DISPATCH.
     */
    public void dispatchAuditTask(final String desc, final int id, final List<Integer> classifyList, final int handlerId, final DispatchAuditTaskReq req) {
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, null));
            return;
        }
        DispatchAuditTaskReq dispatchAuditTaskReq =null;
        if (req==null){
            dispatchAuditTaskReq= new DispatchAuditTaskReq();
        }else {
            dispatchAuditTaskReq=req;
        }

        if (!TextUtils.isEmpty(desc)) {
            dispatchAuditTaskReq.setDescription(desc);
        }

        dispatchAuditTaskReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        dispatchAuditTaskReq.setHandlerId(handlerId);
        dispatchAuditTaskReq.setOrderId(id);
        dispatchAuditTaskReq.setTaskClassify(classifyList);

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().dispatchAuditTask(dispatchAuditTaskReq);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> data) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, data));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, null));
            }

        });
    }
    /**
     * Entry point that takes files. It uploads them first and hands the overload above a request
     * holding only the attachment; with a null or empty fileList it hands over an empty request.
     * Without a login it posts one null AUDITTASK_DISPATCH event and returns before any upload.
     */
    public void dispatchAuditTask(final String desc, final int id, final List<Integer> classifyList, final int handlerId, List<String> fileList){
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, null));
            return;
        }

        if(fileList!=null&&fileList.size()>0){
            uploadAttachments(fileList, new OnUploadResponse() {
                @Override
                public void onSuccess(Object data) {
                    if (data != null) {
                        AttachmentBean attachmentBean = (AttachmentBean) data;
                        if (attachmentBean != null) {
                            DispatchAuditTaskReq req= new DispatchAuditTaskReq();
                            req.setAttachment(attachmentBean);
                            dispatchAuditTask(desc,id,classifyList,handlerId,req);
                        }else{
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, null));
                        }
                    }else{
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, null));
                    }
                }

                @Override
                public void onFail(String errCode, String msg) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.AUDITTASK_DISPATCH, null));
                }
            });
        }else{
            DispatchAuditTaskReq req= new DispatchAuditTaskReq();
            dispatchAuditTask(desc,id,classifyList,handlerId,req);
        }
    }

    /**
     * Joins the classify names with "/" between neighbours. For example, names A, B and C give
     * "A/B/C", and a single name A gives "A". A null or empty list returns null, not an empty
     * string.
     */
    public String getSelectDistributeLineString(List<AuditTaskList.ClassifyListBean> data) {
        String lineString = null;
        if (data != null && data.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int length = data.size();
            for (int i = 0; i < length; i++) {
                sb.append(data.get(i).getTaskClassifyName());
                // The separator is added after every element except the last.
                if (i != length - 1) {
                    if (i == 0 && length == 1) {

                    } else {
                        sb.append("/");
                    }
                }
            }
            lineString = sb.toString();
        }
        return lineString;
    }
}
