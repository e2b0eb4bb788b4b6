package com.pelvetra.intelligentcouplet.home.presenter.workorder;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;

/**
 * The project's owners and their rooms (erp/getCustList), searched by a keyword, a page at a time
 * from the cursor: 4384 with HttpResult&lt;SelCusRoomInfo&gt;.
 */
public class SelCusRoomPresenter extends BaseController {

    public SelCusRoomPresenter(Context context) {
        super(context);
    }

    public void loadProprietors(String keyword, int pageNo) {
        ApiManager.getInstance().getApiService()
                .getCusRoomInfo(OrderRequest.body("itemId", ProjectSelection.getProjectId(), "projectId", ProjectSelection.getProjectId(),
                        "keyword", keyword, "custName", keyword, "dataId", pageNo, "pageNo", pageNo, "pageSize", 10))
                .enqueue(OrderRequest.post(MsgConstant.QUERY_PROPRIETOR_INFO, null));
    }
}
