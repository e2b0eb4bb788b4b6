/*
 * Opens ProjectPickActivity with an ActionItem for the smart elevator menu entry under the
 * "action_item" key, naming SmartElevatorActivity as the destination, then finishes immediately.
 * It follows the same steps as ElevatorFixProxyActivity, differing only in the item's values.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.elevator;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.smartelevator.SmartElevatorActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;

import java.util.HashMap;

/**
 * 描述：智慧电梯的项目拾取代理界面
 *
 */
public class SmartElevatorProxyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_proxy_layout;
    }

    @Override
    protected void initViews() {
        ActionItem actionItem = new ActionItem();
        HashMap extraMap = new HashMap<>();
        // no 20 and actionId 18 are fixed values passed on to the picker; the elevator repair
        // proxy uses 14 and 11.
        actionItem.no = 20;
        actionItem.actionId = 18;
        actionItem.action = "智慧电梯";
        actionItem.actionImgUrl = R.drawable.ic_home_menu_wisdom_elevator;
        actionItem.Flag = true;
        // Unlike the elevator repair proxy, this item sets type to 1; the picked project's page is
        // built by SmartElevatorActivity.
        actionItem.type = 1;
        actionItem.desActivity = SmartElevatorActivity.class;
        extraMap.put("action_item", actionItem);
        ActivityNavigator.startActivity(context, ProjectPickActivity.class, extraMap);
        finish();
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
