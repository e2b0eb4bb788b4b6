/*
 * Opens the project picker for one of two patrol actions, chosen by the intent's "type", and then
 * closes itself. Each branch fills a fixed ActionItem and asks PermissionUtils for permissions
 * with two callbacks. The first callback starts ProjectPickActivity with the item, and the
 * comprehensive branch also sends an order map. The second callback only finishes the activity.
 * Either way, this activity ends once the permission step is resolved.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.patrol;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.ui.menu.locationmanager.LocationManagerActivity;
import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.SimpleOrderActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.util.select.ProjectPickActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.ActionItem;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.PermissionUtils;

import java.util.HashMap;

public class PatrolProxyActivity extends BaseActivity {

    /**
     * The intent's "type": only 1 selects point-taking patrol. Any other value, including the
     * default 0, selects comprehensive patrol.
     */
    private int type;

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
        // A missing extra gives 0, which falls into the else branch and produces comprehensive
        // patrol.
        type = getIntent().getIntExtra("type", 0);
        ActionItem actionItem = new ActionItem();
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> extra = new HashMap<>();
        //1 巡逻取点，其他为综合巡逻
        if(type == 1){
            actionItem.no = 22;
            actionItem.actionId = 20;
            actionItem.action = "巡逻取点";
            actionItem.actionImgUrl = R.drawable.ic_home_menu_point_patrol;
            actionItem.Flag = true;
            actionItem.desActivity = LocationManagerActivity.class;
            // Point-taking patrol sends only the action item and no order map, so the hashMap
            // built above stays unused on this path.
            PermissionUtils.requestPermissions(context, () -> startProjectPick(extra,actionItem), () -> setImmersiveFlags());
        }else {
            actionItem.no = 13;
            actionItem.actionId = 12;
            actionItem.action = "综合巡逻";
            actionItem.actionImgUrl = R.drawable.ic_home_menu_comprehensive_patro;
            actionItem.Flag = true;
            actionItem.desActivity = SimpleOrderActivity.class;
            // Comprehensive patrol sends ProjectPickActivity its order map as well as the action
            // item.
            PermissionUtils.requestPermissions(context, () -> startOrderPick(hashMap,extra,actionItem), () -> initLayout());
        }
    }

    /**
     * Puts the item under "action_item", opens the picker, and finishes, so the proxy never stays
     * visible behind the picker.
     */
    private void startProjectPick(HashMap<String, Object> extra, ActionItem actionItem) {
        extra.put("action_item", actionItem);
        ActivityNavigator.startActivity(context, ProjectPickActivity.class, extra);
        finish();
    }

    /**
     * Only finishes, so the proxy closes without opening the picker.
     */
    private void setImmersiveFlags() {
        finish();
    }

    /**
     * Puts ORDER_TYPE 10 and the title into hashMap and sends that map under "action_hashmap" next
     * to "action_item". QJListProxyActivity follows the same pattern with order type 13.
     */
    private void startOrderPick(HashMap<String, Object> hashMap, HashMap<String, Object> extra, ActionItem actionItem) {
        hashMap.put("ORDER_TYPE", 10);
        hashMap.put("TITLE", "综合巡逻");
        extra.put("action_item", actionItem);
        extra.put("action_hashmap", hashMap);
        ActivityNavigator.startActivity(context, ProjectPickActivity.class, extra);
        finish();
    }

    /**
     * Only finishes, so the proxy closes without opening the picker.
     */
    private void initLayout() {
        finish();
    }
}
