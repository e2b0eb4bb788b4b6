package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;

/**
 * The projects the user belongs to: event 5138 with HttpResult&lt;GetUserProjectResp&gt;.
 */
public class ProjectPickController extends BaseController {

    public ProjectPickController(Context context) {
        super(context);
    }

    public void requestUserProjects() {
        ApiManager.getInstance().getApiService()
                .getUserProject(OrderRequest.body())
                .enqueue(OrderRequest.post(5138, null));
    }

    public void loadUserProjects() {
        requestUserProjects();
    }

    public void loadProjects() {
        requestUserProjects();
    }

    public void queryProjects() {
        requestUserProjects();
    }
}
