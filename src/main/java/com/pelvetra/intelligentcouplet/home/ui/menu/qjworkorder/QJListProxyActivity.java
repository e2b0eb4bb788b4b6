/*
 * Opens the project picker for the 前介执行 action and closes itself. initViews fills a fixed
 * ActionItem that targets SimpleOrderActivity and puts it under "action_item". It adds an order
 * map under "action_hashmap" and starts ProjectPickActivity.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.qjworkorder;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

public class QJListProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        ActionItem actionItem = new ActionItem();
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> extra = new HashMap<>();
        actionItem.no = 24;
        actionItem.actionId = 22;
        actionItem.action = "前介执行";
        actionItem.actionImgUrl = R.drawable.ic_home_menu_checkaccept;
        actionItem.Flag = true;
        actionItem.desActivity = SimpleOrderActivity.class;
        // Order type 13 and a title taken from the item's own label travel together in the map.
        // For comparison, comprehensive patrol sends 10.
        hashMap.put("ORDER_TYPE", 13);
        hashMap.put("TITLE", actionItem.action);
        extra.put("action_item",actionItem);
        extra.put("action_hashmap",hashMap);
        ActivityNavigator.startActivity(context, ProjectPickActivity.class, extra);
        // Finishing here keeps the proxy out of the back stack behind the picker.
        finish();
    }
}
