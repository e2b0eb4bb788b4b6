package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;

/**
 * The people who may report for the project (by role type, level and parent): 8288 with
 * HttpResult&lt;List&lt;RepairPersonBean&gt;&gt;.
 */
public class RepairPersonPresenter extends BaseController {

    public RepairPersonPresenter(Context context) {
        super(context);
    }

    public void getRepairPersons(int roleType, int levelId, String parentId) {
        ApiManager.getInstance().getApiService()
                .getRepairPersons(OrderRequest.body("itemId", ProjectSelection.getProjectId(), "roleType", roleType,
                        "levelId", levelId, "parentId", parentId))
                .enqueue(OrderRequest.post(8288, null));
    }
}
