package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.presenter.helper.HttpResultHandler;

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
        HttpResultHandler.post(ApiManager.getInstance().getApiService().getMaintainType(map), MsgConstant.SELECT_MAINTAIN_ONE_TYPE);
    }
}
