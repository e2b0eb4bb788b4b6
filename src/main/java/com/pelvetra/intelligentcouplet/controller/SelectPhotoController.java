/*
 * Wraps three server calls about files on a working item and adds a local helper that extracts
 * paths from selected images. The three calls list processed files, delete one attachment, and
 * upload and then register a new file. Every network method checks MyApplication's loginInfo
 * first; if it is null, the method posts event 4488 with null data and makes no request. Otherwise
 * results reach listeners through the Dispatcher under the caller-supplied code, with null data on
 * any failure. saveUploadFile chains two steps: the inherited uploadAttachments1 runs first, and
 * its response supplies the image value for the second request.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;
import android.text.TextUtils;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.CompletedFilesPathReq;
import com.pelvetra.intelligentcouplet.bean.CompletedFilesPathResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SelectImageData;
import com.pelvetra.intelligentcouplet.bean.UploadAttachmentResp;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.listener.OnUploadResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectPhotoController extends BaseController {
    public SelectPhotoController(Context context) {
        super(context);
    }

    /**
     * 获取已处理的图片
     */
    public void getCompletedFilesPath(long workingId, final int code) {

        // The logged-out case posts the fixed code 4488, not the caller's code, so a listener
        // waiting only on code hears nothing when no one is logged in.
        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(4488, null));
            return;
        }
        CompletedFilesPathReq completedFilesPathReq = new CompletedFilesPathReq();
        completedFilesPathReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        // The body carries only the current token and workingId, which is written directly to the
        // field rather than through a setter.
        completedFilesPathReq.workingId = workingId;

        Call<HttpResult<List<CompletedFilesPathResp>>> call = ApiManage.getInstance().getApiService().getCompletedFilesPath(completedFilesPathReq);
        call.enqueue(new HttpResultCallback<List<CompletedFilesPathResp>>() {
            @Override
            public void onSuccess(HttpResult<List<CompletedFilesPathResp>> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(code, httpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(code, null));
            }
        });
    }


    /**
     * 删除文件
     */
    public void deleteFiles(long attachid, final int code) {

        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(4488, null));
            return;
        }
        CompletedFilesPathReq completedFilesPathReq = new CompletedFilesPathReq();
        completedFilesPathReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        // Only the token and attachId are set, and the response is a single CompletedFilesPathResp
        // rather than a list.
        completedFilesPathReq.attachId = attachid;

        Call<HttpResult<CompletedFilesPathResp>> call = ApiManage.getInstance().getApiService().deleteFiles(completedFilesPathReq);
        call.enqueue(new HttpResultCallback<CompletedFilesPathResp>() {
            @Override
            public void onSuccess(HttpResult<CompletedFilesPathResp> httpResult) {
                Dispatcher.getInstance().post(Event.obtain(code, httpResult));
            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(code, null));
            }
        });
    }

    /**
     * 上传完成时的图片或者视频
     */
    public void saveUploadFile(final long workingId, String onlinPath, final int code) {

        if (MyApplication.getInstance().loginInfo == null) {
            Dispatcher.getInstance().post(Event.obtain(4488, null));
            return;
        }

        // A null or empty path is rejected before any upload, and code is posted with null so the
        // caller treats it as a failure.
        if (TextUtils.isEmpty(onlinPath)) {
            Dispatcher.getInstance().post(Event.obtain(code, null));
            return;
        }

        // uploadAttachments1 takes a list, so the single path is wrapped in a one-element list.
        final List<String> photoPath = new ArrayList<>();
        photoPath.add(onlinPath);

        uploadAttachments1(photoPath, new OnUploadResponse() {
            @Override
            public void onSuccess(Object object) {
                // A null upload result is handled as a failure. Otherwise the object is cast to
                // UploadAttachmentResp, so the uploader must deliver that type.
                if (object != null) {
                    UploadAttachmentResp uploadAttachmentResp = (UploadAttachmentResp) object;
                    CompletedFilesPathReq completedFilesPathReq = new CompletedFilesPathReq();
                    completedFilesPathReq.setToken(MyApplication.getInstance().loginInfo.getToken());
                    completedFilesPathReq.img = uploadAttachmentResp.getAttachment().getImg();

                    // workingId is passed as a separate argument next to the body, which holds
                    // only the token and the uploaded image value.
                    Call<HttpResult<List<CompletedFilesPathResp>>> call = ApiManage.getInstance().getApiService().saveUploadFile(completedFilesPathReq, workingId);
                    call.enqueue(new HttpResultCallback<List<CompletedFilesPathResp>>() {
                        @Override
                        public void onSuccess(HttpResult<List<CompletedFilesPathResp>> httpResult) {
                            Dispatcher.getInstance().post(Event.obtain(code, httpResult));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Dispatcher.getInstance().post(Event.obtain(code, null));
                        }
                    });
                } else {
                    Dispatcher.getInstance().post(Event.obtain(code, null));
                }
            }

            @Override
            public void onFail(String failCode, String message) {
                // failCode and message are dropped, and the listener only receives code with null.
                Dispatcher.getInstance().post(Event.obtain(code, null));
            }
        });
    }

    /**
     * 解析照片本地地址
     */
    public List<String> handlePhoto(List<SelectImageData> mSelectedImagePath) {
        // Returns an empty list for null or empty input and skips entries whose localpath is null
        // or empty. For example, three images with one blank path give two strings.
        List<String> imageList = new ArrayList<>();
        if (mSelectedImagePath != null && mSelectedImagePath.size() > 0) {
            for (int i = 0; i < mSelectedImagePath.size(); i++) {

                SelectImageData bean = mSelectedImagePath.get(i);

                if (!TextUtils.isEmpty(bean.localpath)) {
                    imageList.add(bean.localpath);
                }

            }
        }
        return imageList;

    }
}
