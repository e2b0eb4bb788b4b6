/*
 * Loads the service categories and, for a chosen item, its matter types, posting each result
 * through the Dispatcher. Both methods copy the user id and token from the application's login
 * info when present and enqueue an asynchronous Retrofit call. They report under
 * PROJECT_ACTION_RESULT or MATTER_TYPE_ACTION_RESULT, carrying the HttpResult on success and null
 * on error. Nothing is returned or cached here, so every call triggers a fresh request.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.MatterTypeReq;
import com.pelvetra.intelligentcouplet.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.bean.Project;
import com.pelvetra.intelligentcouplet.bean.ProjectReq;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.List;

import retrofit2.Call;

public class ProjectController extends BaseController {


    public ProjectController(Context ctx) {
        super(ctx);
    }

    /**
     * 请求服务事件
     */
    public void getMatter(int id) {
        MatterTypeReq matterTypeReq = new MatterTypeReq();
        // With no login info, neither user id nor token is set, and the request carries only the
        // item id.
        if (MyApplication.getInstance().loginInfo != null) {
            matterTypeReq.setId(MyApplication.getInstance().loginInfo.getId());
            matterTypeReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        // The id argument fills itemid, while setId above carries the logged-in user's id; the two
        // are separate request fields.
        matterTypeReq.setItemid(id);
        Call<HttpResult<List<MatterTypeSegment>>> call = ApiManage.getInstance().getApiService().getMatterTypes(matterTypeReq);
        call.enqueue(new HttpResultCallback<List<MatterTypeSegment>>() {
            @Override
            public void onSuccess(HttpResult<List<MatterTypeSegment>> result) {
                // The event payload here is HttpResult<List<MatterTypeSegment>>, unlike the
                // Project payload posted by getProject.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATTER_TYPE_ACTION_RESULT, result != null ? result : null));

            }

            @Override
            public void onError(Throwable e) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.MATTER_TYPE_ACTION_RESULT, null));
            }
        });
    }

    /**
     * 请求服务类别
     */
    public void getProject() {
        ProjectReq projectReq = new ProjectReq();
        if (MyApplication.getInstance().loginInfo != null) {
            projectReq.setId(MyApplication.getInstance().loginInfo.getId());
            projectReq.setToken(MyApplication.getInstance().loginInfo.getToken());
        }
        Call<HttpResult<Project>> call = ApiManage.getInstance().getApiService().getProjectType(projectReq);
        call.enqueue(new HttpResultCallback<Project>() {
            @Override
            public void onSuccess(HttpResult<Project> result) {
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PROJECT_ACTION_RESULT, result != null ? result : null));
            }

            @Override
            public void onError(Throwable e) {
                // The error details are discarded, and a null payload marks the failure for
                // listeners.
                Dispatcher.getInstance().post(Event.obtain(MsgConstant.PROJECT_ACTION_RESULT, null));
            }
        });
    }
}
