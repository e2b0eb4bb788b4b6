package com.pelvetra.intelligentcouplet.home.request.service;

import android.content.Context;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;

import java.util.Map;

/**
 * The service categories of a project, level by level (postType/getPostType under parent pid):
 * level 1, 2, 3 answer as 4179, 4180, 4181 with HttpResult&lt;MaintainType&gt;; level 4 are the
 * service items (postType/getPostItem) as 4182 with HttpResult&lt;MaintainFourType&gt;.
 */
public class ServiceContentLoader extends BaseController {

    public ServiceContentLoader(Context context) {
        super(context);
    }

    public void loadServiceContent(String pid, int dataId, int level, int itemId) {
        Map<String, Object> body = OrderRequest.body("pid", pid, "dataId", dataId, "pageSize", 10000, "itemId", itemId);
        if (level == 4) {
            ApiManager.getInstance().getApiService().getMaintainTypeItems(body).enqueue(OrderRequest.post(MsgConstant.SELECT_MAINTAIN_FOUR_TYPE, null));
        } else {
            int code = level == 1 ? MsgConstant.SELECT_MAINTAIN_ONE_TYPE : level == 2 ? MsgConstant.SELECT_MAINTAIN_TWO_TYPE : MsgConstant.SELECT_MAINTAIN_THREE_TYPE;
            ApiManager.getInstance().getApiService().getMaintainType(body).enqueue(OrderRequest.post(code, null));
        }
    }
}
