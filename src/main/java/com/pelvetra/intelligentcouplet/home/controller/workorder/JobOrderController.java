package com.pelvetra.intelligentcouplet.home.controller.workorder;

import android.content.Context;

import com.pelvetra.intelligentcouplet.main.controller.BaseController;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;

/**
 * The menus (tabs) and the status list of the work-order list screens. Menus come as event 16384
 * with HttpResult&lt;List&lt;JobOrderMenuBean&gt;&gt;, statuses as 16387 with
 * HttpResult&lt;List&lt;OrderStatusBean2&gt;&gt;, both for the screen's uuid.
 * menuType: 3 to do, 4 seize, 5 order data, 6 all, 7 history.
 */
public class JobOrderController extends BaseController {

    public JobOrderController(Context context) {
        super(context);
    }

    public void requestOrderMenus(String uuid, int menuType) {
        ApiManager.getInstance().getApiService()
                .getOrderMenu(OrderRequest.body("menuType", menuType))
                .enqueue(OrderRequest.post(16384, uuid));
    }

    public void requestOrderStatuses(String uuid) {
        ApiManager.getInstance().getApiService()
                .getOrderStatusList(OrderRequest.body())
                .enqueue(OrderRequest.post(16387, uuid));
    }

    public void loadOrderMenus(String uuid, int menuType) {
        requestOrderMenus(uuid, menuType);
    }

    public void loadOrderCategories(String uuid, int menuType) {
        requestOrderMenus(uuid, menuType);
    }

    public void loadJobOrderMenu(String uuid, int menuType) {
        requestOrderMenus(uuid, menuType);
    }

    public void requestMenu(String uuid, int menuType) {
        requestOrderMenus(uuid, menuType);
    }

    public void loadOrderStatuses(String uuid) {
        requestOrderStatuses(uuid);
    }

    public void loadOrderStatusList(String uuid) {
        requestOrderStatuses(uuid);
    }

    public void requestOrderStatus(String uuid) {
        requestOrderStatuses(uuid);
    }
}
