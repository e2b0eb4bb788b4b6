package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiCallback;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaintainType;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Report (post) types of the current project, for adding a material line: event 4179.
 */
public class WorkOrderItemController {
    private final Context context;

    public WorkOrderItemController(Context context) {
        this.context = context;
    }

    public void loadItemList() {
        Map<String, Object> map = new HashMap<>();
        if (MyApplication.getInstance().loginInfo != null) {
            map.put("token", MyApplication.getInstance().loginInfo.getToken());
        }
        map.put("itemId", ProjectSelection.getItemId());
        ApiManager.getInstance().getApiService().getMaintainType(map).enqueue(new ApiCallback<MaintainType>() {
            @Override
            public void onSuccess(HttpResult<MaintainType> result) {
                EventBusHelper.getInstance().post(EventMessage.create(4179, result));
            }

            @Override
            public void onFailure(Throwable throwable) {
                EventBusHelper.getInstance().post(EventMessage.create(4179, null));
            }
        });
    }
}
