package com.pelvetra.intelligentcouplet.home.presenter.menu;

import android.content.Context;

import com.byd.lib_base.project.ProjectSelection;
import com.pelvetra.intelligentcouplet.home.controller.workorder.OrderRequest;
import com.pelvetra.intelligentcouplet.main.data.api.ApiManager;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditTaskList;
import com.pelvetra.intelligentcouplet.main.data.bean.PatrolItem;
import com.pelvetra.intelligentcouplet.module_common.widget.FilterMenu;

/**
 * The simple-order menu (the older SimpleOrderController): the order lists per tab, the filter
 * of the check-and-accept list, and the task classifications of an order (4488).
 */
public class OrderMenuController {
    private static final int PAGE_SIZE = 10;
    private final Context context;

    public OrderMenuController(Context context) {
        this.context = context;
    }

    /**
     * One page of the orders of a type ("audit", "checkAccept", "patrol") and tab, after lastId;
     * filter 1 keeps pre-intervention orders (classification 12), 2 joint acceptance (13), others
     * all. The reply comes under tab.hashCode().
     */
    public void requestOrderList(String orderType, String tab, int lastId, int screenType) {
        int serviceClassify = screenType == 1 ? 12 : screenType == 2 ? 13 : 0;
        ApiManager.getInstance().getApiService().simpleOrderList(orderType, tab, OrderRequest.body(
                "serviceClassify", serviceClassify, "projectId", ProjectSelection.getProjectId(),
                "dataId", lastId, "pageSize", PAGE_SIZE))
                .enqueue(OrderRequest.<PatrolItem>post(tab.hashCode(), null));
    }

    /** The filter menu: all, pre-intervention, joint acceptance (values 0, 1, 2). */
    public FilterMenu createFilterMenu(FilterMenu.FilterMenuListener listener) {
        return new FilterMenu(context, new String[]{"全部", "前介", "联合验收"}, new int[]{0, 1, 2}, listener);
    }

    /** The task classifications of the order: event 4488 with HttpResult&lt;AuditTaskList&gt;. */
    public void loadClassifyList(int orderId) {
        ApiManager.getInstance().getApiService().simpleClassifyList(OrderRequest.body("orderId", orderId))
                .enqueue(OrderRequest.<AuditTaskList>post(4488, null));
    }
}
