/*
 * Loads the point list and a single detail record for an audit task, and submits an audit verdict
 * for a task. Each of these is an asynchronous API call whose outcome is posted as an Event on the
 * shared Dispatcher under a MsgConstant key. Every public method first checks MyApplication's
 * loginInfo. Without it, the method posts a null payload and returns before any request; otherwise
 * it puts loginInfo's token into the request body. A null payload therefore means no login, an
 * error or a failed attachment step, and a non-null one is the server's HttpResult. Submitting
 * with files uploads them first, then attaches the result and sends the verdict.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsComplete;
import com.pelvetra.intelligentcouplet.bean.OrderAuditTaskDetailsResp;
import com.pelvetra.intelligentcouplet.bean.SubmitAuditTaskReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;

import java.util.List;

import retrofit2.Call;

public class OrderAuditTaskDetailsController extends BaseListController{

    public OrderAuditTaskDetailsController(Context ctx) {
        super(ctx);
    }



    /**
     * Fetches one detail record for id. The result arrives under ORDERAUDIT_DETAIL, or null on
     * error; nothing is returned to the caller.
     */
    public void getOrderAuditDetailsList(final int id) {
        if (MyApplication.getInstance().loginInfo==null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDERAUDIT_DETAIL,null));
            return;
        }
        BaseReq baseReq = new BaseReq();
        baseReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        // The body carries only the token; id travels as a separate argument of the API call.
        Call<HttpResult<OrderAuditTaskDetailsComplete>> call = ApiManage.getInstance().getApiService().getPointListDetail(id,baseReq);
        call.enqueue(new HttpResultCallback<OrderAuditTaskDetailsComplete>() {
            @Override
            public void onSuccess(HttpResult<OrderAuditTaskDetailsComplete> data) {

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDERAUDIT_DETAIL,data));
            }

            @Override
            public void onError(Throwable e) {

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDERAUDIT_DETAIL,null));
            }

        });
    }
    /**
     * Fetches the point list for id and posts it under ORDERAUDIT_DETAILS. That key differs from
     * the single-detail key only by its final S, so listeners must subscribe to the right one.
     */
    public void getOrderAuditList(final int id) {
        if (MyApplication.getInstance().loginInfo==null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDERAUDIT_DETAILS,null));
            return;
        }
        BaseReq baseReq = new BaseReq();
        baseReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        Call<HttpResult<List<OrderAuditTaskDetailsResp>>> call = ApiManage.getInstance().getApiService().getPointList(id,baseReq);
        call.enqueue(new HttpResultCallback<List<OrderAuditTaskDetailsResp>>() {
            @Override
            public void onSuccess(HttpResult<List<OrderAuditTaskDetailsResp>> data) {
                HttpResult<List<OrderAuditTaskDetailsResp>> listHttpResult= null;
                if(data!=null)
                    listHttpResult=data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDERAUDIT_DETAILS,listHttpResult));
            }

            @Override
            public void onError(Throwable e) {

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.ORDERAUDIT_DETAILS,null));
            }

        });
    }
    /**
     * Builds the verdict request and sends it, uploading fileList first when it has entries. Each
     * failure path here (no login, null upload result, upload failure) posts a null
     * SUBMIT_AUDITTASK event.
     */
    public void submitAuditTask(final int id, boolean isQualified, boolean isCreateNewOrder, List<String> fileList, String desc){
        if(MyApplication.getInstance().loginInfo==null){
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUDITTASK,null));
            return;
        }
        // The server takes the two booleans as 1 or 0. For example, isQualified true and
        // isCreateNewOrder false send isPassed 1 and isCreateNewOrder 0.
        int ispassed=0;
        if(isQualified){
            ispassed=1;
        }else {
            ispassed=0;
        }
        int isCreate=0;
        if(isCreateNewOrder)
            isCreate=1;
        else isCreate=0;
        // A null or empty description is sent as an empty string rather than left unset.
        if (TextUtils.isEmpty(desc)){
            desc = "";
        }
        // Declared final so the upload callback can add the attachment to this same request and
        // pass it on.
        final SubmitAuditTaskReq submitAuditTaskReq= new SubmitAuditTaskReq();
        submitAuditTaskReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        submitAuditTaskReq.setIsPassed(ispassed);
        submitAuditTaskReq.setIsCreateNewOrder(isCreate);
        submitAuditTaskReq.setDescription(desc);
        // With a null or empty fileList the upload is skipped and the request goes out with no
        // attachment.
        if(fileList!=null&&fileList.size()>0){
            uploadAttachments(fileList, new OnUploadResponse() {
                @Override
                public void onSuccess(Object data) {
                    // Only a non-null result leads to submission. If the upload hands back
                    // something other than an AttachmentBean, the cast throws ClassCastException.
                    if (data!=null){
                        AttachmentBean attachmentBean = (AttachmentBean) data;
                        if (attachmentBean!=null){
                            submitAuditTaskReq.setAttachment(attachmentBean);
                            submitAuditTask(id,submitAuditTaskReq);
                        }else{
                            Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUDITTASK,null));
                        }
                    }else{
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUDITTASK,null));
                    }
                }

                @Override
                public void onFail(String errCode, String msg) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUDITTASK,null));
                }
            });
        }else {
            submitAuditTask(id,submitAuditTaskReq);
        }

    }
    /**
     * Sends an already built request. Both the direct path and the after-upload path of the public
     * overload end here, and the server's HttpResult, or null on error, is posted under
     * SUBMIT_AUDITTASK.
     */
    private void submitAuditTask(final int id,SubmitAuditTaskReq submitAuditTaskReq) {
        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().submitAuditTask(id,submitAuditTaskReq);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> data) {
                HttpResult<Object> object= null;
                if(data!=null)
                    object=data;
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUDITTASK,object));
            }

            @Override
            public void onError(Throwable e) {
                HttpResult<Object> object=null;

                Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUDITTASK,object));
            }

        });
    }
}
