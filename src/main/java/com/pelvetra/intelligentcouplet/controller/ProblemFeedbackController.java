/*
 * Submits a problem report, uploading any local attachment files first and then sending the report
 * together with the returned attachment data. The public reportProblem chooses between the two
 * paths, and the private overload makes the actual API call. Every outcome, including a null
 * request, a failed upload or a null upload result, ends in exactly one PORBLEM_FEED_BACK event.
 * That event carries the HttpResult on success and null on any failure.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.ProblemFeedBackReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;

import java.util.List;

import retrofit2.Call;

public class ProblemFeedbackController extends BaseController {

    public ProblemFeedbackController(Context context) {
        super(context);
    }

    /**
     * 问题反馈
     *
     * @param req            问题内容
     * @param localFilePaths 需要上传的附件（可为空）
     */
    public void reportProblem(final ProblemFeedBackReq req, List<String> localFilePaths) {

        // 问题内容为null，返回接口失败
        if (req == null) {
            // Failing early through the same event lets listeners handle a null request like a
            // network failure.
            Dispatcher.getInstance().post(Event.obtain(MsgConstant.PORBLEM_FEED_BACK, null));
            return;
        }

        // 问题中含有附件，需要先上传附件，成功后将附件联同问题内容一起提交至服务端
        if ((localFilePaths != null) && (localFilePaths.size() > 0)) {
            // uploadAttachments comes from BaseController and answers asynchronously, so the
            // report is sent only after the upload has finished.
            uploadAttachments(localFilePaths, new OnUploadResponse() {

                @Override
                public void onSuccess(Object o) {
                    if (o != null) {
                        // The upload result is taken as an AttachmentBean and written into the
                        // caller's request object in place before it is submitted.
                        AttachmentBean bean = (AttachmentBean) o;
                        req.setAttachment(bean);
                        reportProblem(req);
                    } else {
                        Dispatcher.getInstance().post(Event.obtain(MsgConstant.PORBLEM_FEED_BACK, null));
                    }
                }

                @Override
                public void onFail(String code, String message) {
                    Dispatcher.getInstance().post(Event.obtain(MsgConstant.PORBLEM_FEED_BACK, null));
                }

            });
        } else {
            reportProblem(req);
        }

    }

    /**
     * Shared send step for both paths; at this point req may or may not carry an attachment.
     */
    private void reportProblem(ProblemFeedBackReq req) {

        Call<HttpResult<Object>> call = ApiManage.getInstance().getApiService().reportProblem(req);
        call.enqueue(new HttpResultCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PORBLEM_FEED_BACK, result != null ? result : null));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PORBLEM_FEED_BACK, null));
            }
        });

    }

}
